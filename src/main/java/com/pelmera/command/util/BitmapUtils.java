/*
 * Decodes a resource image and returns a scaled copy with filtering on. For example, scales 0.5
 * and 0.5 turn a 200x100 image into 100x50.
 */
package com.pelmera.command.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

public class BitmapUtils {

    /**
     * 按比例缩放资源图片
     */
    public static Bitmap scaleBitmap(Context context, int resId, float scaleX, float scaleY) {
        Bitmap source = BitmapFactory.decodeResource(context.getResources(), resId);
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
