/*
 * Parses the detail reply for one order: order number, deal status with a display text, user id,
 * and the nested medical record, schedule and doctor comment. errorCode 0 marks success and
 * triggers the nested parsing; other codes store errorMsg. Each nested object is built by its own
 * model parser.
 */
package com.dralelin.doctor.event;

import org.json.JSONException;
import org.json.JSONObject;

import com.dralelin.doctor.account2.OrderStatus;
import com.dralelin.doctor.model.DoctorComment;
import com.dralelin.doctor.model.MedicalRecord;
import com.dralelin.doctor.model.Schedule;

public class OrderDetailResult {

	private boolean success;
	private int errorCode;
	private String errorMsg;
	private String orderNo;
	private int dealStatus;
	private String userId;
	private String statusText;
	private MedicalRecord medicalRecord;
	private Schedule schedule;
	private DoctorComment comment;

	public String getUserId() {
		return userId;
	}

	public OrderDetailResult() {
	}

	public OrderDetailResult(String jsonString) {
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			errorCode = jsonObject.optInt("errorCode");
			if (errorCode == 0) {
				success = true;
				// medicalRecord and schedule are read with getJSONObject and throw when absent,
				// while comment uses optJSONObject and may pass null to DoctorComment.parse.
				// Because success was set true before these reads, a JSONException from them
				// leaves success true with the later fields unset.
				JSONObject orderObject = jsonObject.optJSONObject("order");
				orderNo = orderObject.optString("orderNo");
				dealStatus = orderObject.optInt("dealStatus");
				userId = orderObject.optString("userId");
				// statusText depends on dealStatus, so it is computed right after dealStatus is
				// read.
				statusText = toStatusText(dealStatus);
				medicalRecord = MedicalRecord.fromJson(orderObject.getJSONObject("medicalRecord"));
				schedule = Schedule.fromJson(orderObject.getJSONObject("schedule"));
				comment = DoctorComment.parse(orderObject.optJSONObject("comment"));
			} else {
				success = false;
				errorMsg = jsonObject.optString("errorMsg");
			}
		} catch (JSONException e) {
		}
	}

	/**
	 * Compares status against the codes of NEW, BOOKING and BOOKED in that order. Any other value
	 * falls back to NEW's text, so an unmatched code displays as NEW.
	 */
	private String toStatusText(int status) {
		return status == OrderStatus.NEW.getCode() ? OrderStatus.NEW.getText() :
				status == OrderStatus.BOOKING.getCode() ? OrderStatus.BOOKING.getText() :
						status == OrderStatus.BOOKED.getCode() ? OrderStatus.BOOKED.getText() :
								OrderStatus.NEW.getText();
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getStatusText() {
		return statusText;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public int getDealStatus() {
		return dealStatus;
	}

	public MedicalRecord getMedicalRecord() {
		return medicalRecord;
	}

	public Schedule getSchedule() {
		return schedule;
	}

	public DoctorComment getComment() {
		return comment;
	}
}
