/*
 * Builds request URLs from string resources and copies the saved login from SettingsPrefs onto the
 * client from NetworkUtil.getClient(). Nothing is cached: both methods read resources or
 * preferences on every call, so prepare must run again after a login or logout to update the
 * headers.
 */
package com.dralelin.doctor.util;

import android.content.Context;
import android.text.TextUtils;

import com.dralelin.cancertool.net.NetworkUtil;
import com.dralelin.doctor.R;

/**
 * Request helpers: the URL of an endpoint, and the saved login on the shared client.
 */
public class UiHelper {

    /** The server address (string server_url) followed by the endpoint's path string. */
    public static String getUrl(Context context, int pathId) {
        // This is plain concatenation, so exactly one of the two strings should carry the slash,
        // for example "base/" + "api/login".
        return context.getString(R.string.server_url) + context.getString(pathId);
    }

    /**
     * Puts the saved login (auth and doctor id) on the shared client as the headers "Auth" and
     * "doctorId", so the server can tell which doctor asks; removes them when nobody is logged in.
     */
    public static void prepare(Context context) {
        setHeader("Auth", SettingsPrefs.getAuth(context));
        setHeader("doctorId", SettingsPrefs.getDoctorId(context));
    }

    private static void setHeader(String name, String value) {
        // Null and "" both count as empty, so when nobody is logged in each header is removed
        // rather than sent blank.
        if (TextUtils.isEmpty(value)) {
            NetworkUtil.getClient().removeHeader(name);
        } else {
            NetworkUtil.getClient().addHeader(name, value);
        }
    }
}
