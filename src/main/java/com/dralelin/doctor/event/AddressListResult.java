/*
 * Turns a JSON reply that lists addresses into a result object. The string constructor reads
 * errorCode first. Code 0 marks success, and the constructor then reads the page number and count
 * and builds the address list one entry at a time through Address.fromJson. Any other code marks
 * failure and keeps the server's errorMsg. The no-argument constructor and the setters let callers
 * fill in a failure result by hand.
 */
package com.dralelin.doctor.event;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dralelin.doctor.model.Address;

public class AddressListResult {
    private boolean success;
    private String errorMsg;
    private int errorCode;
    private int pageNo;
    private int count;
    /**
     * Raw list of whatever Address.fromJson returns. It stays null until a successful parse
     * creates it.
     */
    private List addresses;

    public int getCount() {
        return count;
    }

    public List getAddresses() {
        return addresses;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }


    public AddressListResult() {
        // Starts at -1 so a result built without a reply does not carry the success code 0.
        errorCode = -1;
    }

    public AddressListResult(String jsonString) {
        errorCode = -1;

        try {
            JSONObject json = new JSONObject(jsonString);
            this.errorCode = json.optInt("errorCode");
            if(this.errorCode == 0) {
                this.success = true;
                this.pageNo = json.optInt("pageNo");
                this.count = json.optInt("count");
                JSONArray addressArray = json.optJSONArray("addresses");
                // The list is created before the array check, so a successful reply with a missing
                // or empty "addresses" array gives an empty list rather than null.
                this.addresses = new ArrayList();
                if(addressArray != null && addressArray.length() > 0) {
                    for(int i = 0; i < addressArray.length(); ++i) {
                        this.addresses.add(Address.fromJson(addressArray.optJSONObject(i)));
                    }
                }
            } else {
                this.success = false;
                this.errorMsg = json.optString("errorMsg");
            }
        } catch (JSONException e) {
            // If the text is not valid JSON, success stays false and errorCode stays -1.
            ;
        }

    }

}
