/*
 * Reply holding an integer error code, a message and a success flag. parse reads the code and
 * message from JSON text, and success keeps the constructor's value, true by default.
 */
package com.dralelin.doctor.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CodeMessage implements Serializable {
	/** 结果代码 */
	private int errorCode;
	/** 是否结果成功 */
	private boolean success = true;
	/** 错误信息 */
	private String errorMsg;

	public CodeMessage() {
		// empty
	}

	public CodeMessage(boolean success) {
		this.success = success;
	}

	public boolean isSuccess() {
		return success;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	/**
	 * A missing code becomes 0 and a missing message ""; malformed text is caught, leaving code 0
	 * and the message null.
	 */
	public static CodeMessage parse(String src) {
		CodeMessage m = new CodeMessage();
		try {
			JSONObject jo = new JSONObject(src);
			m.setErrorCode(jo.optInt("errorCode"));
			m.setErrorMsg(jo.optString("errorMsg"));
		
		} catch (JSONException e) {
		}

		return m;
	}

}
