/*
 * Holds the details of one appointment order as fourteen text fields (order and patient numbers;
 * patient, hospital, department and doctor names; doctor code, fee, half-day, resource code,
 * period, schedule date, card and order state) on top of whatever DiscribeBean contributes. The
 * accessors copy references only; they appear in a different order from the fields, which has no
 * effect on behaviour.
 */
package com.solmevio.bean;

import java.io.Serializable;

/**
 * If DiscribeBean already implements Serializable this declaration adds nothing; if it does not,
 * its fields are skipped when serializing and it needs an accessible no-argument constructor for
 * the object to be read back.
 */
public class OrderDetailResponseBean extends DiscribeBean implements Serializable {

    public String orderNo;
    public String patientName;
    public String patientNumber;
    public String hospName;
    public String departName;
    public String doctorName;
    public String doctorCode;
    /**
     * fee is text, as doctorFee is in DoctorDetailBean; no numeric parsing or currency handling
     * happens here.
     */
    public String fee;
    public String amPm;
    public String resourceCode;
    public String appointPeriod;
    public String scheduleDate;
    public String card;
    /**
     * orderState is free text; no allowed values are defined here, and it is a separate field from
     * the statusApplay that HistoryOrderBean uses.
     */
    public String orderState;

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getHospName() {
        return hospName;
    }

    public void setHospName(String hospName) {
        this.hospName = hospName;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorCode() {
        return doctorCode;
    }

    public void setDoctorCode(String doctorCode) {
        this.doctorCode = doctorCode;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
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

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPatientNumber() {
        return patientNumber;
    }

    public void setPatientNumber(String patientNumber) {
        this.patientNumber = patientNumber;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }
}
