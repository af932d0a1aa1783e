package com.b.a;

import android.content.Context;

/**
 * Stand-in for an obfuscated outside usage-analytics SDK class (its reporting service can't be had
 * here): a(context) on pause, a(context, event) for an event, b(context) on resume, d(context) on
 * exit; every call is accepted and nothing is recorded or sent.
 */
public class b_2 {
    public static void a(Context context) {
    }

    public static void a(Context context, String event) {
    }

    public static void b(Context context) {
    }

    public static void d(Context context) {
    }
}
