/*
 * Reply of an integer error code and a message, with a success flag set only by a constructor,
 * true by default; the message has a setter but no getter.
 */
package com.dralelin.doctor.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CodeResult implements Serializable {
	/** 结果代码 */
	private int errorCode;
	/** 是否结果成功 */
	private boolean success = true;
	/** 错误信息 */
	private String errorMsg;

	public CodeResult() {
		// empty
	}

	public CodeResult(boolean success) {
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
	 * Missing fields become 0 and ""; malformed text is caught, leaving code 0 and a null message.
	 */
	public static CodeResult parse(String src) {
		CodeResult m = new CodeResult();
		try {
			JSONObject jo = new JSONObject(src);
			m.setErrorCode(jo.optInt("errorCode"));
			m.setErrorMsg(jo.optString("errorMsg"));
			
		} catch (JSONException e) {
		}

		return m;
	}

}
