/*
 * Wraps one talk object set up from a JSON payload and forwards each call to it. Every int method
 * returns -1 once release has run, and the void methods then do nothing.
 */
package com.mm.audiotalk;

import android.util.Log;

import com.lorreno.common.talk.a;
import com.lorreno.common.talk.b;
import com.mm.audiotalk.model.JsonPayload;

public class TalkController {

	private a talker = null;

	public TalkController(JsonPayload init) {
		talker = new a();
		// init must not be null; its JSON is taken once, here at construction.
		b data = new b(init.toJson());
		talker.a(data);
	}

	public int sendData(Object val) {
		if (talker == null)
			return -1;
		return talker.a(val);
	}

	public int startTalk() {
		if (talker == null)
			return -1;
		int ret = talker.a();
		Log.d("26499", "startTalk ret:" + ret);
		return ret;
	}

	public void stopTalk() {
		if (talker != null)
			talker.b();
	}

	public int stopPlayback() {
		if (talker == null)
			return -1;
		return talker.d();
	}

	public int playSound() {
		if (talker == null)
			return -1;
		int ret = talker.c();
		Log.d("26499", "playSound ret:" + ret);
		return ret;
	}

	public int startSampleAudio() {
		if (talker == null)
			return -1;
		int ret = talker.e();
		Log.d("26499", "startSampleAudio ret:" + ret);
		return ret;
	}

	public int queryStatus() {
		if (talker == null)
			return -1;
		return talker.f();
	}

	public void release() {
		if (talker != null) {
			talker.g();
			// Clearing the field makes a second release a no-op and turns later calls into -1 or
			// no-ops.
			talker = null;
		}
	}

}
