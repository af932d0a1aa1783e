/*
 * Serializable status reply with errorCode and errorMsg kept as strings. parse fills those two
 * fields on a no-argument object, so a parsed StatusResult always reports success true.
 */
package com.dralelin.doctor.event;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusResult implements Serializable {

    private boolean success = true;// 请求的结果

    private String errorCode;
    private String errorMsg;

    public StatusResult() {
    }

    public StatusResult(boolean success) {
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
     * A malformed string is swallowed, and the object comes back with both error fields null. A
     * missing key gives an empty string instead, and a numeric code such as 0 is read as "0".
     */
    public static StatusResult parse(String jsonString) {
        StatusResult status = new StatusResult();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            status.setErrorCode(jsonObject.optString("errorCode"));
            status.setErrorMsg(jsonObject.optString("errorMsg"));
        } catch (JSONException e) {

        }
        return status;
    }

}
