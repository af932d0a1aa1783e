/*
 * Parses a blood glucose reading reply. Success is code 1000. The constructor copies the owner id,
 * score, launch time and type from "data", then converts the glucose value from text to a float. A
 * JSON error or an unparsable number marks the result failed. errorMsg is read before the code
 * check, so it is kept either way.
 */
package com.dralelin.doctor.event;

import org.json.JSONException;
import org.json.JSONObject;

public class GluResult {
    private String ownerId;
    private String errorMsg;
    private boolean success;
    private int errorCode;
    private int gluScore;
    private String launchDateTime;
    private int gluType;
    /**
     * Float parsed from the text form of "gluValue".
     */
    private float gluValue;

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getGluScore() {
        return gluScore;
    }

    public String getLaunchDateTime() {
        return launchDateTime;
    }

    public float getGluValue() {
        return gluValue;
    }

    public int getGluType() {
        return gluType;
    }

    public GluResult(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            this.errorCode = json.optInt("errorCode");
            this.errorMsg = json.optString("errorMsg");
            // Only exactly 1000 succeeds. For example, code 0 takes this failure branch.
            if(this.errorCode != 1000) {
                this.success = false;
            } else {
                this.success = true;
                // A missing "data" object throws a JSONException here, which marks the result
                // as failed.
                JSONObject data = json.getJSONObject("data");
                this.ownerId = data.optString("ownerId");
                this.gluScore = data.optInt("gluScore");
                this.launchDateTime = data.optString("launchDateTime");
                this.gluType = data.optInt("gluType");
                // gluValue arrives as text. A missing or non-numeric value makes parseFloat throw
                // NumberFormatException, which marks the result as failed.
                this.gluValue = Float.parseFloat(data.optString("gluValue"));
            }
        } catch (JSONException e) {
            this.success = false;
        } catch (NumberFormatException e) {
            this.success = false;
        }

    }

    public GluResult() {
    }
}
