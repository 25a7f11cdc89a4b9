/*
 * Thin wrappers that build and show a Toast, with a short-duration shortcut.
 */
package com.pelmera.command.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showShort(Context context, CharSequence text) {
        showWithDuration(context, text, Toast.LENGTH_SHORT);
    }

    public static void showWithDuration(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
