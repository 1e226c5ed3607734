/*
 * Holds one partner hospital's code, its name and a single message text, as public String fields
 * that can be read or set either directly or through the matching getters and setters.
 */
package com.solmevio.bean;

import java.io.Serializable;

/**
 * Message (notice or location) of a partner hospital.
 */
public class PartnerHospMsgBean implements Serializable {
    public String hospCode;
    public String hospName;
    public String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
