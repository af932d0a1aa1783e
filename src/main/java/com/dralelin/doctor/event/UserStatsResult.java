/*
 * Serializable summary of a user stats reply: user, VIP and star counts, the isAvaliable flag and
 * the list of transfer records. parse reads the flat integer fields first, then builds recordList
 * through TransferRecord.parseList. Under parse, success stays at its initial true.
 */
package com.dralelin.doctor.event;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserStatsResult implements Serializable {

    private boolean success = true;// 请求的结果

    private int errorCode;
    private String errorMsg;
    private int isAvaliable; // 是否开通转账功能
    private int userCount; // 我的用户
    private int vipCount; // 我的VIP用户
    private int starCount; // 我的健康币
    private List<TransferRecord> recordList; // 提取记录

    public UserStatsResult() {
    }

    public UserStatsResult(boolean success) {
        this.success = success;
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

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public int getVipCount() {
        return vipCount;
    }

    public void setVipCount(int vipCount) {
        this.vipCount = vipCount;
    }

    public int getStarCount() {
        return starCount;
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
    }

    public List<TransferRecord> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<TransferRecord> recordList) {
        this.recordList = recordList;
    }

    public int getIsAvaliable() {
        return isAvaliable;
    }

    public void setIsAvaliable(int isAvaliable) {
        this.isAvaliable = isAvaliable;
    }

    /**
     * Each missing integer reads as 0 through optInt. A malformed string returns an object with
     * all counts 0 and recordList null, while an absent recordList gives an empty list from
     * TransferRecord.parseList.
     */
    public static UserStatsResult parse(String jsonString) {
        UserStatsResult statsResult = new UserStatsResult();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            statsResult.setErrorCode(jsonObject.optInt("errorCode"));
            statsResult.setErrorMsg(jsonObject.optString("errorMsg"));
            statsResult.setUserCount(jsonObject.optInt("userCount"));
            statsResult.setVipCount(jsonObject.optInt("vipCount"));
            statsResult.setStarCount(jsonObject.optInt("starCount"));
            // isAvaliable stays an int, such as 1 or 0 as sent, with no boolean conversion.
            statsResult.setIsAvaliable(jsonObject.optInt("isAvaliable"));
            // recordList is read last, so an element that is not an object throws after the counts
            // are set, leaving them filled and recordList null.
            statsResult.setRecordList(TransferRecord.parseList(jsonObject.optJSONArray("recordList")));
        } catch (JSONException e) {

        }
        return statsResult;
    }
}
