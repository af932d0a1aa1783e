/*
 * Parses a score history reply. The payload sits under a top-level "jsonData" object, and
 * errorCode and errorMsg are read there rather than at the top level. Code 0 marks success and
 * reads the begin and end times plus a "data" array of daily entries. Each entry becomes a
 * StatItem, with the reply keys mapped onto its fields. Other codes keep errorMsg and mark
 * failure.
 */
package com.dralelin.doctor.event;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dralelin.doctor.model.StatItem;

public class LaunchScoreResult {
    private String errorMsg;
    private boolean success;
    private String launchBeginTime;
    private String launchEndTime;
    private List dailyScores;
    private int errorCode;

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

    public String getLaunchBeginTime() {
        return launchBeginTime;
    }

    public String getLaunchEndTime() {
        return launchEndTime;
    }

    public List getDailyScores() {
        return dailyScores;
    }

    public LaunchScoreResult(String result, int error) {
        try {
            // getJSONObject throws when "jsonData" is missing. The catch then leaves success false
            // and errorMsg null.
            JSONObject json = (new JSONObject(result)).getJSONObject("jsonData");
            this.errorCode = json.optInt("errorCode");
            if(this.errorCode != 0) {
                this.success = false;
                this.errorMsg = json.optString("errorMsg");
            } else {
                this.success = true;
                this.launchBeginTime = json.optString("launchBeginTime");
                this.launchEndTime = json.optString("launchEndTime");
                JSONArray array = json.optJSONArray("data");
                // With a missing or empty array, dailyScores stays null, not empty, even though
                // success is true.
                if(array != null && array.length() != 0) {
                    // Built locally and assigned only after the loop. A getJSONObject failure
                    // partway through therefore leaves dailyScores null instead of partly filled.
                    ArrayList list = new ArrayList();

                    for(int i = 0; i < array.length(); ++i) {
                        StatItem item = new StatItem();
                        JSONObject itemJson = array.getJSONObject(i);
                        // The keys map onto StatItem fields by position, not by name. For example,
                        // {"score":80,"morning":1,"afternoon":2,"night":3} gives status 80, count
                        // 1, total 2 and rank 3, and "date" becomes the name.
                        item.setStatus(itemJson.optInt("score"));
                        item.setName(itemJson.optString("date"));
                        item.setCount(itemJson.optInt("morning"));
                        item.setTotal(itemJson.optInt("afternoon"));
                        item.setRank(itemJson.optInt("night"));
                        list.add(item);
                    }

                    this.dailyScores = list;
                }

            }
        } catch (JSONException e) {
            // Any JSON error leaves the fields at their defaults, with success false.
            ;
        }
    }

    public LaunchScoreResult() {
    }
}
