/*
 * Holds the error code and message from a JSON reply, with a success flag that only a constructor
 * sets. parse fills the code and message from the text, and success keeps its default of true
 * there.
 */
package com.dralelin.doctor.event;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResult2 implements Serializable {
	private String errorCode;
    private String errorMsg;
	/** 是否结果成功 */
	private boolean success = true;

    public ApiResult2() {
        // empty
    }

    public ApiResult2(boolean success) {
		this.success = success;
	}

    public String getErrorCode() {
		return errorCode;
	}

    public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public boolean isSuccess() {
		return success;
	}

	/**
	 * Missing keys give empty strings; malformed text is caught, and the result comes back with a
	 * null code and message.
	 */
	public static ApiResult2 parse(String src) {
		ApiResult2 m = new ApiResult2();
		try {
			JSONObject jo = new JSONObject(src);
            m.setErrorCode(jo.optString("errorCode"));
            m.setErrorMsg(jo.optString("errorMsg"));

		} catch (JSONException e) {
		}

		return m;
	}

}
