/*
 * Holds one address entry read from a JSON object, with id, address text, commonUsed and
 * modifyTime all kept as strings. modifyTime can be set but is never read back here.
 */
package com.dralelin.doctor.model;

import org.json.JSONObject;

public class Address {
    private String id;
    private String address;
    private String commonUsed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCommonUsed() {
        return commonUsed;
    }

    public void setCommonUsed(String commonUsed) {
        this.commonUsed = commonUsed;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    private String modifyTime;

    /**
     * A null json returns an Address whose fields are all null. Otherwise any key missing from
     * json becomes an empty string, because optString does not return null for an absent key.
     */
    public static Address fromJson(JSONObject json) {
        Address address = new Address();
        if (json != null) {
            address.setId(json.optString("id"));
            address.setAddress(json.optString("address"));
            address.setCommonUsed(json.optString("commonUsed"));
            address.setModifyTime(json.optString("modifyTime"));
        }
        return address;
    }
}
