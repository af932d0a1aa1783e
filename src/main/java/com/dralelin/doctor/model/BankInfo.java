/*
 * Serializable bank entry of a code and a name, with a helper that turns a JSON array of such
 * objects into a list.
 */
package com.dralelin.doctor.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankInfo implements Serializable {
	private String bankCode;
	private String bankName;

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

	public BankInfo() {

	}

	public BankInfo(String bankCode, String bankName) {
		this.bankCode = bankCode;
		this.bankName = bankName;
	}

	/**
	 * Returns null for a null array but an empty list for an empty one. Missing keys become empty
	 * strings, and a non-object element throws JSONException to the caller.
	 */
	public static List parseList(JSONArray src) throws JSONException {
		List list = null;
		if (src != null) {
			list = new ArrayList();
			for (int i = 0; i < src.length(); i++) {
				JSONObject jo = src.getJSONObject(i);
				BankInfo item = new BankInfo();
				item.setBankCode(jo.optString("bankCode"));
				item.setBankName(jo.optString("bankName"));

				list.add(item);
			}
		}

		return list;
	}
}
