/*
 * Parses a plain success or failure reply and keeps a caller-given tag alongside it.
 */
package com.dralelin.doctor.event;

import org.json.JSONException;
import org.json.JSONObject;

public class SimpleResult {
	private boolean success;
	private int errorCode;
	private String errorMsg;
	private String tag;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getTag() {
		return tag;
	}

	public SimpleResult() {
	}

	public SimpleResult(String jsonString, String tag) {
		// tag is stored before parsing, so it survives a malformed string, which leaves success
		// false.
		this.tag = tag;
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			errorCode = jsonObject.optInt("errorCode");
			if (errorCode == 0) {
				success = true;
			} else {
				success = false;
			}
			// errorMsg is read for both outcomes, unlike the list parsers, which read it only on
			// failure.
			errorMsg = jsonObject.optString("errorMsg");
		} catch (JSONException e) {
		}
	}


}
