package com.solmevio.bean;

import java.io.Serializable;

/**
 * Doctor whose detail is asked for, with the hospital and department it was picked in.
 */
public class DoctorDetailExtralBean implements Serializable {
    /**
     * Hospital and department are carried by name, and only the doctor by code.
     */
    public String hospName;
    public String departName;
    public String doctorCode;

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

    public String getDoctorCode() {
        return doctorCode;
    }

    public void setDoctorCode(String doctorCode) {
        this.doctorCode = doctorCode;
    }
}
