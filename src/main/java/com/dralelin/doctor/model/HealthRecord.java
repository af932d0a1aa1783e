/*
 * Turns a JSON array of health measurements into a list of HealthRecord objects, one per element,
 * choosing a parser by an integer type code from 1 to 9. Every parser fills the same common
 * fields: id, type, ownerId and launchDateTime. Each reads state and score from keys that differ
 * by measurement. Each also builds items as a list of Indicator objects giving the name, value and
 * unit to display. The lists are raw: the returned list holds HealthRecord objects and each items
 * list holds Indicator objects. Missing keys become empty strings or 0, but any array element that
 * is not a JSON object makes getJSONObject throw JSONException.
 */
package com.dralelin.doctor.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HealthRecord {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * score is a display string. Most types copy it from the response, but step records compute it
     * as percentage text such as "75.0%".
     */
    private String score;
    /**
     * type holds the code passed to parseList, not a value from the response, so every record in
     * one returned list shares it.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * ownerId is set by every parser but has no getter here.
     */
    private String ownerId;
    private String launchDateTime;

    public String getLaunchDateTime() {
        return launchDateTime;
    }

    public void setLaunchDateTime(String launchDateTime) {
        this.launchDateTime = launchDateTime;
    }

    /**
     * state stays 0 for step records, whose parser never sets it. Urine records use it to choose
     * the displayed result.
     */
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List getItems() {
        return items;
    }

    public void setItems(List items) {
        this.items = items;
    }

    /**
     * Holds Indicator objects in display order, one or two per record depending on type.
     */
    private List items;

    /**
     * Type 1 gives heart rate with breath rate, 2 heart rate alone, 3 saturation with pulse, 4
     * breath rate, 5 temperature, 6 blood pressure, 7 urine, 8 glucose and 9 steps. A null array
     * or an unknown type returns the empty list created first, never null. A JSONException from
     * the chosen parser passes straight through.
     */
    public static List parseList(JSONArray jsonArray, int type) throws JSONException {
        List recordList = new ArrayList();
        if (jsonArray != null) {
            switch (type) {
                case 1:
                    recordList = parseHeartRate(jsonArray, type);
                    break;
                case 2:
                    recordList = parseHeartSign(jsonArray, type);
                    break;
                case 3:
                    recordList = parseSaturation(jsonArray, type);
                    break;
                case 4:
                    recordList = parseBreathRate(jsonArray, type);
                    break;
                case 5:
                    recordList = parseTemperature(jsonArray, type);
                    break;
                case 6:
                    recordList = parseBloodPressure(jsonArray, type);
                    break;
                case 7:
                    recordList = parseUrine(jsonArray, type);
                    break;
                case 8:
                    recordList = parseGlucose(jsonArray, type);
                    break;
                case 9:
                    recordList = parseSteps(jsonArray, type);
                    break;
                default:
                    break;
            }
        }
        return recordList;
    }

    /**
     * Each step record gets two indicators: the count from "step" and the distance from "km".
     * Their labels and units are fixed in code rather than read from the response.
     */
    private static List parseSteps(JSONArray jsonArray, int type) throws JSONException {
        List sportsList = new ArrayList();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                HealthRecord currentRecord = new HealthRecord();
                JSONObject stepsInfo = jsonArray.getJSONObject(i);
                currentRecord.setId(stepsInfo.optString("id"));
                currentRecord.setType(type);
                currentRecord.setOwnerId(stepsInfo.optString("ownerId"));
                currentRecord.setLaunchDateTime(stepsInfo.optString("launchDateTime"));
                List indicatorList = new ArrayList();
                Indicator indicator = new Indicator();
                indicator.setName("运动步数");
                indicator.setValue(stepsInfo.optString("step"));
                indicator.setUnit("步");
                indicatorList.add(indicator);
                Indicator indicator1 = new Indicator();
                indicator1.setName("运动距离");
                indicator1.setValue(stepsInfo.optString("km"));
                indicator1.setUnit("km");
                indicatorList.add(indicator1);
                currentRecord.setItems(indicatorList);
                // Score is the percentage of the step target, one decimal, capped at 100
                int tar = stepsInfo.optInt("target");
                // A target of 0, which is also what a missing "target" key yields, skips the
                // division that would otherwise give Infinity or NaN. That case reports the fixed
                // text "100%" without the ".0" the computed branch produces.
                if (tar == 0) {
                    currentRecord.setScore("100%");
                } else {
                    int realStep = stepsInfo.optInt("step");
                    float score = (float) realStep / tar;
                    score *= 100;
                    // Example: step 3333 and target 10000 give 0.3333, times 100 is 33.33, times
                    // 10 rounds to 333, and divided by 10 is 33.3, shown as "33.3%". Step 15000
                    // against 10000 reaches 150.0 and is capped, shown as "100.0%".
                    score = Math.round(score * 10) / 10f;
                    if (score > 100) {
                        score = 100;
                    }
                    currentRecord.setScore(score + "%");
                }
                sportsList.add(currentRecord);
            }
        }
        return sportsList;
    }

    /**
     * Glucose records carry one indicator labelled by "title" with its value from "gluValue" in
     * mmol/L. The score comes from "gluScore" rather than "score".
     */
    private static List parseGlucose(JSONArray jsonArray, int type) throws JSONException {
        List glucoseList = new ArrayList();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                HealthRecord currentRecord = new HealthRecord();
                JSONObject glucoseInfo = jsonArray.getJSONObject(i);
                currentRecord.setId(glucoseInfo.optString("id"));
                currentRecord.setType(type);
                currentRecord.setOwnerId(glucoseInfo.optString("ownerId"));
                currentRecord.setLaunchDateTime(glucoseInfo.optString("launchDateTime"));
                currentRecord.setState(glucoseInfo.optInt("state"));
                currentRecord.setScore(glucoseInfo.optString("gluScore"));
                List indicatorList = new ArrayList();
                Indicator indicator = new Indicator();
                indicator.setName(glucoseInfo.optString("title"));
                indicator.setValue(glucoseInfo.optString("gluValue"));
                indicator.setUnit("mmol/L");
                indicatorList.add(indicator);
                currentRecord.setItems(indicatorList);
                glucoseList.add(currentRecord);
            }
        }
        return glucoseList;
    }

    /**
     * Urine records carry a single indicator with a fixed label and an empty unit. state and score
     * come from the plain "state" and "score" keys.
     */
    private static List parseUrine(JSONArray jsonArray, int type) throws JSONException {
        List urineList = new ArrayList();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                HealthRecord currentRecord = new HealthRecord();
                JSONObject urineInfo = jsonArray.getJSONObject(i);
                currentRecord.setId(urineInfo.optString("id"));
                currentRecord.setType(type);
                currentRecord.setOwnerId(urineInfo.optString("ownerId"));
                currentRecord.setLaunchDateTime(urineInfo.optString("launchDateTime"));
                currentRecord.setState(urineInfo.optInt("state"));
                currentRecord.setScore(urineInfo.optString("score"));
                List indicatorList = new ArrayList();
                Indicator indicator = new Indicator();
                indicator.setName("尿检");
                // The value is derived, not read. State 0, which is also what a missing "state"
                // key yields, shows the normal label; every other state shows the abnormal one.
                if (currentRecord.getState() == 0) {
                    indicator.setValue("正常");
                } else {
                    indicator.setValue("异常");
                }
                indicator.setUnit("");
                indicatorList.add(indicator);
                currentRecord.setItems(indicatorList);
                urineList.add(currentRecord);
            }
        }
        return urineList;
    }

    /**
     * Blood pressure records carry two indicators in mmHg. The shrinkName/shrinkVal pair comes
     * first, then diastolicName/diastolicVal, and that order is kept in items.
     */
    private static List parseBloodPressure(JSONArray jsonArray, int type) throws JSONException {
        List bloodPressureList = new ArrayList();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                HealthRecord currentRecord = new HealthRecord();
                JSONObject bloodPressureInfo = jsonArray.getJSONObject(i);
                currentRecord.setId(bloodPressureInfo.optString("id"));
                currentRecord.setType(type);
                currentRecord.setOwnerId(bloodPressureInfo.optString("ownerId"));
                currentRecord.setLaunchDateTime(bloodPressureInfo.optString("launchDateTime"));
                currentRecord.setState(bloodPressureInfo.optInt("state"));
                currentRecord.setScore(bloodPressureInfo.optString("score"));
                List indicatorList = new ArrayList();
                Indicator indicator = new Indicator();
                indicator.setName(bloodPressureInfo.optString("shrinkName"));
                indicator.setValue(bloodPressureInfo.optString("shrinkVal"));
                indicator.setUnit("mmHg");
                indicatorList.add(indicator);
                Indicator indicator1 = new Indicator();
                indicator1.setName(bloodPressureInfo.optString("diastolicName"));
                indicator1.setValue(bloodPressureInfo.optString("diastolicVal"));
                indicator1.setUnit("mmHg");
                indicatorList.add(indicator1);
                currentRecord.setItems(indicatorList);
                bloodPressureList.add(currentRecord);
            }
        }
        return bloodPressureList;
    }

    /**
     * Temperature records carry one indicator labelled by "signName" with its value from "temp" in
     * degrees Celsius. state and score use the plain keys.
     */
    private static List parseTemperature(JSONArray jsonArray, int type) throws JSONException {
        List temperatureList = new ArrayList();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                HealthRecord currentRecord = new HealthRecord();
                JSONObject temperatureInfo = jsonArray.getJSONObject(i);
                currentRecord.setId(temperatureInfo.optString("id"));
                currentRecord.setType(type);
                currentRecord.setOwnerId(temperatureInfo.optString("ownerId"));
                currentRecord.setLaunchDateTime(temperatureInfo.optString("launchDateTime"));
                currentRecord.setState(temperatureInfo.optInt("state"));
                currentRecord.setScore(temperatureInfo.optString("score"));
                List indicatorList = new ArrayList();
                Indicator indicator = new Indicator();
                indicator.setName(temperatureInfo.optString("signName"));
                indicator.setValue(temperatureInfo.optString("temp"));
                indicator.setUnit("℃");
                indicatorList.add(indicator);
                currentRecord.setItems(indicatorList);
                temperatureList.add(currentRecord);
            }
        }
        return temperatureList;
    }

    /**
     * Breath rate records take state and score from "breathRateState" and "breathRateScore"
     * instead of the plain keys. They show one per-minute indicator built from breathName and
     * breathRate.
     */
    private static List parseBreathRate(JSONArray jsonArray, int type) throws JSONException {
        List breathRateList = new ArrayList();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                HealthRecord currentRecord = new HealthRecord();
                JSONObject breathInfo = jsonArray.getJSONObject(i);
                currentRecord.setId(breathInfo.optString("id"));
                currentRecord.setType(type);
                currentRecord.setOwnerId(breathInfo.optString("ownerId"));
                currentRecord.setLaunchDateTime(breathInfo.optString("launchDateTime"));
                currentRecord.setState(breathInfo.optInt("breathRateState"));
                currentRecord.setScore(breathInfo.optString("breathRateScore"));
                List indicatorList = new ArrayList();
                Indicator indicator = new Indicator();
                indicator.setName(breathInfo.optString("breathName"));
                indicator.setValue(breathInfo.optString("breathRate"));
                indicator.setUnit("次/分");
                indicatorList.add(indicator);
                currentRecord.setItems(indicatorList);
                breathRateList.add(currentRecord);
            }
        }
        return breathRateList;
    }

    /**
     * Type 2 records show a single heart rate indicator labelled by "signName", using the plain
     * "state" and "score" keys. This differs from type 1, which adds breath rate and uses its own
     * state and score keys.
     */
    private static List parseHeartSign(JSONArray jsonArray, int type) throws JSONException {
        List heartSignList = new ArrayList();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                HealthRecord currentRecord = new HealthRecord();
                JSONObject heartSignInfo = jsonArray.getJSONObject(i);
                currentRecord.setId(heartSignInfo.optString("id"));
                currentRecord.setType(type);
                currentRecord.setOwnerId(heartSignInfo.optString("ownerId"));
                currentRecord.setLaunchDateTime(heartSignInfo.optString("launchDateTime"));
                currentRecord.setState(heartSignInfo.optInt("state"));
                currentRecord.setScore(heartSignInfo.optString("score"));
                List indicatorList = new ArrayList();
                Indicator indicator = new Indicator();
                indicator.setName(heartSignInfo.optString("signName"));
                indicator.setValue(heartSignInfo.optString("heartRate"));
                indicator.setUnit("次/分");
                indicatorList.add(indicator);
                currentRecord.setItems(indicatorList);
                heartSignList.add(currentRecord);
            }
        }
        return heartSignList;
    }

    /**
     * Saturation records read state from "saturationState" but score from the plain "score" key.
     * They show two indicators: saturation in percent, then pulse rate per minute.
     */
    private static List parseSaturation(JSONArray jsonArray, int type) throws JSONException {
        List spo2 = new ArrayList();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                HealthRecord currentRecord = new HealthRecord();
                JSONObject satInfo = jsonArray.getJSONObject(i);
                currentRecord.setId(satInfo.optString("id"));
                currentRecord.setType(type);
                currentRecord.setOwnerId(satInfo.optString("ownerId"));
                currentRecord.setLaunchDateTime(satInfo.optString("launchDateTime"));
                currentRecord.setState(satInfo.optInt("saturationState"));
                currentRecord.setScore(satInfo.optString("score"));
                List indicatorList = new ArrayList();
                Indicator indicator = new Indicator();
                indicator.setName(satInfo.optString("saturationName"));
                indicator.setValue(satInfo.optString("saturation"));
                indicator.setUnit("%");
                indicatorList.add(indicator);
                Indicator indicator2 = new Indicator();
                indicator2.setName(satInfo.optString("pulseName"));
                indicator2.setValue(satInfo.optString("pulseRate"));
                indicator2.setUnit("次/分");
                indicatorList.add(indicator2);
                currentRecord.setItems(indicatorList);
                spo2.add(currentRecord);
            }
        }
        return spo2;
    }

    /**
     * Type 1 records read state from "heartRateState" and score from "ecgScore". They show heart
     * rate, then breath rate, both per minute and each labelled by its own name key.
     */
    private static List parseHeartRate(JSONArray jsonArray, int type) throws JSONException {
        List ecgList = new ArrayList();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                HealthRecord currentRecord = new HealthRecord();
                JSONObject ecgInfo = jsonArray.getJSONObject(i);
                currentRecord.setId(ecgInfo.optString("id"));
                currentRecord.setType(type);
                currentRecord.setOwnerId(ecgInfo.optString("ownerId"));
                currentRecord.setLaunchDateTime(ecgInfo.optString("launchDateTime"));
                currentRecord.setState(ecgInfo.optInt("heartRateState"));
                currentRecord.setScore(ecgInfo.optString("ecgScore"));
                List indicatorList = new ArrayList();
                Indicator indicator = new Indicator();
                indicator.setName(ecgInfo.optString("heartName"));
                indicator.setValue(ecgInfo.optString("heartRate"));
                indicator.setUnit("次/分");
                indicatorList.add(indicator);
                Indicator indicator2 = new Indicator();
                indicator2.setName(ecgInfo.optString("breathName"));
                indicator2.setValue(ecgInfo.optString("breathRate"));
                indicator2.setUnit("次/分");
                indicatorList.add(indicator2);
                currentRecord.setItems(indicatorList);
                ecgList.add(currentRecord);
            }
        }
        return ecgList;
    }
}
