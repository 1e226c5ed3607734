/*
 * Holds one province as a code and a display name, both public Strings that can be read or set
 * directly or through getters and setters.
 */
package com.solmevio.bean;

import java.io.Serializable;

/**
 * One province, by code and name.
 */
public class ProvinceBean implements Serializable {
    public String provCode;
    public String provName;

    public String getProvCode() {
        return provCode;
    }

    public void setProvCode(String provCode) {
        this.provCode = provCode;
    }

    public String getProvName() {
        return provName;
    }

    public void setProvName(String provName) {
        this.provName = provName;
    }
}
