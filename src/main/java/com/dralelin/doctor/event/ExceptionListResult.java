/*
 * Parses a list of exception codes and names into ExceptionItem key/value pairs. errorCode 0 means
 * success and fills the list; any other code stores errorMsg instead.
 */
package com.dralelin.doctor.event;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dralelin.doctor.model.ExceptionItem;

public class ExceptionListResult implements Serializable {

	private boolean success;
	private int errorCode;
	private String errorMsg;
	private List<ExceptionItem> exceptions;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public List<ExceptionItem> getExceptions() {
		return exceptions;
	}

	public ExceptionListResult() {
	}

	/**
	 * On success, exceptions is an empty list rather than null when dataList is missing or empty.
	 * On a non-zero code or a malformed string, exceptions stays null and success stays false.
	 */
	public ExceptionListResult(String jsonString) {
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			errorCode = jsonObject.optInt("errorCode");
			if (errorCode == 0) {
				success = true;
				JSONArray jsonArray = jsonObject.optJSONArray("dataList");
				exceptions = new ArrayList<>();
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject item = jsonArray.optJSONObject(i);
						ExceptionItem exceptionItem = new ExceptionItem();
						// exceptionCode becomes the key and exceptionName the value, so
						// {"exceptionCode":"E1","exceptionName":"Late"} gives key E1 and value
						// Late.
						exceptionItem.setKey(item.optString("exceptionCode"));
						exceptionItem.setValue(item.optString("exceptionName"));
						exceptions.add(exceptionItem);
					}
				}
			} else {
				success = false;
				errorMsg = jsonObject.optString("errorMsg");
			}
		} catch (JSONException e) {
		}
	}
}
