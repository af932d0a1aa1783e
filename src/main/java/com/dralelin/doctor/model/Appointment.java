/*
 * Holds one appointment built from a JSON object by fromJson, which copies the string fields and
 * derives a period label from the timeRange code. Every value stays a string except dealStatus, an
 * int that can be set but has no getter here.
 */
package com.dralelin.doctor.model;

import org.json.JSONObject;

public class Appointment {
    private String orderNo;
    private String name;
    private String time;
    private String period;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    private String address;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * A null json returns an appointment with every field null and dealStatus 0. Keys missing from
     * json become empty strings, and a missing dealStatus becomes 0. timeRange must be set before
     * the period chain below, because the chain reads it back through getTimeRange.
     */
    public static Appointment fromJson(JSONObject json) {
        Appointment appointment = new Appointment();
        if (json != null) {
            appointment.setOrderNo(json.optString("orderNo"));
            appointment.setName(json.optString("name"));
            appointment.setTimeRange(json.optString("timeRange"));
            appointment.setAddress(json.optString("address"));
            // Code "1" maps to the morning label, "2" to the afternoon label and "3" to the
            // evening label. Any other code, including the empty string from a missing key, leaves
            // period null.
            if ("1".equals(appointment.getTimeRange())) {
                appointment.setPeriod("上午");
            } else if ("2".equals(appointment.getTimeRange())) {
                appointment.setPeriod("下午");
            } else if ("3".equals(appointment.getTimeRange())) {
                appointment.setPeriod("晚上");
            }
            appointment.setConsultWay(json.optString("consultWay"));
            appointment.setScheduleDate(json.optString("scheduleDate"));
            appointment.setDealStatus(json.optInt("dealStatus"));
            appointment.setTime(json.optString("time"));

        }
        return appointment;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getConsultWay() {
        return consultWay;
    }

    public void setConsultWay(String consultWay) {
        this.consultWay = consultWay;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getTimeRange() {
        return timeRange;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    private String consultWay;

    public void setDealStatus(int dealStatus) {
        this.dealStatus = dealStatus;
    }

    private String scheduleDate;
    private String timeRange;
    private int dealStatus;

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
