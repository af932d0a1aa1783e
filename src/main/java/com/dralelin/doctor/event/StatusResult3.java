/*
 * Reads the error code and message from a JSON reply as strings and treats only the code "0" as
 * success; success is false by default and after malformed input.
 */
package com.dralelin.doctor.event;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusResult3 {
    private String errorMsg;
    private boolean success = false;
    private String errorCode;

    public StatusResult3() {

    }

    public StatusResult3(boolean success) {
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

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * A JSONException from the constructor is caught, which leaves the code and message null.
     */
    public static StatusResult3 parse(String src) {
        StatusResult3 r = new StatusResult3();
        try {
            JSONObject jo = new JSONObject(src);
            r.setErrorMsg(jo.optString("errorMsg"));
            r.setErrorCode(jo.optString("errorCode"));
            // optString turns a numeric 0 into "0", so {"errorCode":0} succeeds, while a missing
            // code gives "" and fails.
            if(r.getErrorCode().equals("0")){
                r.setSuccess(true);
            }else{
                r.setSuccess(false);
            }
        } catch (JSONException e) {
        }

        return r;
    }
}
