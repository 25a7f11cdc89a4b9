package com.lorreno.common.log;

import android.util.Log;

/**
 * Stand-in for the video SDK's common logger: hands each line on to android.util.Log.
 */
public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
