/*
 * Paged bill-list reply. parse reads the error code and message, keeps the hasNextPage value as
 * raw text, and builds the bills through BillItem.parseList.
 */
package com.dralelin.doctor.model;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BillListResult implements Serializable {
	/** 结果代码 */
	private int errorCode;
	/** 错误信息 */
	private String errorMsg;
	
	/** 是否结果成功 */
	private boolean success = true;

	private String hasNextPage;
	private List bills;

	public BillListResult() {
		// empty
	}

	public BillListResult(boolean success) {
		this.success = success;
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

	public void setHasNextPage(String hasNextPage) {
		this.hasNextPage = hasNextPage;
	}

	public List getBills() {
		return bills;
	}

	public void setBills(List bills) {
		this.bills = bills;
	}

	public boolean isSuccess() {
		return success;
	}

	/**
	 * success is never set here and stays true. If billList is missing, or any bill has a bad
	 * billTime, bills stays null, while the code and message are already filled because the
	 * exception is caught after they are set.
	 */
	public static BillListResult parse(String src) {
		BillListResult m = new BillListResult();
		try {
			JSONObject jo = new JSONObject(src);
			m.setErrorCode(jo.optInt("errorCode"));
			m.setErrorMsg(jo.optString("errorMsg"));

			m.setHasNextPage(jo.optString("hasNextPage"));
			m.setBills(BillItem.parseList(jo.optJSONArray("billList")));
		} catch (JSONException e) {
		}

		return m;
	}

}
