/*
 * Plain serializable holder of a city's code and name as strings. Both fields are public, so they
 * can be set directly and stay null until set.
 */
package com.solmevio.bean;

import java.io.Serializable;

/**
 * One city of a province, by code and name.
 */
public class CityBean implements Serializable {
    public String cityCode;
    public String cityName;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
