/*
 * Parses a temperature reading reply into a score, a reading time and the temperature value.
 * Success needs errorCode 1000, a data object and a temp value that parses as a float; otherwise
 * success ends false.
 */
package com.dralelin.doctor.event;

import org.json.JSONException;
import org.json.JSONObject;

public class TemperatureResult {

    private boolean success;
    private int errorCode;
    private String errorMsg;
    private String ownerId;
    private int tempScore;
    private String launchDateTime;
    private float temp;

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getTempScore() {
        return tempScore;
    }

    public String getLaunchDateTime() {
        return launchDateTime;
    }

    public float getTemp() {
        return temp;
    }

    public TemperatureResult() {

    }

    public TemperatureResult(String wrapJsonString) {
        try {
            JSONObject dataObject = new JSONObject(wrapJsonString);
            // optInt makes a missing errorCode 0, which fails the 1000 check. errorMsg is kept on
            // both paths.
            errorCode = dataObject.optInt("errorCode");
            errorMsg = dataObject.optString("errorMsg");
            if(errorCode != 1000){
                success = false;
            }else{
                success = true;
                // getJSONObject throws when data is absent. ownerId, tempScore and launchDateTime
                // are set before temp, so they keep their values if temp fails to parse.
                JSONObject object = dataObject.getJSONObject("data");
                ownerId = object.optString("ownerId");
                tempScore = object.optInt("tempScore");
                launchDateTime = object.optString("launchDateTime");
                // The temperature arrives as a string, for example "36.5" gives 36.5f; a
                // NumberFormatException from parseFloat is caught below as well.
                temp = Float.parseFloat(object.optString("temp"));
            }
        } catch (JSONException | NumberFormatException e) {
            // A JSON or number error forces success back to false.
            success = false;
        }
    }
}
