/*
 * Reads a reply that holds one address. Code 0 marks success and copies the id, text, commonUsed
 * value and modifyTime from the nested "address" object. Any other code marks failure and keeps
 * errorMsg. The no-argument constructor gives a result that reads as successful until
 * setSuccess(false) is called.
 */
package com.dralelin.doctor.event;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressResult implements Serializable {
    /**
     * Defaults to true. Only an error code, a JSON error or setSuccess(false) turns it off.
     */
    private boolean success = true;
    private String errorMsg;
    /**
     * Stays -1 when the JSON cannot be parsed, because the assignment below is never reached.
     */
    private int errorCode = -1;
    private String addressId;
    private String address;
    private int commonUsed;
    private String modifyTime;

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public AddressResult() {
    }

    public AddressResult(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            this.errorCode = json.optInt("errorCode");
            // Only 0 counts as success here. For example, errorCode 1 takes the else branch, which
            // leaves the address fields null.
            if(this.errorCode == 0) {
                this.success = true;
                this.errorMsg = json.optString("errorMsg");
                // The address sits under the "address" key. If it is missing, data is null and the
                // address fields are left unset.
                JSONObject data = json.optJSONObject("address");
                if (data != null) {
                    this.addressId = data.optString("id");
                    this.address = data.optString("address");
                    this.commonUsed = data.optInt("commonUsed");
                    this.modifyTime = data.optString("modifyTime");
                }
            } else {
                this.success = false;
                this.errorMsg = json.optString("errorMsg");
            }
        } catch (JSONException e) {
            // A JSON error marks the result as failed, and leaves errorCode at -1.
            this.success = false;
        }

    }

    public String getAddressId() {
        return this.addressId;
    }

    public String getAddress() {
        return this.address;
    }

    public boolean isSuccess() {
        return this.success;
    }
}
