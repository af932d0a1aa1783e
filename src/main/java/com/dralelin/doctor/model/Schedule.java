/*
 * Holds one schedule slot read from a JSON object: date, timeRange code, address, consultWay,
 * price and name as strings, plus a period label derived from the code. name can be set but has no
 * getter here.
 */
package com.dralelin.doctor.model;

import java.io.Serializable;

import org.json.JSONObject;

public class Schedule implements Serializable {
    private String scheduleDate;

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    /**
     * A null json returns a schedule with every field null, and keys missing from json become
     * empty strings. timeRange must be set before the period chain, because the chain reads it
     * back through getTimeRange.
     */
    public static Schedule fromJson(JSONObject json) {
        Schedule schedule = new Schedule();
        if (json != null) {
            schedule.setScheduleDate(json.optString("scheduleDate"));
            schedule.setTimeRange(json.optString("timeRange"));
            schedule.setAddress(json.optString("address"));
            // Code "1" maps to the morning label, "2" to the noon label and "3" to the evening
            // label. Any other code, including an empty one, leaves period null.
            if ("1".equals(schedule.getTimeRange())) {
                schedule.setPeriod("上午");
            } else if ("2".equals(schedule.getTimeRange())) {
                schedule.setPeriod("中午");
            } else if ("3".equals(schedule.getTimeRange())) {
                schedule.setPeriod("晚上");
            }
            schedule.setConsultWay(json.optString("consultWay"));
            schedule.setPrice(json.optString("price"));
            schedule.setName(json.optString("name"));
        }
        return schedule;
    }

    public String getTimeRange() {
        return timeRange;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    public String getConsultWay() {
        return consultWay;
    }

    public void setConsultWay(String consultWay) {
        this.consultWay = consultWay;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public String getPeriod() {
        return period;
    }

    private String timeRange;
    private String consultWay;
    private String price;
    private String name;
    private String address;
    private String period;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
