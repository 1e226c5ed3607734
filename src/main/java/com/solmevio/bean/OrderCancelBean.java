/*
 * Carries the two text values a cancellation request needs, an order number and a patient number,
 * with plain accessors and no checks.
 */
package com.solmevio.bean;

import java.io.Serializable;

public class OrderCancelBean implements Serializable {
    public String orderNo;
    public String patientNumber;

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


}
