/*
 * Converts pixels to dp by dividing by screen density and rounding half up; for example, 47 px at
 * density 3 gives 16.
 */
package com.pelmera.command.util;

import android.content.Context;

public class SizeUtils {

    /**
     * px 转 dp
     */
    public static int px2dp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }
}
