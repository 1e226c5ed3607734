/*
 * Plain serializable holder of a doctor's code and name as public strings, null until set;
 * DoctorListAdapter writes both into each row.
 */
package com.solmevio.bean;

import java.io.Serializable;

/**
 * One doctor of a department, by code and name.
 */
public class DoctorBean implements Serializable {
    public String doctorCode;
    public String doctorName;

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
}
