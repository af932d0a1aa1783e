package com.analytics.agent;

import android.content.Context;

/**
 * Stand-in for an outside usage-analytics SDK's Analytics (its reporting service can't be had
 * here): every call is accepted and nothing is recorded or sent.
 */
public class Analytics {
    public static void setDebugMode(boolean debug) {
    }

    public static void setCatchCrashes(boolean catchCrashes) {
    }

    public static void initialize(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
