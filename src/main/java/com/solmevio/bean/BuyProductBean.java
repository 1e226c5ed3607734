/*
 * Carries a purchase request made of a member code, a package code and a quantity, all as text.
 */
package com.solmevio.bean;

import java.io.Serializable;

public class BuyProductBean implements Serializable {
    public String memCode;
    public String setmealCode;
    /**
     * Quantity is text; nothing here parses it or rejects zero, negative or non-numeric values.
     */
    public String num;

    public String getMemCode() {
        return memCode;
    }

    public void setMemCode(String memCode) {
        this.memCode = memCode;
    }

    public String getSetmealCode() {
        return setmealCode;
    }

    public void setSetmealCode(String setmealCode) {
        this.setmealCode = setmealCode;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
