/*
 * Serializable bill line holding the time, name, status and amount as the server sends them, plus
 * a derived year-month label. parseList builds the items from a JSON array and computes each month
 * from the millisecond timestamp in billTime. A bad timestamp fails the whole list.
 */
package com.dralelin.doctor.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillItem implements Serializable {
	private String billTime;
	private String billName;
	private String statusType;
	private String money;
    private String month;

    public String getBillTime() {
		return billTime;
	}

	public void setBillTime(String billTime) {
		this.billTime = billTime;
	}

	public String getBillName() {
		return billName;
	}

	public void setBillName(String billName) {
		this.billName = billName;
	}

	public String getStatusType() {
		return statusType;
	}

	public void setStatusType(String statusType) {
		this.statusType = statusType;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
    /**
     * Treats time as epoch milliseconds and formats it in the device's default time zone, so the
     * month label can differ by zone near a month boundary.
     */
    private static String formatTimestamp(String time){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        // Throws NumberFormatException on an empty or non-numeric time; parseList reports it
        // as a JSONException.
        Long lt = Long.parseLong(time);
        Date date = new Date(lt);
        return sdf.format(date);
    }
    /**
     * Returns null, not an empty list, for a null or empty array. The raw billTime string is
     * stored unchanged beside the derived month.
     */
    public static List parseList(JSONArray src) throws JSONException {
		List list = null;
		if (src != null && src.length() != 0) {
			list = new ArrayList();
			for (int i = 0; i < src.length(); i++) {
				JSONObject jo = src.getJSONObject(i);
				BillItem item = new BillItem();
                String billmonth;
                try {
                    billmonth = formatTimestamp(jo.optString("billTime"));
                } catch (NumberFormatException e) {
                    throw new JSONException("Invalid billTime: " + jo.optString("billTime"));
                }
                // The first seven characters of the formatted value are the four-digit year, a
                // dash and the two-digit month, so each item gets a "yyyy-MM" label.
                String month = billmonth.substring(0,7);
                item.setMonth(month);
				item.setBillTime(jo.optString("billTime"));
				item.setBillName(jo.optString("billName"));
				item.setStatusType(jo.optString("statusType"));
				item.setMoney(jo.optString("money"));
				list.add(item);
			}
		}

		return list;
	}
}
