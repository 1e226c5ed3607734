/*
 * Holds six text values describing one department (its code, hospital name, class code, name, info
 * and notice), readable through public fields or through getter and setter pairs that only copy
 * the reference.
 */
package com.solmevio.bean;

import java.io.Serializable;

/**
 * Every field starts null, and the setters store null or empty strings unchanged, so code reading
 * departInfo or departNotice must handle null.
 */
public class DepartDetailBean implements Serializable {
    public String departCode;
    public String hospName;
    public String classCode;
    public String departName;
    public String departInfo;
    public String departNotice;

    public String getDepartCode() {
        return departCode;
    }

    public void setDepartCode(String departCode) {
        this.departCode = departCode;
    }

    public String getHospName() {
        return hospName;
    }

    public void setHospName(String hospName) {
        this.hospName = hospName;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getDepartInfo() {
        return departInfo;
    }

    public void setDepartInfo(String departInfo) {
        this.departInfo = departInfo;
    }

    public String getDepartNotice() {
        return departNotice;
    }

    public void setDepartNotice(String departNotice) {
        this.departNotice = departNotice;
    }
}
