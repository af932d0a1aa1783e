/*
 * Writes the fields of a login result to the private UserInfo.xml preferences file. It then
 * registers the doctor id as the push alias, with a callback that receives the same context and
 * id.
 */
package com.dralelin.doctor.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.dralelin.doctor.model.DoctorLogin;

import cn.jpush.android.api.JPushInterface;

/**
 * Keeps the profile of the doctor who last logged in, in its own preferences file.
 */
public class UserInfoStore {

	private static String prefsFile = "UserInfo.xml";

	public static void save(Context context, DoctorLogin doctorLogin) {
		SharedPreferences pref = context.getSharedPreferences(prefsFile, Activity.MODE_PRIVATE);
		// commit writes synchronously, before the alias call. Each save puts all six keys, and a
		// null field removes its key instead of storing a value.
		pref.edit().putString("doctorId", doctorLogin.getDoctorId())
				.putString("doctorName", doctorLogin.getDoctorName())
				.putString("phone", doctorLogin.getPhone())
				.putString("belongHospital", doctorLogin.getBelongHospital())
				.putString("departmentHospital", doctorLogin.getDepartmentHospital())
				.putString("jobTitle", doctorLogin.getJobTitle())
				.commit();
		JPushInterface.setAlias(context, doctorLogin.getDoctorId(), new JPushTagAliasCallback(context, doctorLogin.getDoctorId()));
	}
}
