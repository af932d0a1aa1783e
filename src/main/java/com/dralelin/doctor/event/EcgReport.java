/*
 * Builds one ECG report from a JSON reply in its constructor. The reply's errorCode decides
 * success, and only on success are the score, rates, timestamp, image address and per-point heart
 * rates read from the "data" object. The caller's index is kept with the report so a result can be
 * matched to its request. Any JSONException while parsing leaves success false.
 */
package com.dralelin.doctor.event;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** ECG报表
 */
public class EcgReport {
    private int errorCode;
    private boolean success;
    private String errorMsg;

    private int index;

    private String ownerId;
    private int ecgScore;
    private String launchDateTime;
    private int breathRate;
    private int heartRate;
    private int count;
    private String ecgWaveImgUrl;

    /**
     * Raw list of Integer values, one per element of the "detail" array, in array order; it is
     * empty when that array is missing or empty.
     */
    private List heartRates;

    public boolean isSuccess() {
        return success;
    }

    public int getIndex() {
        return index;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getEcgScore() {
        return ecgScore;
    }

    public String getLaunchDateTime() {
        return launchDateTime;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public int getBreathRate() {
        return breathRate;
    }

    public EcgReport() {
        // empty
    }

    /**
     * Only errorCode 1000 counts as success. Any other value, or a missing code that optInt reads
     * as 0, marks failure and leaves index and the data fields at their defaults.
     */
    public EcgReport(String src,int index) {
        try {
            JSONObject jo = new JSONObject(src);
            errorCode = jo.optInt("errorCode");
            errorMsg = jo.optString("errorMsg");
            if (errorCode != 1000) {
                success = false;
            } else {
                success = true;
                this.index = index;

                // A success response without a "data" object throws a JSONException here, which
                // the catch below turns into a failure.
                JSONObject data = jo.getJSONObject("data");
                ownerId = data.optString("ownerId");
                ecgScore = data.optInt("ecgScore");
                launchDateTime = data.optString("launchDateTime");
                breathRate = data.optInt("breathRate");
                heartRate = data.optInt("heartRate");
                count = data.optInt("count");
                ecgWaveImgUrl = data.optString("ecgWaveImgUrl");

                JSONArray heart = data.optJSONArray("detail");
                List heartArray = new ArrayList();
                if(heart == null || heart.length() == 0){
                    heartRates = heartArray;
                }
                // For detail [{"heartRate":72},{"heartRate":80}] the list becomes [72, 80]; an
                // element that is not an object throws and fails the whole report.
                for(int i = 0;heart != null && i < heart.length();i++){
                    int heartrate = heart.getJSONObject(i).optInt("heartRate");
                    heartArray.add(heartrate);
                }
                heartRates = heartArray;
            }
        } catch (JSONException e) {
            success = false;
        }
    }



}
