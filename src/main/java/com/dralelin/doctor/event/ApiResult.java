/*
 * Turns a JSON reply into a serializable result that holds errorCode and errorMsg as strings. The
 * static parse method is the entry point, and success comes only from the constructors: it is true
 * unless false is passed to ApiResult(boolean).
 */
package com.dralelin.doctor.event;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResult implements Serializable {

    private boolean success = true;// 请求的结果

    private String errorCode;
    private String errorMsg;

    public ApiResult() {
    }

    public ApiResult(boolean success) {
        this.success = success;
    }


    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * optString turns a numeric errorCode into its text, so 0 becomes "0". A malformed string is
     * swallowed, and the object comes back with both fields null.
     */
    public static ApiResult parse(String jsonString) {
        ApiResult apiResult = new ApiResult();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            apiResult.setErrorCode(jsonObject.optString("errorCode"));
            apiResult.setErrorMsg(jsonObject.optString("errorMsg"));
        } catch (JSONException e) {

        }
        return apiResult;
    }

}
