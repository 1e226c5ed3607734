/*
 * Holds one schedule entry for a doctor: a name, a date, a half-day marker, a resource code, an
 * availability value and a time period, all as text.
 */
package com.solmevio.bean;

import java.io.Serializable;

public class DoctorResourseBean implements Serializable{
    public String doctorResourseName;

    public String scheduleDate;//日期
    public String amPm;
    /**
     * The same field name appears in ApplyAppointmentBean, HistoryOrderBean and
     * OrderDetailResponseBean; nothing in these classes enforces that the values refer to the same
     * code.
     */
    public String resourceCode;
    /**
     * available is a string, not a boolean or a count, so its meaning rests on whatever values the
     * code filling it uses; an unset bean reports null.
     */
    public String available;
    public String appointPeriod;//时间段

    public String getDoctorResourseName() {
        return doctorResourseName;
    }

    public void setDoctorResourseName(String doctorResourseName) {
        this.doctorResourseName = doctorResourseName;
    }
    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getAmPm() {
        return amPm;
    }

    public void setAmPm(String amPm) {
        this.amPm = amPm;
    }

    public String getResourceCode() {
        return resourceCode;
    }

    public void setResourceCode(String resourceCode) {
        this.resourceCode = resourceCode;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getAppointPeriod() {
        return appointPeriod;
    }

    public void setAppointPeriod(String appointPeriod) {
        this.appointPeriod = appointPeriod;
    }


}
