/*
 * Holds the filters of an order search as sixteen public string fields, each null until set. They
 * cover the order, the hospital, department and doctor, the patient and card, the channel and
 * state, and two date ranges. No field is checked, so the caller decides which filters to fill and
 * in what format.
 */
package com.solmevio.bean;

import java.io.Serializable;

/**
 * Search conditions for booked orders.
 */
public class OrderBean implements Serializable {
    /**
     * Being Serializable with no serialVersionUID declared, the stream id follows the class shape,
     * so adding, removing or renaming a field breaks reading objects written before.
     */
    public String orderNo;
    public String hospCode;
    public String patientName;
    public String serviceNumber;
    public String patientNumber;
    public String cardType;
    public String cardNumber;
    /**
     * The hospital is given both by code above and by name here, and nothing keeps the two
     * consistent.
     */
    public String hospName;
    public String departName;
    public String doctorName;
    /**
     * Schedule start and end form one range, and order start and end form another. Nothing checks
     * that a start comes before its end, and the dates are plain strings, so their format is up to
     * the caller.
     */
    public String scheduleStartDate;
    public String scheduleEndDate;
    public String channel;
    /**
     * The order state is a free string, and no allowed values are checked.
     */
    public String orderState;
    public String orderStartDate;
    public String orderEndDate;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getHospCode() {
        return hospCode;
    }

    public void setHospCode(String hospCode) {
        this.hospCode = hospCode;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getServiceNumber() {
        return serviceNumber;
    }

    public void setServiceNumber(String serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    public String getPatientNumber() {
        return patientNumber;
    }

    public void setPatientNumber(String patientNumber) {
        this.patientNumber = patientNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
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

    public String getScheduleStartDate() {
        return scheduleStartDate;
    }

    public void setScheduleStartDate(String scheduleStartDate) {
        this.scheduleStartDate = scheduleStartDate;
    }

    public String getScheduleEndDate() {
        return scheduleEndDate;
    }

    public void setScheduleEndDate(String scheduleEndDate) {
        this.scheduleEndDate = scheduleEndDate;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderStartDate() {
        return orderStartDate;
    }

    public void setOrderStartDate(String orderStartDate) {
        this.orderStartDate = orderStartDate;
    }

    public String getOrderEndDate() {
        return orderEndDate;
    }

    public void setOrderEndDate(String orderEndDate) {
        this.orderEndDate = orderEndDate;
    }
}
