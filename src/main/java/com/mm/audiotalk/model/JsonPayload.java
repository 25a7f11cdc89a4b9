/*
 * Contract for objects that can render themselves as a JSON string.
 */
package com.mm.audiotalk.model;

public interface JsonPayload {
	String toJson();
}
