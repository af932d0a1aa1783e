/*
 * Holds a bank-transfer account reply: account holder details, the minimum transfer amount, the
 * service fee and a list of banks built by BankInfo. parse is the only place JSON enters. It
 * copies nine flat string fields and then hands the bankList array to BankInfo.parseList. Amounts
 * stay as strings, and parse never touches success, so success keeps its initial true.
 */
package com.dralelin.doctor.event;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.dralelin.doctor.model.BankInfo;

public class BankAccountInfo implements Serializable {

    private boolean success = true;// 请求的结果

    private String errorCode;
    private String errorMsg;
    private String accountName;// 账户名
    private String accountNum;// 账户
    private String bankCode;
    private String bankName;
    private String telephone;
    private String minTransferMoney;// 最低转账金额
    private String serviceFee;// 手续费
    private List<BankInfo> bankList; // 银行列表

    public BankAccountInfo() {
    }

    /**
     * Takes a boxed Boolean, so passing null throws NullPointerException when it is unboxed into
     * the primitive field.
     */
    public BankAccountInfo(Boolean success) {
        this.success = success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getMinTransferMoney() {
        return minTransferMoney;
    }

    public void setMinTransferMoney(String minTransferMoney) {
        this.minTransferMoney = minTransferMoney;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public List<BankInfo> getBankList() {
        return bankList;
    }

    public void setBankList(List<BankInfo> bankList) {
        this.bankList = bankList;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Fields are set in order. If the bankList step throws JSONException, the flat fields already
     * read stay filled and bankList stays null. A malformed string returns an object whose fields
     * are all null except success.
     */
    public static BankAccountInfo parse(String jsonString) {
        BankAccountInfo bankInfo = new BankAccountInfo();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            bankInfo.setErrorCode(jsonObject.optString("errorCode"));
            bankInfo.setErrorMsg(jsonObject.optString("errorMsg"));
            bankInfo.setAccountName(jsonObject.optString("accountName"));
            bankInfo.setAccountNum(jsonObject.optString("accountNum"));
            bankInfo.setBankCode(jsonObject.optString("bankCode"));
            bankInfo.setBankName(jsonObject.optString("bankName"));
            bankInfo.setTelephone(jsonObject.optString("telephone"));
            bankInfo.setMinTransferMoney(jsonObject.optString("minTransferMoney"));
            bankInfo.setServiceFee(jsonObject.optString("serviceFee"));
            // optJSONArray gives null when bankList is missing or not an array, and that null is
            // passed straight to BankInfo.parseList.
            bankInfo.setBankList(BankInfo.parseList(jsonObject.optJSONArray("bankList")));
        } catch (JSONException e) {

        }
        return bankInfo;
    }
}
