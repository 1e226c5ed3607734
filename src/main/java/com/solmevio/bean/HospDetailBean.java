/*
 * Holds one hospital's detail as eleven public string fields, each null until set. The codes,
 * contact data, grade, text and status are all plain strings with no format or value checks, so
 * callers must handle missing or oddly formatted values.
 */
package com.solmevio.bean;

import java.io.Serializable;

/**
 * Detail of one hospital: address, contacts, grade and introduction.
 */
public class HospDetailBean implements Serializable {
    /**
     * Being Serializable with no serialVersionUID declared, the stream id follows the class shape,
     * so adding, removing or renaming a field breaks reading objects written before.
     */
    public String hospCode;
    public String hospName;
    public String areaCode;
    public String address;
    /**
     * Telephone and zip code are strings, so leading zeros and separators are kept as given.
     */
    public String telephone;
    public String zipCode;
    /**
     * The grade is text, not a number, so it can't be ordered numerically without parsing.
     */
    public String grade;
    public String hospInfo;
    public String website;
    public String guide;
    public String status;

    public String getHospCode() {
        return hospCode;
    }

    public void setHospCode(String hospCode) {
        this.hospCode = hospCode;
    }

    public String getHospName() {
        return hospName;
    }

    public void setHospName(String hospName) {
        this.hospName = hospName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getHospInfo() {
        return hospInfo;
    }

    public void setHospInfo(String hospInfo) {
        this.hospInfo = hospInfo;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setGuide(String guide) {
        this.guide = guide;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
