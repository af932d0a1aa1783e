/*
 * Serializable comment left for a doctor, holding the rating level, the text, the time, and the
 * commenter's name and photo.
 */
package com.dralelin.doctor.model;

import java.io.Serializable;

import org.json.JSONObject;

public class DoctorComment implements Serializable {
	/**
	 * Kept as the raw string from JSON; no numeric conversion is done.
	 */
	private String level;
	private String content;
	private String time;
	private String userName;
	private String userPhoto;

	/**
	 * Returns null, not an empty object, when jo is null or has no keys (it serializes as "{}"),
	 * so callers must check for null. Otherwise each missing field becomes an empty string.
	 */
	public static DoctorComment parse(JSONObject jo) {
		DoctorComment m = new DoctorComment();
		if (jo != null && !"".equals(jo.toString()) && !"{}".equals(jo.toString())) {
			m.setLevel(jo.optString("level"));
			m.setContent(jo.optString("content"));
			m.setTime(jo.optString("time"));
			m.setUserName(jo.optString("userName"));
			m.setUserPhoto(jo.optString("userPhoto"));
		} else {
			m = null;
		}

		return m;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPhoto() {
		return userPhoto;
	}

	public void setUserPhoto(String userPhoto) {
		this.userPhoto = userPhoto;
	}

}
