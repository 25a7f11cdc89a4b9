/*
 * Hands out one shared Gson instance, created lazily on first use through a holder class.
 */
package com.mm.audiotalk;

import com.google.gson.Gson;

public class GsonProvider {

	private static class GsonHolder {
		private static final Gson gson = new Gson();
	}

	/** 获取gson对象单例，懒加载 */
	public static Gson getGson() {
		return GsonHolder.gson;
	}

}
