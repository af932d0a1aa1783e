/*
 * Parses an ECG record reply into summary numbers and a list of per-point heart rates. All parsing
 * happens in the String constructor, and the getters then expose the values. Success needs
 * errorCode 1000 and a readable data object; any JSONException along the way sets success false.
 */
package com.dralelin.doctor.event;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EcgRecordResult {

    private boolean success;
    private int errorCode;
    private String errorMsg;
    private String ownerId;
    private int heartRate;
    private int breathRate;
    private int count;
    private int ecgScore;
    private String launchDateTime;
    /**
     * Raw List that the constructor fills with Integer heart rates, one per detail entry; it stays
     * null on every failure path.
     */
    private List detail;

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getEcgScore() {
        return ecgScore;
    }

    public List getDetail() {
        return detail;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public String getLaunchDateTime() {
        return launchDateTime;
    }

    public EcgRecordResult() {

    }

    public EcgRecordResult(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            errorCode = jsonObject.optInt("errorCode");
            errorMsg = jsonObject.optString("errorMsg");
            // A missing errorCode reads as 0 through optInt, which counts as failure here.
            if(errorCode != 1000){
                success = false;
            }else{
                success = true;
                // getJSONObject throws when data is absent, so the catch flips success back to
                // false after it was set true.
                JSONObject dataObject = jsonObject.getJSONObject("data");
                ownerId = dataObject.optString("ownerId");
                heartRate = dataObject.optInt("heartRate");
                breathRate = dataObject.optInt("breathRate");
                count = dataObject.optInt("count");
                ecgScore = dataObject.optInt("ecgScore");
                launchDateTime = dataObject.optString("launchDateTime");
                JSONArray detailObject = dataObject.optJSONArray("detail");
                List<Integer> ecgList = new ArrayList<Integer>();
                if(detailObject == null || detailObject.length() == 0){
                    detail = ecgList;
                }
                // Each entry must be an object. For example [{"heartRate":72},{"heartRate":75}]
                // yields [72, 75], and an entry without heartRate adds 0.
                for (int i=0;detailObject != null && i<detailObject.length();i++){
                    JSONObject object = detailObject.getJSONObject(i);
                    ecgList.add(object.optInt("heartRate"));
                }
                detail = ecgList;
            }
        } catch (JSONException e) {
            success = false;
        }
    }
}
