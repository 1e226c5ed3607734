/*
 * Describes a query for one doctor's slots: the hospital, department and doctor by name, the
 * doctor's code, and a start and an end date. Every field is a public String with a getter and
 * setter. The dates stay as text, for example 2027-3-8 as typed on the booking screen, without
 * zero padding.
 */
package com.solmevio.bean;

import java.io.Serializable;

/**
 * Query for a doctor's slots between a start and an end date.
 */
public class SelectResourseBean implements Serializable {
    public String hospName;
    public String departName;
    public String doctorName;
    /**
     * The code, not the name, is what identifies the doctor. The booking screens hold "0" while a
     * placeholder entry is chosen instead of a real doctor.
     */
    public String doctorCode;
    /**
     * Neither date is parsed here, so this class does not catch an end date earlier than the start
     * or an empty date.
     */
    public String startDate;
    public String endDate;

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

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
