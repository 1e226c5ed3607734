/*
 * Carries the eight fields of a registration as plain public strings, each null until set. No
 * field is checked, so length, format and required values must be enforced before sending.
 */
package com.solmevio.bean;

import java.io.Serializable;

/**
 * Member registration request.
 */
public class MemberRegisterBean implements Serializable {
    public String memName;
    /**
     * Sex is a free string, and no allowed values are checked.
     */
    public String memSex;
    /**
     * The birthday is a string, so its date format is whatever the caller puts in.
     */
    public String memBirthday;
    public String cardType;
    public String memCard;
    public String mobile;
    public String userName;
    /**
     * The password is kept as given in a plain field and goes into any serialized form of this
     * object along with the rest.
     */
    public String userPass;

    public String getMemName() {
        return memName;
    }

    public void setMemName(String memName) {
        this.memName = memName;
    }

    public String getMemSex() {
        return memSex;
    }

    public void setMemSex(String memSex) {
        this.memSex = memSex;
    }

    public String getMemBirthday() {
        return memBirthday;
    }

    public void setMemBirthday(String memBirthday) {
        this.memBirthday = memBirthday;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getMemCard() {
        return memCard;
    }

    public void setMemCard(String memCard) {
        this.memCard = memCard;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPass() {
        return userPass;
    }

    public void setUserPass(String userPass) {
        this.userPass = userPass;
    }
}
