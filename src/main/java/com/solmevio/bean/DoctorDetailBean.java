/*
 * Holds seven text values describing a doctor for display: name, sex, title, fee, specialty, a
 * popularity value and a display priority, each with a plain getter and setter.
 */
package com.solmevio.bean;

/**
 * Doctor profile. This is the only bean in this package that does not implement Serializable, so
 * it cannot travel wherever the others are serialized.
 */
public class DoctorDetailBean {

   public String doctorName;
    /**
     * doctoSex keeps this spelling in getDoctoSex and setDoctoSex, so the bean property is
     * doctoSex; renaming only the field would split it from its accessors.
     */
    public String doctoSex;//医生性别
    public String doctorTitle;//医生职称
    /**
     * The fee is a string; no currency, scale or numeric check is applied here.
     */
    public String doctorFee;//医生挂号费用
    public String doctorSpecialty;//医生擅长
    public String doctorHot;//医生热度
    /**
     * Heat and priority are strings, so sorting on them compares text: "10" sorts before "9"
     * unless both are parsed as numbers first.
     */
    public String doctorPriority;//医生显示优先级

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctoSex() {
        return doctoSex;
    }

    public void setDoctoSex(String doctoSex) {
        this.doctoSex = doctoSex;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public String getDoctorFee() {
        return doctorFee;
    }

    public void setDoctorFee(String doctorFee) {
        this.doctorFee = doctorFee;
    }

    public String getDoctorSpecialty() {
        return doctorSpecialty;
    }

    public void setDoctorSpecialty(String doctorSpecialty) {
        this.doctorSpecialty = doctorSpecialty;
    }

    public String getDoctorHot() {
        return doctorHot;
    }

    public void setDoctorHot(String doctorHot) {
        this.doctorHot = doctorHot;
    }

    public String getDoctorPriority() {
        return doctorPriority;
    }

    public void setDoctorPriority(String doctorPriority) {
        this.doctorPriority = doctorPriority;
    }
}
