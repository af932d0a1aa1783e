/*
 * Parses a reply carrying one string value under "data". Code 0 marks success and stores it. Any
 * other code keeps errorMsg. The caller-supplied index is stored before parsing, so it survives
 * failures.
 */
package com.dralelin.doctor.event;

import org.json.JSONException;
import org.json.JSONObject;

public class StringDataResult {
    private boolean success;
    private String errorMsg;
    private int index;
    private String data;
    /**
     * Stays -1 when the JSON cannot be parsed.
     */
    private int errorCode = -1;

    public StringDataResult() {
    }

    public StringDataResult(String jsonString, int index) {
        this.index = index;

        try {
            JSONObject json = new JSONObject(jsonString);
            this.errorCode = json.optInt("errorCode");
            // For example, code 3 gives success false, data null and the server's errorMsg.
            if(this.errorCode == 0) {
                this.success = true;
                this.data = json.optString("data");
            } else {
                this.success = false;
                this.errorMsg = json.optString("errorMsg");
            }
        } catch (JSONException e) {
            this.success = false;
        }

    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getData() {
        return this.data;
    }
}
