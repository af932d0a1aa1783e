/*
 * Thin wrappers over android.util.Log at the verbose, debug, info and warn levels. String.valueOf
 * logs a null message as the text "null".
 */
package com.dralelin.doctor.util;

import android.util.Log;

/**
 * The app's log calls, each at its own level.
 */
public class LogUtil {

    public static void log(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
