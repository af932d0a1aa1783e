/*
 * Parses a detail reply for one owner. Success is code 1000. The constructor then reads several
 * numeric header fields from "data" and hands the "detail" array to VitalSignRecord.parseList,
 * which builds the details list. Any other code, or a JSON error, leaves success false. errorMsg
 * is read before the check, so it is always filled when the JSON parses.
 */
package com.dralelin.doctor.event;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.dralelin.doctor.model.VitalSignRecord;

public class DetailResult implements Serializable {
    /**
     * Raw list exactly as returned by VitalSignRecord.parseList.
     */
    private List details;
    private boolean success;
    private String errorMsg;
    private int errorCode;
    private int ownerId;
    private int vipType;
    private int allState;
    private int targetStar;
    private int finishStar;
    private int groupId;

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

    public List getDetails() {
        return details;
    }

    public DetailResult(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            this.errorCode = json.optInt("errorCode");
            this.errorMsg = json.optString("errorMsg");
            if(this.errorCode == 1000) {
                this.success = true;
                // A missing "data" object throws a JSONException here, which marks the result as
                // failed.
                JSONObject data = json.getJSONObject("data");
                this.ownerId = data.optInt("ownerId");
                // The reply key is "gId", and it is stored under the field groupId.
                this.groupId = data.optInt("gId");
                this.vipType = data.optInt("vipType");
                this.allState = data.optInt("allState");
                this.targetStar = data.optInt("targetStar");
                this.finishStar = data.optInt("finishStar");
                // parseList is an instance method, so a throwaway record is created only to call
                // it.
                VitalSignRecord record = new VitalSignRecord();
                this.details = record.parseList(data.optJSONArray("detail"));
            } else {
                this.success = false;
            }
        } catch (JSONException e) {
            this.success = false;
        }

    }

    public DetailResult() {
    }
}
