/*
 * Serializable patient row built by parse from one flat JSON object. Strings come from optString,
 * so missing keys become empty strings. The two flags are integers mapped to booleans, and the
 * other numbers default to 0. Every field also has a setter, so the object may be changed after
 * parsing.
 */
package com.dralelin.doctor.model;

import java.io.Serializable;

import org.json.JSONObject;

public class PatientInfo implements Serializable {
	private String ownerId;
	private String userName;
	private String phone;
	/**
	 * Filled from the JSON key "signSumary".
	 */
	private String signSummary;
	private String photo;
	private String remark;
	private String lastMeasureDate;
	private boolean checked;
	private boolean starType;
    /**
     * Filled from the JSON key "gId".
     */
    private String groupId;
	private int abnormalState;
	private int vipLevel;

    public int getAbnormalState() {
        return abnormalState;
    }

    public void setAbnormalState(int abnormalState) {
        this.abnormalState = abnormalState;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public String getLastMeasureDate() {
		return lastMeasureDate;
	}

	public void setLastMeasureDate(String lastMeasureDate) {
		this.lastMeasureDate = lastMeasureDate;
	}

	public void setStarType(boolean starType) {
		this.starType = starType;
	}

	public void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getPhoto() {
		return photo;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

	public void setSignSummary(String signSummary) {
		this.signSummary = signSummary;
	}

	public String getSignSummary() {
		return signSummary;
	}

	public boolean isStarType() {
		return starType;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}

	public int getVipLevel() {
		return vipLevel;
	}

	/**
	 * jo must not be null, since its methods are called without a check.
	 */
	public static PatientInfo parse(JSONObject jo) {
		PatientInfo p = new PatientInfo();
        // abnormalState and vipLevel stay raw integers; a missing key gives 0.
        p.setAbnormalState(jo.optInt("abnormalState"));
        p.setGroupId(jo.optString("gId"));
		// Any nonzero isChecked counts as checked: 1 or 2 give true, while 0 or a missing key give
		// false. starType below works the same way.
		p.setChecked(jo.optInt("isChecked") != 0);
		p.setLastMeasureDate(jo.optString("lastMeasureDate"));
		p.setOwnerId(jo.optString("ownerId"));
		p.setPhone(jo.optString("phone"));
		p.setPhoto(jo.optString("photo"));
		p.setRemark(jo.optString("remark"));
		p.setSignSummary(jo.optString("signSumary"));
		p.setUserName(jo.optString("userName"));
		p.setStarType(jo.optInt("starType") != 0);
		p.setVipLevel(jo.optInt("vipLevel"));
		return p;
	}

}
