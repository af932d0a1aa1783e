/*
 * Static getters and setters over private SharedPreferences. Most values live in the file
 * "SettingsPref.xml". lastDate, headImage, Auth, doctorId, doctorName and doctorPhone each go to
 * their own preferences file, named after the key. Each setter writes with commit(), which writes
 * synchronously, and ignores its success result; string getters return "" when nothing is stored.
 */
package com.dralelin.doctor.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.dralelin.doctor.model.DoctorLogin;

public class SettingsPrefs {

	/**
	 * Shared file for login info, first login, login account and password, push and dial button flags.
	 */
	private static String prefsFile = "SettingsPref.xml";

	/**
	 * These strings are the names already stored on devices; changing one leaves existing values
	 * under the old name, unread.
	 */
	private static String firstLoginKey = "isFirstLogin";
	/**
	 * Account and password are stored under "groupId" and "groupPwd", as the field names state.
	 */
	private static String loginAccountKey = "groupId";
	private static String loginPasswordKey = "groupPwd";
	private static String loginEventKey = "loginEvent";
	private static String detectionEventKey = "detectionEvent";
	private static String receivePushKey = "isReceivePush";
	private static String medicalListKey = "medicalList";
	private static String adviseDetailKey = "adviseDetail";
	private static String readListKey = "readList";
	private static String monthReportKey = "monthReport";
	private static String monthDetailKey = "monthDetail";
	private static String dialButtonOnKey = "isDialog";
	private static String lastDateKey = "lastDate";
	private static String headImageKey = "headImage";
	private static String authKey = "Auth";
	private static String doctorIdKey = "doctorId";
	private static String doctorNameKey = "doctorName";
	private static String doctorPhoneKey = "doctorPhone";
	private static String loginInfoKey = "loginInfo";

	public static String getLoginInfo(Context context) {
		SharedPreferences pref = context.getSharedPreferences(prefsFile, Activity.MODE_PRIVATE);
		// "" means no login info was ever saved; ChatLoginHelper skips parsing when it gets it.
		return pref.getString(loginInfoKey, "");
	}

	public static void setLoginInfo(Context context, String loginInfo) {
		SharedPreferences pref = context.getSharedPreferences(prefsFile, Activity.MODE_PRIVATE);
		pref.edit().putString(loginInfoKey, loginInfo).commit();
	}

	public static void setFirstLogin(Context context, boolean isFirstLogin) {
		SharedPreferences pref = context.getSharedPreferences(prefsFile, Activity.MODE_PRIVATE);
		pref.edit().putBoolean(firstLoginKey, isFirstLogin).commit();
	}

	public static void setLoginAccount(Context context, String loginAccount) {
		SharedPreferences pref = context.getSharedPreferences(prefsFile, Activity.MODE_PRIVATE);
		pref.edit().putString(loginAccountKey, loginAccount).commit();
	}

	public static String getLoginAccount(Context context) {
		SharedPreferences pref = context.getSharedPreferences(prefsFile, Activity.MODE_PRIVATE);
		return pref.getString(loginAccountKey, "");
	}

	public static void setLoginPassword(Context context, String loginPassword) {
		SharedPreferences pref = context.getSharedPreferences(prefsFile, Activity.MODE_PRIVATE);
		pref.edit().putString(loginPasswordKey, loginPassword).commit();
	}

	public static String getLoginPassword(Context context) {
		SharedPreferences pref = context.getSharedPreferences(prefsFile, Activity.MODE_PRIVATE);
		return pref.getString(loginPasswordKey, "");
	}

	public static void setReceivePush(Context context, boolean isReceivePush) {
		SharedPreferences pref = context.getSharedPreferences(prefsFile,
				Activity.MODE_PRIVATE);
		pref.edit().putBoolean(receivePushKey, isReceivePush).commit();
	}

	public static boolean isReceivePush(Context context) {
		SharedPreferences pref = context.getSharedPreferences(prefsFile,
				Activity.MODE_PRIVATE);
		// Push defaults to on until setReceivePush(false) is stored.
		return pref.getBoolean(receivePushKey, true);
	}

	public static void setDialButtonOn(Context context, boolean isDialButtonOn) {
		SharedPreferences pref = context.getSharedPreferences(prefsFile,
				Activity.MODE_PRIVATE);
		pref.edit().putBoolean(dialButtonOnKey, isDialButtonOn).commit();
	}

	public static boolean isDialButtonOn(Context context) {
		SharedPreferences pref = context.getSharedPreferences(prefsFile,
				Activity.MODE_PRIVATE);
		// Defaults to false, so the dial button is off on a fresh install.
		return pref.getBoolean(dialButtonOnKey, false);
	}

	/**
	 * Reads and writes must both use the "lastDate" file, not prefsFile, or the stored value is
	 * not found.
	 */
	public static void setLastDate(Context context, String lastDate) {
		SharedPreferences pref = context.getSharedPreferences(lastDateKey,
				Activity.MODE_PRIVATE);
		pref.edit().putString(lastDateKey, lastDate).commit();
	}

	public static String getLastDate(Context context) {
		SharedPreferences pref = context.getSharedPreferences(lastDateKey,
				Activity.MODE_PRIVATE);
		return pref.getString(lastDateKey, "");
	}

	/**
	 * Kept in a separate file named "headImage", alongside the same-named key.
	 */
	public static void setHeadImage(Context context, String imageUrl) {
		SharedPreferences pref = context.getSharedPreferences(headImageKey,
				Activity.MODE_PRIVATE);
		pref.edit().putString(headImageKey, imageUrl).commit();
	}

	public static String getHeadImage(Context context) {
		SharedPreferences pref = context.getSharedPreferences(headImageKey,
				Activity.MODE_PRIVATE);
		return pref.getString(headImageKey, "");
	}

	/**
	 * doctorLogin must not be null. A null auth value passed to putString removes the key, so
	 * getAuth then returns "".
	 */
	public static void saveAuth(Context context, DoctorLogin doctorLogin) {
		SharedPreferences pref = context.getSharedPreferences(authKey,
				Activity.MODE_PRIVATE);
		pref.edit().putString(authKey, doctorLogin.getAuth()).commit();
	}

	public static String getAuth(Context context) {
		SharedPreferences pref = context.getSharedPreferences(authKey,
				Activity.MODE_PRIVATE);
		return pref.getString(authKey, "");
	}

	public static void saveDoctorId(Context context, DoctorLogin doctorLogin) {
		// Same pattern for the doctor id: both the file and the key are named "doctorId".
		SharedPreferences pref = context.getSharedPreferences(doctorIdKey,
				Activity.MODE_PRIVATE);
		pref.edit().putString(doctorIdKey, doctorLogin.getDoctorId()).commit();
	}

	public static String getDoctorId(Context context) {
		SharedPreferences pref = context.getSharedPreferences(doctorIdKey,
				Activity.MODE_PRIVATE);
		return pref.getString(doctorIdKey, "");
	}

	/**
	 * Name and phone follow the same pattern, each written to its own file named after its key.
	 */
	public static void saveDoctorName(Context context, DoctorLogin doctorLogin) {
		SharedPreferences pref = context.getSharedPreferences(doctorNameKey,
				Activity.MODE_PRIVATE);
		pref.edit().putString(doctorNameKey, doctorLogin.getDoctorName())
				.commit();
	}

	public static void saveDoctorPhone(Context context, DoctorLogin doctorLogin) {
		SharedPreferences pref = context.getSharedPreferences(doctorPhoneKey,
				Activity.MODE_PRIVATE);
		pref.edit().putString(doctorPhoneKey, doctorLogin.getPhone()).commit();
	}
}
