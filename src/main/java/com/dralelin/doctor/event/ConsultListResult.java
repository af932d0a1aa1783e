/*
 * Parses a paged list of consult entries. Code 0 marks success. The constructor then reads pageNo,
 * totalPage and the fee as text, and builds the consult list from the "consult" array through
 * Schedule.fromJson. Any other code marks failure and keeps errorMsg. The no-argument constructor
 * and setters allow a failure result to be built by hand.
 */
package com.dralelin.doctor.event;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dralelin.doctor.model.Schedule;

public class ConsultListResult {
    private boolean success;
    private String errorMsg;
    private int errorCode;
    private int pageNo;
    private int totalPage;
    private String fee;
    /**
     * Holds the objects returned by Schedule.fromJson. It is null unless the reply had code 0.
     */
    private List consults;

    public String getFee() {
        return fee;
    }

    public List getConsults() {
        return consults;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public ConsultListResult() {
    }

    public ConsultListResult(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            this.errorCode = json.optInt("errorCode");
            if(this.errorCode == 0) {
                this.success = true;
                this.pageNo = json.optInt("pageNo");
                this.totalPage = json.optInt("totalPage");
                this.fee = json.optString("fee");
                JSONArray scheduleArray = json.optJSONArray("consult");
                // Created before the null check, so a successful reply without entries still
                // yields an empty list.
                this.consults = new ArrayList();
                if(scheduleArray != null && scheduleArray.length() > 0) {
                    for(int i = 0; i < scheduleArray.length(); ++i) {
                        this.consults.add(Schedule.fromJson(scheduleArray.optJSONObject(i)));
                    }
                }
            } else {
                this.success = false;
                this.errorMsg = json.optString("errorMsg");
            }
        } catch (JSONException e) {
            // Invalid JSON leaves success false and errorCode at 0. As a result, errorCode alone
            // cannot tell an unparsable reply from a successful one, but success can.
            ;
        }

    }
}
