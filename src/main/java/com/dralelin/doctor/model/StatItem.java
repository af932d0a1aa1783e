/*
 * Plain holder for one status statistic, with fields matching the JSON object shown below. It has
 * no parser of its own, and all values stay 0 or null until their setters are called.
 */
package com.dralelin.doctor.model;

/** 特殊状态统计项
 */
public class StatItem {
	// {
	// "count": 0,
	// "name": "待确认",
	// "status": 1,
	// "total": 0,
	// "rank": 9
	// },
	private int status;
	private String name;
	private int count;
	private int total;
	private int rank;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

}
