/*
 * Plain serializable holder of a hospital's code and name as public strings, null until set;
 * HospListAdapter writes both into each row.
 */
package com.solmevio.bean;

import java.io.Serializable;

/**
 * One hospital of an area, by code and name.
 */
public class HospBean implements Serializable {
    public String hospCode;
    public String hospName;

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
}
