/*
 * Parses an auth reply, which is the auth-code shape without the code field. parse reads errorCode
 * and errorMsg and sets success only when errorCode reads as "0". A malformed string propagates
 * JSONException out of parse.
 */
package com.dralelin.doctor.event;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthResult {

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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static AuthResult parse(String jsonString) throws JSONException {
        AuthResult authResult = new AuthResult();
        JSONObject jsonObject = new JSONObject(jsonString);

        authResult.setErrorCode(jsonObject.optString("errorCode"));
        authResult.setErrorMsg(jsonObject.optString("errorMsg"));
        // The comparison is on text, so a numeric 0 and the string "0" both pass, but "00" or " 0"
        // do not.
        if(authResult.getErrorCode().equals("0")){
            authResult.setSuccess(true);
        }else{
            authResult.setSuccess(false);
        }
        return authResult;
    }

}
