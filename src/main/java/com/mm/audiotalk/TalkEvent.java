/*
 * Marker interface with no members, so implementing it requires nothing.
 */
package com.mm.audiotalk;

public interface TalkEvent {
}
