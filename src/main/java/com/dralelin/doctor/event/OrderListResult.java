/*
 * Parses a page of orders into Appointment models, tagged with a caller-supplied type. errorCode 0
 * marks success and fills count and orders; other codes store errorMsg. toString prints every
 * field.
 */
package com.dralelin.doctor.event;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dralelin.doctor.model.Appointment;

public class OrderListResult {

	private int type;
	private boolean success;
	private int errorCode;
	private String errorMsg;
	private int count;
	private List<Appointment> orders;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<Appointment> getOrders() {
		return orders;
	}

	public void setOrders(List<Appointment> orders) {
		this.orders = orders;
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

	public OrderListResult() {
	}

	public OrderListResult(String jsonString, int type) {
		// type is set before the try block, so it is kept even when the string cannot be parsed.
		this.type = type;
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			errorCode = jsonObject.optInt("errorCode");
			if (errorCode == 0) {
				success = true;
				// count is taken from the reply, not from the orders array, so it can differ from
				// orders.size().
				count = jsonObject.optInt("count");
				JSONArray jsonArray = jsonObject.optJSONArray("orders");
				// On success, orders is an empty list and never null, even if the orders array is
				// missing. Appointment.fromJson converts the elements one by one, in array order.
				orders = new ArrayList<>();
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						orders.add(Appointment.fromJson(jsonArray.optJSONObject(i)));
					}
				}
			} else {
				success = false;
				errorMsg = jsonObject.optString("errorMsg");
			}
		} catch (JSONException e) {
		}
	}

	@Override
	public String toString() {
		return "OrderListEvent{" +
				"errorCode=" + errorCode +
				", isSuccess=" + success +
				", errorMsg='" + errorMsg + '\'' +
				", count=" + count +
				", models=" + orders +
				", type=" + type +
				'}';
	}
}
