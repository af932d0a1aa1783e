/*
 * Answers install-time questions through the PackageManager for this app's own package, and checks
 * the login using values saved in SettingsPrefs. Lookup failures are caught and printed, and each
 * getter then returns a neutral value ("" or 0), so callers never handle exceptions.
 */
package com.dralelin.doctor.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Facts about the installed app: channel, version, and whether a doctor is logged in.
 */
public class AppInfo {

    /** The manifest's application meta-data "CHANNEL", or "" when it has none. */
    public static String getChannelId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // Both checks are needed: metaData is null when the manifest declares no meta-data at
            // all, and get returns null when only this key is missing.
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                // String.valueOf also covers values that are not text, since a numeric manifest
                // value is stored as a number; for example, 12 comes back as "12".
                return String.valueOf(info.metaData.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // 0 and "" mean unknown when the package lookup failed.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /** True while the login saved by the login screen is kept (logout clears the password). */
    public static boolean isLoggedIn(Context context) {
        // TextUtils.isEmpty treats null like "", so a value that was never saved counts as logged
        // out.
        return !TextUtils.isEmpty(SettingsPrefs.getAuth(context))
                && !TextUtils.isEmpty(SettingsPrefs.getLoginPassword(context));
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 asks only for the basic PackageInfo, which already holds versionCode and
            // versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
