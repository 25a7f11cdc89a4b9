/*
 * JSON payload that serializes itself reflectively through the shared Gson instance.
 */
package com.mm.audiotalk.model;

import com.mm.audiotalk.GsonProvider;

public class TalkMessage implements JsonPayload {
	@Override
	public String toJson() {
		return GsonProvider.getGson().toJson(this);
	}
}
