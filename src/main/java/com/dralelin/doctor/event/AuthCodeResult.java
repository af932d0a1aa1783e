/*
 * Parses an auth-code reply into error fields plus the code itself, and derives success from
 * errorCode. parse does not swallow errors: a malformed string raises JSONException to the caller.
 */
package com.dralelin.doctor.event;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthCodeResult{

    private String authcode;
    private String errorCode;
    private String errorMsg;
    private boolean success;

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

    public void setAuthcode(String authcode) {
        this.authcode = authcode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * optString yields a string rather than null, so equals can run even when errorCode is absent.
     * {"errorCode":0} gives "0" and success, while "1000" or a missing key gives false.
     */
    public static AuthCodeResult parse(String jsonString) throws JSONException {
        AuthCodeResult result = new AuthCodeResult();
        JSONObject jsonObject = new JSONObject(jsonString);

        result.setErrorCode(jsonObject.optString("errorCode"));
        result.setErrorMsg(jsonObject.optString("errorMsg"));
        result.setAuthcode(jsonObject.optString("authcode"));
        if(result.getErrorCode().equals("0")){
            result.setSuccess(true);
        }else{
            result.setSuccess(false);
        }
        return result;
    }

}
