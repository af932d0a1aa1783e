/*
 * Parses a list of day schedules together with a disabled flag. The caller passes a page index,
 * and the constructor stores it before parsing, so the index is kept even when parsing fails. Code
 * 0 marks success and reads isDisabled and the "data" array. Each element goes through
 * DaySchedule.parse. Any other code, or a JSON error, marks failure.
 */
package com.dralelin.doctor.event;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dralelin.doctor.model.DaySchedule;

public class DisabledListResult {
    private int errorCode;
    private String message;
    /**
     * Filled with DaySchedule.parse results. It stays null on an error code.
     */
    private List items;
    private boolean success;
    private int disabled;
    private int pageIndex;

    public int getPageIndex() {
        return this.pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getDisabled() {
        return this.disabled;
    }

    public void setDisabled(int disabled) {
        this.disabled = disabled;
    }

    public List getItems() {
        return this.items;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DisabledListResult(String result, int index) {
        // Set first, so a failed result still reports which page was requested.
        this.pageIndex = index;

        try {
            JSONObject json = new JSONObject(result);
            this.errorCode = json.optInt("errorCode");
            if(this.errorCode == 0) {
                this.success = true;
                // The reply key is "isDisabled", and its value is kept as the raw int.
                this.disabled = json.optInt("isDisabled");
                JSONArray timeArray = json.optJSONArray("data");
                this.items = new ArrayList();
                if(timeArray != null && timeArray.length() > 0) {
                    for(int i = 0; i < timeArray.length(); ++i) {
                        // getJSONObject throws on an element that is not an object. That ends the
                        // loop and marks the result failed, while the items already added stay in
                        // the list.
                        this.items.add(DaySchedule.parse(timeArray.getJSONObject(i)));
                    }
                }
            } else {
                this.success = false;
            }
        } catch (JSONException e) {
            this.success = false;
        }

    }

    public DisabledListResult() {
    }
}
