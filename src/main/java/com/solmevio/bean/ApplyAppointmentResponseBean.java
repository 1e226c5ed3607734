/*
 * Holds thirteen public string fields on top of the inherited pair: the doctor, the schedule slot,
 * the order number, the patient, and the channel and card used. Each field starts null, so any
 * field a reply leaves out stays null and callers must check it before use; the getters and
 * setters only read and write the fields.
 */
package com.solmevio.bean;

import java.io.Serializable;

/**
 * Reply of an appointment request. State and description come from DiscribeBean.
 */
public class ApplyAppointmentResponseBean extends DiscribeBean implements Serializable {
    /**
     * Serializable through DiscribeBean as well, so the whole reply, inherited fields included,
     * can go into a Bundle or Intent extra. With no serialVersionUID declared, changing the fields
     * changes the default stream id.
     */
    public String doctorCode;
    public String doctorName;
    /**
     * Dates are kept as strings and no format is checked here, so compare them only in the form
     * the sender uses.
     */
    public String expDate;
    public String scheduleDate;
    /**
     * The half-day marker is a free string, and no allowed values are checked.
     */
    public String amPm;
    public String resourceCode;
    public String appointPeriod;
    public String orderNo;
    public String patientCode;
    public String patientName;
    public String patientMobile;
    public String channel;
    public String card;

    public String getDoctorCode() {
        return doctorCode;
    }

    public void setDoctorCode(String doctorCode) {
        this.doctorCode = doctorCode;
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

    public String getAppointPeriod() {
        return appointPeriod;
    }

    public void setAppointPeriod(String appointPeriod) {
        this.appointPeriod = appointPeriod;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPatientCode() {
        return patientCode;
    }

    public void setPatientCode(String patientCode) {
        this.patientCode = patientCode;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientMobile() {
        return patientMobile;
    }

    public void setPatientMobile(String patientMobile) {
        this.patientMobile = patientMobile;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }
}
