/*
 * Keeps one saved card as plain public fields: a numeric id plus type, number, phone and patient
 * name as strings.
 */
package com.solmevio.bean;

import java.io.Serializable;

/**
 * Card kept on the phone, one row of the card table.
 */
public class CardBean implements Serializable {
    /**
     * The id is an int and stays 0 until set, while every string field stays null.
     */
    public int id;
    public String cardType;
    /**
     * The card number is a string, so leading zeros and letters are kept.
     */
    public String cardId;
    public String phone;
    public String patientName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }
}
