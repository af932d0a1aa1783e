/*
 * Serializable record of one vital-sign measurement, with fields such as shrink and diastolic
 * values, temperature, saturation, heart and breath rate, steps with target and stars, and glu
 * value and type. parseList maps each element of a JSON array to a new record. Most numbers come
 * from optInt, so missing keys become 0, while temp, gluValue and gluType are parsed from strings.
 */
package com.dralelin.doctor.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 体征根据时间列表
 * 
 */
public class VitalSignRecord implements Serializable {
	private int signType;
	private String signName;
	/**
	 * Filled from the JSON key "id".
	 */
	private String recordId;
	private int sort;
	private int color;
	private String launchDateTime;
	private int state;
	/**
	 * Filled from the JSON key "shrinkVal"; diastolicValue likewise comes from "diastolicVal".
	 */
	private int shrinkValue;
	private int diastolicValue;
	private float temp;
	private int saturation;
	private int heartRate;
	private int breathRate;
	private int step;
	private int target;
	private int finishPercent;
	/**
	 * Read with optBoolean from the key "is_task_today"; a missing key gives false.
	 */
	private boolean taskToday;
	private int targetStar;
	private int finishStar;
	private float gluValue;
	private int gluType;
	private int validType;

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public float getGluValue() {
		return gluValue;
	}

	public void setGluValue(float gluValue) {
		this.gluValue = gluValue;
	}

	public void setGluType(int gluType) {
		this.gluType = gluType;
	}

	public int getValidType() {
		return validType;
	}

	public void setValidType(int validType) {
		this.validType = validType;
	}

	public void setLaunchDateTime(String launchDateTime) {
		this.launchDateTime = launchDateTime;
	}

	public int getSignType() {
		return signType;
	}

	public void setSignType(int signType) {
		this.signType = signType;
	}

	public String getSignName() {
		return signName;
	}

	public void setSignName(String signName) {
		this.signName = signName;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public String getLaunchDateTime() {
		return launchDateTime;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getState() {
		return state;
	}

	public void setShrinkValue(int shrinkValue) {
		this.shrinkValue = shrinkValue;
	}

	public int getShrinkValue() {
		return shrinkValue;
	}

	public void setDiastolicValue(int diastolicValue) {
		this.diastolicValue = diastolicValue;
	}

	public int getDiastolicValue() {
		return diastolicValue;
	}

	public void setSaturation(int saturation) {
		this.saturation = saturation;
	}

	public float getTemp() {
		return temp;
	}

	public void setTemp(float temp) {
		this.temp = temp;
	}

	public void setHeartRate(int heartRate) {
		this.heartRate = heartRate;
	}



	public int getSaturation() {
		return saturation;
	}

	public void setBreathRate(int breathRate) {
		this.breathRate = breathRate;
	}

	public int getHeartRate() {
		return heartRate;
	}

	public void setStep(int step) {
		this.step = step;
	}

	public int getBreathRate() {
		return breathRate;
	}

	public void setTarget(int target) {
		this.target = target;
	}

	public int getStep() {
		return step;
	}

	public void setFinishPercent(int finishPercent) {
		this.finishPercent = finishPercent;
	}

	public void setTargetStar(int targetStar) {
		this.targetStar = targetStar;
	}

	public void setTaskToday(boolean taskToday) {
		this.taskToday = taskToday;
	}

	public void setFinishStar(int finishStar) {
		this.finishStar = finishStar;
	}

	public VitalSignRecord() {

	}

	/**
	 * An instance method that never reads this object's fields: it returns new records and leaves
	 * the receiver unchanged. src must not be null, and a non-object element throws JSONException.
	 */
	public List parseList(JSONArray src) throws JSONException {
		List list = new ArrayList();
		for (int i = 0; i < src.length(); i++) {
			VitalSignRecord item = new VitalSignRecord();
			JSONObject jo = src.getJSONObject(i);
			// Each record is filled only from its own element, so the list keeps the array's
			// order.
			item.setValidType(jo.optInt("validType"));
			item.setSignType(jo.optInt("signType"));
			item.setSignName(jo.optString("signName"));
			item.setRecordId(jo.optString("id"));
			item.setSort(jo.optInt("sort"));
			item.setColor(jo.optInt("color"));
			item.setLaunchDateTime(jo.optString("launchDateTime"));
			item.setState(jo.optInt("state"));
			item.setShrinkValue(jo.optInt("shrinkVal"));
			item.setDiastolicValue(jo.optInt("diastolicVal"));
			// An empty or missing temp gives 0.0f, and text such as "36.5" becomes 36.5f.
			// Non-numeric text throws NumberFormatException, which is not a JSONException and ends
			// the whole call.
			item.setTemp( jo.optString("temp").equals("")?0.0f:Float.parseFloat(jo.optString("temp")));
			item.setSaturation(jo.optInt("saturation"));
			item.setHeartRate(jo.optInt("heartRate"));
			item.setBreathRate(jo.optInt("breathRate"));
			item.setStep(jo.optInt("step"));
			item.setTarget(jo.optInt("target"));
			item.setFinishPercent(jo.optInt("finishPercent"));
			item.setTaskToday(jo.optBoolean("is_task_today"));
			item.setTargetStar(jo.optInt("targetStar"));
			item.setFinishStar(jo.optInt("finishStar"));
			// gluValue follows the same rule as temp: "" gives 0.0f and "5.6" gives 5.6f.
			item.setGluValue(jo.optString("gluValue").equals("")?0.0f: Float.parseFloat(jo.optString("gluValue")));
			// gluType must be integer text: "2" gives 2 and "" gives 0, while a decimal such as
			// "2.0" throws NumberFormatException.
			item.setGluType(jo.optString("gluType").equals("")?0: Integer.parseInt(jo.optString("gluType")));
			list.add(item);
		}

		return list;
	}

}
