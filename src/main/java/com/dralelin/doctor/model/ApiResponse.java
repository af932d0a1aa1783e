package com.dralelin.doctor.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * success starts true, and only the boolean constructor and fromJson (on text that is not valid
 * JSON) change it. Callers must also check errorCode.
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
     * Text that is not valid JSON gives success false and errorMsg null. A missing
     * errorCode also reads as 0.
     */
    public static ApiResponse fromJson(String json) {
        ApiResponse apiResponse = new ApiResponse();
        try {
            JSONObject jsonObject = new JSONObject(json);
            apiResponse.setErrorCode(jsonObject.optInt("errorCode"));
            apiResponse.setErrorMsg(jsonObject.optString("errorMsg"));
        } catch (JSONException e) {
            apiResponse.success = false;
        }
        return apiResponse;
    }
}
