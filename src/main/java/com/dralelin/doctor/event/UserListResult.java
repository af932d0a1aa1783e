/*
 * Parses a page of patient entries. The caller supplies type and pageNo, and both are stored
 * before parsing, so they survive failures. Code 0 marks success, reads the count and the
 * availability flag, and builds the list with PatientInfo.parse for each element of "userList".
 * Any other code marks failure. A JSON error prints its stack trace and also marks failure.
 */
package com.dralelin.doctor.event;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dralelin.doctor.model.PatientInfo;

public class UserListResult {
    /**
     * Candidate values for type. The constructor stores whatever type it is given without checking
     * it against these values.
     */
    public static int MODE_PATIENT_LIST = 0;
    public static int MODE_SEARCH = 1;
    private String userName;
    private boolean success;
    private int type;
    private int available;
    private int pageNo;
    private int errorCode;
    /**
     * PatientInfo.parse results. It stays null unless the reply had code 0.
     */
    private List userList;
    private int count;

    public int getPageNo() {
        return pageNo;
    }

    public int getAvailable() {
        return available;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getUserCount() {
        return count;
    }

    public List getUserList() {
        return userList;
    }

    public void setUserList(List userList) {
        this.userList = userList;
    }

    public UserListResult(String jsonString, int type, int pageNo) {
        this.type = type;
        this.pageNo = pageNo;

        try {
            JSONObject json = new JSONObject(jsonString);
            this.errorCode = json.optInt("errorCode");
            if(this.errorCode == 0) {
                this.success = true;
                this.count = json.optInt("count");
                // The reply key is spelled "isAvaliable", and it must match the reply exactly.
                this.available = json.optInt("isAvaliable");
                JSONArray timeArray = json.optJSONArray("userList");
                this.userList = new ArrayList();
                if(timeArray != null && timeArray.length() > 0) {
                    for(int i = 0; i < timeArray.length(); ++i) {
                        // getJSONObject throws on a non-object element. That ends the loop and
                        // marks failure, while the entries already added stay in userList.
                        this.userList.add(PatientInfo.parse(timeArray.getJSONObject(i)));
                    }
                }
            } else {
                this.success = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.success = false;
        }

    }

    public UserListResult() {
    }
}
