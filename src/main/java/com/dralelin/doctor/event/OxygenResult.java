/*
 * Parses a blood oxygen reading reply. Success is code 1000. On success the constructor copies
 * saturation, pulse rate, owner id, score and launch time from the nested "data" object. Any other
 * code, or a JSON error, leaves success false. errorMsg is read before the code check, so it is
 * available in both outcomes.
 */
package com.dralelin.doctor.event;

import org.json.JSONException;
import org.json.JSONObject;

public class OxygenResult {
    private int saturation;
    private int pulseRate;
    private String ownerId;
    private String errorMsg;
    private boolean success;
    private int errorCode;
    private int spoScore;
    private String launchDateTime;

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getSpoScore() {
        return spoScore;
    }

    public int getSaturation() {
        return saturation;
    }

    public int getPulseRate() {
        return pulseRate;
    }

    public String getLaunchDateTime() {
        return launchDateTime;
    }

    /**
     * Leaves success false and all readings at zero or null.
     */
    public OxygenResult() {
    }

    public OxygenResult(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            this.errorCode = json.optInt("errorCode");
            this.errorMsg = json.optString("errorMsg");
            // For example, errorCode 0 fails here, because this reply type uses 1000 for success.
            if(this.errorCode != 1000) {
                this.success = false;
            } else {
                this.success = true;
                // A missing "data" object makes the next line throw a JSONException, which
                // marks the result as failed.
                JSONObject data = json.getJSONObject("data");
                // Keys missing inside "data" take the library defaults and do not mark a failure.
                this.saturation = data.optInt("saturation");
                this.pulseRate = data.optInt("pulseRate");
                this.ownerId = data.optString("ownerId");
                this.spoScore = data.optInt("spoScore");
                this.launchDateTime = data.optString("launchDateTime");
            }
        } catch (JSONException e) {
            this.success = false;
        }

    }
}
