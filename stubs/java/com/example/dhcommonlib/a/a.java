/*
 * Stand-in for the log helper of the video platform's common library: a = error, b = warning,
 * c = info, each handed on to android.util.Log.
 */
package com.example.dhcommonlib.a;

import android.util.Log;

public class a {

    public static void a(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void b(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void c(String tag, String msg) {
        Log.i(tag, msg);
    }
}
