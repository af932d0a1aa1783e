/*
 * Generic reply holding an integer error code and a message; parse reads both from JSON text,
 * while success keeps the constructor's value, true by default.
 */
package com.dralelin.doctor.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class BasicResult implements Serializable {
	/** 是否结果成功 */
	private boolean success = true;
	/** 结果代码 */
	private int errorCode;
	/** 错误信息 */
	private String errorMsg;

	public BasicResult() {
		// empty
	}

	public BasicResult(boolean success) {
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

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	/**
	 * A missing or non-numeric errorCode gives 0; malformed text is caught, returning a result
	 * with code 0 and a null message.
	 */
	public static BasicResult parse(String src) {
		BasicResult m = new BasicResult();
		try {
			JSONObject jo = new JSONObject(src);
			m.setErrorCode(jo.optInt("errorCode"));
			m.setErrorMsg(jo.optString("errorMsg"));
			
		} catch (JSONException e) {
		}

		return m;
	}

}
