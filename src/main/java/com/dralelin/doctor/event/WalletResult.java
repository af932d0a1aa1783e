/*
 * Copies wallet figures and account details from the top level of a JSON reply. Every field is
 * read whatever errorCode holds. success is not derived from the reply, so it stays true unless
 * setSuccess changes it. Amounts are kept as the text the reply sent, with no numeric conversion.
 */
package com.dralelin.doctor.event;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletResult implements Serializable {
    /**
     * Defaults to true, and the string constructor never changes it, even for an error code or
     * invalid JSON.
     */
    private boolean success = true;
    private String totalMoney;
    private String availableMoney;
    private String lockMoney;
    private String tel3;
    private String tel4;
    private String bankAccount3;
    private String bankAccount4;
    private int errorCode;
    private String errorMsg;
    private String minTransferMoney;

    public String getTotalMoney() {
        return this.totalMoney;
    }

    public String getAvailableMoney() {
        return this.availableMoney;
    }

    public String getLockMoney() {
        return this.lockMoney;
    }

    public String getMinTransferMoney() {
        return this.minTransferMoney;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public WalletResult() {
    }

    public WalletResult(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            this.errorCode = json.optInt("errorCode");
            this.errorMsg = json.optString("errorMsg");
            // Amounts stay as text, so a value such as "12.50" is returned exactly as sent.
            this.totalMoney = json.optString("totalMoney");
            this.availableMoney = json.optString("availableMoney");
            this.lockMoney = json.optString("lockMoney");
            this.tel3 = json.optString("tel3");
            this.tel4 = json.optString("tel4");
            this.bankAccount3 = json.optString("bankAccount3");
            this.bankAccount4 = json.optString("bankAccount4");
            this.minTransferMoney = json.optString("minTransferMoney");
        } catch (JSONException e) {
            // Invalid JSON leaves every string null while success remains true.
            ;
        }

    }
}
