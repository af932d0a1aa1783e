/*
 * Status result whose code is kept as text. parse copies errorCode and errorMsg from the reply and
 * leaves success untouched, so success is true unless the boolean constructor set it false.
 */
package com.dralelin.doctor.event;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusResult2 implements Serializable {
    private String errorCode;
    private String errorMsg;
    private boolean success = true;

    public StatusResult2() {

    }

    public StatusResult2(boolean success) {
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
     * Returns a result even for invalid JSON. In that case the code and message are null and
     * success is true.
     */
    public static StatusResult2 parse(String response) {
        StatusResult2 result = new StatusResult2();

        try {
            JSONObject json = new JSONObject(response);
            result.setErrorCode(json.optString("errorCode"));
            result.setErrorMsg(json.optString("errorMsg"));
        } catch (JSONException e) {
            ;
        }

        return result;
    }
}
