/*
 * One bookable slot of a schedule day, read by parse from a JSON object; DaySchedule stores these
 * keyed by the integer form of timeRange.
 */
package com.dralelin.doctor.model;

import org.json.JSONObject;

public class ScheduleSlot {
	private String scheduleId;
	/**
	 * String form of the slot's time range; the map key in DaySchedule comes from the same JSON
	 * value through optInt.
	 */
	private String timeRange;
	/**
	 * Kept as the raw string from JSON, not as a boolean, so callers compare its text.
	 */
	private String disabled;
	private int acceptCount;
	private int bookedCount;
	/**
	 * Read directly from "remain"; it is not derived from acceptCount and bookedCount here.
	 */
	private int remain;
    private String address;
    private String addressId;

    public ScheduleSlot() {
		// empty
	}

	/**
	 * A null object gives a slot with null strings and zero counts. Otherwise missing string keys
	 * give "" and missing counts give 0.
	 */
	public static ScheduleSlot parse(JSONObject jo) {
		ScheduleSlot m = new ScheduleSlot();
		if (jo != null) {
			m.setScheduleId(jo.optString("scheduleId"));
			m.setTimeRange(jo.optString("timeRange"));
			m.setAcceptCount(jo.optInt("acceptCount"));
			m.setBookedCount(jo.optInt("bookedCount"));
			m.setRemain(jo.optInt("remain"));
			m.setDisabled(jo.optString("disabled"));
            m.setAddress(jo.optString("address"));
            m.setAddressId(jo.optString("addressId"));
		}

		return m;
	}

	public void setScheduleId(String scheduleId) {
		this.scheduleId = scheduleId;
	}

	public String getTimeRange() {
		return timeRange;
	}

	public void setTimeRange(String timeRange) {
		this.timeRange = timeRange;
	}

	public String getDisabled() {
		return disabled;
	}

	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}

	public int getAcceptCount() {
		return acceptCount;
	}

	public void setAcceptCount(int acceptCount) {
		this.acceptCount = acceptCount;
	}

	public int getBookedCount() {
		return bookedCount;
	}

	public void setBookedCount(int bookedCount) {
		this.bookedCount = bookedCount;
	}

	public int getRemain() {
		return remain;
	}

	public void setRemain(int remain) {
		this.remain = remain;
	}

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
}
