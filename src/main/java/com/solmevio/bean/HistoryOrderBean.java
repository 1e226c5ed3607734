/*
 * Holds one past appointment order as twenty text fields: hisNo, channel, patient code, name,
 * mobile and card, serial and order numbers, schedule date, half-day, period and time, place,
 * cancellation deadline, resource and doctor codes, a status, and a doctor name, expiry date and
 * title. Each field is public and mirrored by a getter and setter that only copy the reference, so
 * there is no validation, defaulting or derived state.
 */
package com.solmevio.bean;

import java.io.Serializable;

public class HistoryOrderBean implements Serializable {
    public String hisNo;
    public String channel;
    public String patientCode;
    public String amPm;
    /**
     * card and patientMobile are stored as given; nothing here masks or formats them, so anything
     * that logs or displays the bean shows them in full.
     */
    public String card;
    public String serialNo;
    /**
     * time, scheduleDate, amPm and appointPeriod are four separate strings; combining them into
     * one moment is left to callers, and none is checked for format.
     */
    public String time;
    /**
     * cancelDeadline is text, so deciding whether an order can still be cancelled needs parsing
     * elsewhere; a null or empty value gives no deadline to compare against.
     */
    public String cancelDeadline;
    public String resourceCode;
    public String place;
    public String scheduleDate;
    public String doctorCode;
    /**
     * statusApplay keeps this spelling in its accessors, so the bean property is statusApplay; its
     * values are free text with no set of allowed codes defined here.
     */
    public String statusApplay;
    public String patientMobile;
    public String orderNo;
    public String patientName;
    public String appointPeriod;

    /**
     * doctorName, expDate and title sit apart from the other fields but behave the same way: plain
     * text, null until set.
     */
    public String doctorName;
    public String expDate;
    public String title;

    public String getHisNo() {
        return hisNo;
    }

    public void setHisNo(String hisNo) {
        this.hisNo = hisNo;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getPatientCode() {
        return patientCode;
    }

    public void setPatientCode(String patientCode) {
        this.patientCode = patientCode;
    }

    public String getAmPm() {
        return amPm;
    }

    public void setAmPm(String amPm) {
        this.amPm = amPm;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCancelDeadline() {
        return cancelDeadline;
    }

    public void setCancelDeadline(String cancelDeadline) {
        this.cancelDeadline = cancelDeadline;
    }

    public String getResourceCode() {
        return resourceCode;
    }

    public void setResourceCode(String resourceCode) {
        this.resourceCode = resourceCode;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getDoctorCode() {
        return doctorCode;
    }

    public void setDoctorCode(String doctorCode) {
        this.doctorCode = doctorCode;
    }

    public String getStatusApplay() {
        return statusApplay;
    }

    public void setStatusApplay(String statusApplay) {
        this.statusApplay = statusApplay;
    }

    public String getPatientMobile() {
        return patientMobile;
    }

    public void setPatientMobile(String patientMobile) {
        this.patientMobile = patientMobile;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getAppointPeriod() {
        return appointPeriod;
    }

    public void setAppointPeriod(String appointPeriod) {
        this.appointPeriod = appointPeriod;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
