/*
 * Parses a health summary reply into pedometer, distance, duration, calorie, target and related
 * fields, all read in the String constructor. Success needs errorCode 1000 and a data object whose
 * distance and duration parse as floats. Any JSON or number error leaves success false.
 */
package com.dralelin.doctor.event;

import org.json.JSONException;
import org.json.JSONObject;

public class HealthDataResult {

    private boolean success;
    private int errorCode;
    private String errorMsg;
    private String ownerId;
    private int nibpScore;
    private String launchDateTime;
    private float distance;
    private float duration;
    private int isTaskToday;
    private int target;
    private int pedometer;
    private int calorie;

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getLaunchDateTime() {
        return launchDateTime;
    }

    public int getPedometer() {
        return pedometer;
    }

    public float getDistance() {
        return distance;
    }

    public int getCalorie() {
        return calorie;
    }

    public int getTarget() {
        return target;
    }

    public float getDuration() {
        return duration;
    }

    public HealthDataResult() {

    }

    public HealthDataResult(String wrapJsonString) {
        try {
            JSONObject dataObject = new JSONObject(wrapJsonString);
            errorCode = dataObject.optInt("errorCode");
            errorMsg = dataObject.optString("errorMsg");
            // optInt turns a missing errorCode into 0, which takes this failure branch. errorMsg
            // is read in either case.
            if(errorCode != 1000){
                success = false;
            }else{
                success = true;
                // getJSONObject throws JSONException when data is absent, and the catch below
                // handles it.
                JSONObject object = dataObject.getJSONObject("data");
                // Fields are assigned in this order. A failure at distance or duration leaves
                // ownerId, nibpScore and launchDateTime filled, but target, pedometer and calorie
                // stay at 0.
                ownerId = object.optString("ownerId");
                nibpScore = object.optInt("nibpScore");
                launchDateTime = object.optString("launchDateTime");
                // Distance and duration come from strings, for example "1.5" gives 1.5f;
                // Float.parseFloat throws NumberFormatException, which the catch below also handles.
                distance = Float.parseFloat(object.optString("distance"));
                duration = Float.parseFloat(object.optString("duration"));
                // This one key uses snake case, is_task_today, unlike the others.
                isTaskToday = object.optInt("is_task_today");
                target = object.optInt("target");
                pedometer = object.optInt("pedometer");
                calorie = object.optInt("calorie");
            }
        } catch (JSONException | NumberFormatException e) {
            // JSON and number errors reset success to false even after it was set true above.
            success = false;
        }
    }
}
