/*
 * Loads bitmaps by name, first as a file in an assets folder beside the app's files directory and
 * then from the packaged assets, going through BitmapCache when useCache is set. Helpers also read
 * an XML attribute by name, fetch drawable resources and resource ids, and append a .png suffix.
 */
package com.mm.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import java.io.IOException;
import java.io.InputStream;

public class BitmapLoader {
	static boolean useCache;
	static String assetDir = null;

	protected static String getAssetDir(Context ctx) {
		if (assetDir != null)
			return assetDir;
		assetDir = ctx.getFilesDir().getAbsolutePath();
		// For a files directory of /data/data/x/files, keeping everything up to the last slash
		// gives /data/data/x/, so the result is /data/data/x/assets/. The path is computed once
		// and reused.
		assetDir = assetDir.substring(0, assetDir.lastIndexOf("/") + 1) + "assets/";
		return assetDir;
	}

	public static String getAttributeValue(AttributeSet set, String attrName) {
		int index = indexOfAttribute(set, attrName);
		if (index == -1)
			return null;
		return set.getAttributeValue(index);
	}

	private static int indexOfAttribute(AttributeSet set, String attrName) {
		int count = set.getAttributeCount();
		for (int i = 0; i < count; i++) {
			if (attrName.equals(set.getAttributeName(i)))
				return i;
		}
		return -1;
	}

	private static Bitmap decodeFile(String assetDir, String name) {
		String file = assetDir + name;
		return BitmapFactory.decodeFile(file);
	}

	private static Bitmap decodeAsset(Context ctx, String name) {
		InputStream is = null;
		try {
			is = ctx.getAssets().open(name);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A failed open is only logged and yields null rather than an exception.
		if (is == null)
			return null;
		Bitmap b = BitmapFactory.decodeStream(is);
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return b;
	}

	protected static Bitmap loadBitmap(Context ctx, String name) {
		// An on-disk file takes precedence over a packaged asset with the same name.
		Bitmap b = decodeFile(getAssetDir(ctx), name);
		if (b == null)
			b = decodeAsset(ctx, name);
		return b;
	}

	public static Bitmap getResourceBitmap(Context ctx, int resId) {
		if (ctx == null || ctx.getResources() == null)
			return null;
		if (resId == 0)
			return null;
		// resId must name a bitmap drawable, since any other drawable type makes this cast throw.
		BitmapDrawable d = (BitmapDrawable) ctx.getResources().getDrawable(resId);
		if (d == null)
			return null;
		return d.getBitmap();
	}

	public static Bitmap getBitmap(Context ctx, String name) {
		if (name == null)
			return null;
		// With useCache set, results are kept per name by BitmapCache; otherwise every call
		// decodes again.
		if (useCache)
			return BitmapCache.getInstance().getBitmap(ctx, name);
		else
			return loadBitmap(ctx, name);
	}

	public static int getResourceId(String id, Context ctx) {
		if (id == null || ctx == null)
			return 0;
		int resourceId = ctx.getResources().getIdentifier(id, null, ctx.getPackageName());
		if (resourceId == 0)
			return 0;
		return resourceId;
	}

	public static String ensurePngSuffix(String path) {
		if (path == null)
			return null;
		String lowerPath = path.toLowerCase();
		// The match ignores case and accepts .png anywhere, so a.PNG and a.png.bak stay unchanged
		// while a becomes a.png.
		int index = lowerPath.indexOf(".png");
		if (index == -1)
			path += ".png";
		return path;
	}

}
