/*
 * Pairs a month string with its repay amount. getKey returns the same month string as getMonth, so
 * groups with the same month share a key.
 */
package com.dralelin.doctor.model;

import java.io.Serializable;

/**
 * One month of bills in the bill list; the month ("yyyy-MM") is also the key of its bills.
 */
public class BillGroup implements Serializable {
	private String month;
	private String repayMoney;

	public BillGroup(String month, String repayMoney) {
		this.month = month;
		this.repayMoney = repayMoney;
	}

	public String getMonth() {
		return month;
	}

	public String getKey() {
		return month;
	}

	public String getRepayMoney() {
		return repayMoney;
	}
}
