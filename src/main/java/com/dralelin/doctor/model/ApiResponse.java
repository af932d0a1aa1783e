package com.dralelin.doctor.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * success starts true, and only the boolean constructor changes it. fromJson never sets it, so
 * callers must check errorCode.
 */
public class ApiResponse implements Serializable {
    private boolean success = true;
    private int errorCode;
    private String errorMsg;

    public ApiResponse() {
    }

    public ApiResponse(boolean success) {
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
     * Text that is not valid JSON gives errorCode 0, errorMsg null and success true. A missing
     * errorCode also reads as 0.
     */
    public static ApiResponse fromJson(String json) {
        ApiResponse apiResponse = new ApiResponse();
        try {
            JSONObject jsonObject = new JSONObject(json);
            apiResponse.setErrorCode(jsonObject.optInt("errorCode"));
            apiResponse.setErrorMsg(jsonObject.optString("errorMsg"));
        } catch (JSONException e) {
        }
        return apiResponse;
    }
}
