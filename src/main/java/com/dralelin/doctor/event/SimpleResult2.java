/*
 * Generic status result in which the code is kept as text. parse copies only errorCode and
 * errorMsg from the reply. It never touches success, so a parsed result reads as successful
 * whatever code it carries. extraInfo is filled only through the three-argument constructor or its
 * setter.
 */
package com.dralelin.doctor.event;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SimpleResult2 implements Serializable {
    private String errorCode;
    private String errorMsg;
    private String extraInfo;
    /**
     * True by default. Only the boolean constructor can set it false.
     */
    private boolean success = true;

    public SimpleResult2(String errorCode, String errorMsg, String extraInfo) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.extraInfo = extraInfo;
    }

    public SimpleResult2() {
    }

    public SimpleResult2(boolean success) {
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

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Always returns a result. When the text is not valid JSON, the code and message stay null and
     * success stays true.
     */
    public static SimpleResult2 parse(String response) {
        SimpleResult2 result = new SimpleResult2();

        try {
            JSONObject json = new JSONObject(response);
            // Read as a string, so a numeric code 0 in the reply becomes "0".
            result.setErrorCode(json.optString("errorCode"));
            result.setErrorMsg(json.optString("errorMsg"));
        } catch (JSONException e) {
            ;
        }

        return result;
    }
}
