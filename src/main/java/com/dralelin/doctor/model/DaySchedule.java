/*
 * One day of a schedule: parse reads the two date strings and turns the "schedule" array into a
 * map of ScheduleSlot objects.
 */
package com.dralelin.doctor.model;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DaySchedule {
	private String scheduleDate;
	private String date;
	// slots keyed by timeRange; the first slot seen for a timeRange is kept
	Map slots;

	public DaySchedule() {
		// empty
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public Map getSlots() {
		return slots;
	}

	public void setScheduleDate(String scheduleDate) {
		this.scheduleDate = scheduleDate;
	}

	/**
	 * A null object gives an empty DaySchedule with a null slot map; a missing "schedule" array
	 * makes getJSONArray throw JSONException to the caller.
	 */
	public static DaySchedule parse(JSONObject jo) throws JSONException {
		DaySchedule m = new DaySchedule();
		if (jo != null) {
			m.setScheduleDate(jo.optString("scheduleDate"));
			m.setDate(jo.optString("date"));

			m.slots = new HashMap();
			JSONArray jaSchedule = jo.getJSONArray("schedule");
			if (jaSchedule != null && jaSchedule.length() > 0) {
				for (int i = 0; i < jaSchedule.length(); i++) {
					JSONObject joSchedule = jaSchedule.getJSONObject(i);
					// Keys are Integer values from optInt, so a non-numeric timeRange maps to 0.
					// Lookups must use an Integer, not the String kept in ScheduleSlot.
					if(!m.slots.containsKey(joSchedule.optInt("timeRange"))) {
						m.slots.put(joSchedule.optInt("timeRange"), ScheduleSlot.parse(joSchedule));
					}
				}
			}
		}

		return m;
	}

	public String getScheduleDate() {
		return scheduleDate;
	}

}
