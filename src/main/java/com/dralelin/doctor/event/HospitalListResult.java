/*
 * Wraps a hospital list reply. The String constructor looks inside the data object for errorCode,
 * errorMsg and hospitalList, and Hospital.parseList builds the list. Only the boolean constructor
 * changes success; parsing never alters it, so it stays true.
 */
package com.dralelin.doctor.event;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HospitalListResult implements Serializable {

    private boolean success = true;// 请求的结果

    private int errorCode;
    private String errorMsg;
    private List<Hospital> hospitals; // 医院列表

    public HospitalListResult(boolean success) {
        this.success = success;
    }

    public HospitalListResult(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONObject dataJsonObject = jsonObject.optJSONObject("data");
            // Without data, the constructor returns early and leaves errorCode 0, errorMsg null
            // and hospitals null.
            if (dataJsonObject == null) {
                return;
            }

            setErrorCode(dataJsonObject.optInt("errorCode"));
            setErrorMsg(dataJsonObject.optString("errorMsg"));
            // hospitals is null when hospitalList is missing or empty, because parseList returns
            // null in that case.
            setHospitals(Hospital.parseList(dataJsonObject.optJSONArray("hospitalList")));

        } catch (JSONException e) {

        }
    }

    public boolean isSuccess() {
        return success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public List<Hospital> getHospitals() {
        return hospitals;
    }

    public void setHospitals(List<Hospital> hospitals) {
        this.hospitals = hospitals;
    }


}
