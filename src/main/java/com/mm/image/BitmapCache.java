/*
 * Process-wide map from name to bitmap that loads a missing name through BitmapLoader and keeps
 * only successful loads.
 */
package com.mm.image;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.HashMap;

public class BitmapCache {
	static BitmapCache instance = new BitmapCache();

	public static BitmapCache getInstance() {
		return instance;
	}

	HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();

	public Bitmap getBitmap(Context ctx, String name) {
		if (name == null)
			return null;
		if (cache.containsKey(name))
			return cache.get(name);
		Bitmap b = BitmapLoader.loadBitmap(ctx, name);
		// Failed loads are not stored, so the next request for that name tries loading again.
		if (b != null)
			cache.put(name, b);
		return b;
	}

}
