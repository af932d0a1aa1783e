/*
 * Describes one hospital entry and builds lists of them from a JSON array. parseList reads ten
 * string keys per element with optString, so a missing key becomes an empty string rather than
 * null.
 */
package com.dralelin.doctor.event;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Hospital implements Serializable {

    private String address;
    private String agentId;
    private String cityId;
    private String cityName;
    private String hospitalName;
    private String id;
    /**
     * Availability is kept as the raw string from the JSON, not converted to a boolean; modifyTime
     * below is likewise kept as raw text.
     */
    private String isAvaliable;
    private String modifyTime;
    private String provinceId;
    private String provinceName;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAvaliable(String isAvaliable) {
        this.isAvaliable = isAvaliable;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * Returns null, not an empty list, when data is null or has no elements, so callers must check
     * for null before iterating. getJSONObject throws JSONException if any element is not an
     * object, and the partly built list is then dropped.
     */
    public static List<Hospital> parseList(JSONArray data) throws JSONException {
        List<Hospital> hospitalList = null;
        if (data != null && data.length() != 0) {
            hospitalList = new ArrayList<>();
            int length = data.length();

            for (int index = 0; index < length; index++) {
                // Each element maps to a new Hospital in array order, so list index i matches
                // array index i.
                JSONObject itemJsonObject = data.getJSONObject(index);

                Hospital hospital = new Hospital();
                hospital.setAddress(itemJsonObject.optString("address"));
                hospital.setAgentId(itemJsonObject.optString("agentId"));
                hospital.setCityId(itemJsonObject.optString("cityId"));
                hospital.setCityName(itemJsonObject.optString("cityName"));
                hospital.setHospitalName(itemJsonObject.optString("hospitalName"));
                hospital.setId(itemJsonObject.optString("id"));
                // The key is read under the exact spelling isAvaliable; a differently spelled key
                // in the JSON leaves this field empty.
                hospital.setIsAvaliable(itemJsonObject.optString("isAvaliable"));
                hospital.setModifyTime(itemJsonObject.optString("modifyTime"));
                hospital.setProvinceId(itemJsonObject.optString("provinceId"));
                hospital.setProvinceName(itemJsonObject.optString("provinceName"));
                hospitalList.add(hospital);
            }

        }

        return hospitalList;
    }

}
