/*
 * Parses a blood-pressure reading reply. Success is code 1000, not 0. On success the constructor
 * copies the owner id, score, launch time and the two pressure values from the nested "data"
 * object. errorMsg is read before the code check, so it is kept on both success and failure.
 */
package com.dralelin.doctor.event;

import org.json.JSONException;
import org.json.JSONObject;

public class BloodPressureResult {
    private String ownerId;
    private String errorMsg;
    private boolean success;
    private int errorCode;
    private int nibpScore;
    private String launchDateTime;
    private int shrinkVal;
    private int diastolicVal;

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getNibpScore() {
        return nibpScore;
    }

    public String getLaunchDateTime() {
        return launchDateTime;
    }

    public int getDiastolicVal() {
        return diastolicVal;
    }

    public int getShrinkVal() {
        return shrinkVal;
    }

    public BloodPressureResult(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            this.errorCode = json.optInt("errorCode");
            this.errorMsg = json.optString("errorMsg");
            // For example, a reply with errorCode 0 is treated as a failure here. Only exactly
            // 1000 succeeds.
            if(this.errorCode != 1000) {
                this.success = false;
            } else {
                this.success = true;
                // A missing "data" object throws a JSONException here, which the handler below
                // catches.
                JSONObject data = json.getJSONObject("data");
                // Keys missing inside "data" fall back to the library defaults and do not fail the
                // parse.
                this.ownerId = data.optString("ownerId");
                this.nibpScore = data.optInt("nibpScore");
                this.launchDateTime = data.optString("launchDateTime");
                this.shrinkVal = data.optInt("shrinkVal");
                this.diastolicVal = data.optInt("diastolicVal");
            }
        } catch (JSONException e) {
            this.success = false;
        }

    }

    /**
     * Leaves success false, so an instance built without a reply reads as a failure.
     */
    public BloodPressureResult() {
    }
}
