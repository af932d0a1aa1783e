/*
 * Parses a paged list reply whose items are built by HealthRecord.parseList for the given type.
 * errorCode 1000 marks success and fills count and dataList; any other code stores errorMsg.
 */
package com.dralelin.doctor.event;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.dralelin.doctor.model.HealthRecord;

public class PageListResult {

    private boolean success;
    private int errorCode;
    private String errorMsg;
    private int count;
    private List dataList;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getCount() {
        return count;
    }

    public List getDataList() {
        return dataList;
    }

    public PageListResult() {

    }

    /**
     * type only selects how HealthRecord parses the data array and is not stored. On a malformed
     * string, success stays false and dataList stays null.
     */
    public PageListResult(String wrapJsonString, int type) {
        try {
            JSONObject dataObject = new JSONObject(wrapJsonString);
            errorCode = dataObject.optInt("errorCode");
            if(errorCode == 1000){
                success = true;
                count = dataObject.optInt("count");
                HealthRecord healthRecord = new HealthRecord();
                // parseList is called on a fresh HealthRecord instance rather than statically.
                dataList = healthRecord.parseList(dataObject.optJSONArray("data"),type);
            }else{
                success = false;
                errorMsg = dataObject.optString("errorMsg");
            }
        } catch (JSONException e) {

        }
    }
}
