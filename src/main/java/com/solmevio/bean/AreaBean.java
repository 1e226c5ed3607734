package com.solmevio.bean;

import java.io.Serializable;

/**
 * One area (district) of a city, by code and name.
 */
public class AreaBean implements Serializable {
    /**
     * Code and name are kept apart. AreaAdapter shows only the name.
     */
    public String areaCode;
    public String areaName;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
