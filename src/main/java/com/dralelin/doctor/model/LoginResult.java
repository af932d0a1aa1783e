/*
 * Parses a login response into success, errorCode, errorMsg and the basic doctor fields, without
 * touching any shared state or storage. Success means errorCode is exactly the string "0".
 */
package com.dralelin.doctor.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResult implements Serializable {
    private String auth;
    private String doctorId;
    private String doctorName;
    private String phone;
    private String errorCode;
    private String errorMsg;
    private boolean success;

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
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

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * This is an instance method that ignores the object it is called on and returns a new
     * LoginResult, so parsing needs an existing instance. It throws JSONException for text that is
     * not a JSON object. A missing errorCode becomes an empty string and so counts as failure.
     */
    public LoginResult fromJson(String json) throws JSONException {
        LoginResult loginResult = new LoginResult();
        JSONObject jsonObject = new JSONObject(json);
        loginResult.setErrorCode(jsonObject.optString("errorCode"));
        JSONObject data = jsonObject.optJSONObject("data");
        if (loginResult.getErrorCode().equals("0")) {
            loginResult.setSuccess(true);
            loginResult.setAuth(data.optString("auth"));
            loginResult.setDoctorId(data.optString("doctorId"));
            loginResult.setDoctorName(data.optString("doctorName"));
            loginResult.setPhone(data.optString("phone"));
        } else {
            // On failure only errorMsg is filled; auth, doctorId, doctorName and phone stay null.
            loginResult.setSuccess(false);
            loginResult.setErrorMsg(jsonObject.optString("errorMsg"));
        }
        return loginResult;
    }

}
