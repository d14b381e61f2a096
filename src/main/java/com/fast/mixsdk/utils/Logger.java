/*
 * Passes the tag and message straight to Log.w at warning level.
 */
package com.fast.mixsdk.utils;

import android.util.Log;

public class Logger {

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
