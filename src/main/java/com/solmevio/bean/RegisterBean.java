/*
 * Carries the details of a patient registration as plain text: the patient's name, sex, card type
 * and number, birth date, phone, address, social card, guardian contact, email and a search
 * string. Every field is a public String with a matching getter and setter, so a value set either
 * way is the same value. Nothing is parsed, trimmed or checked here, so a blank or malformed value
 * is stored as given. Rules such as the 18-character ID number are kept by the registration
 * screen, which refuses a 17-character number before anything is sent.
 */
package com.solmevio.bean;

import java.io.Serializable;

/**
 * Patient registration request.
 */
public class RegisterBean implements Serializable {
    /**
     * A code supplied by the caller; no format is enforced here.
     */
    public String channelMemberCode;
    public String patientName;
    public String patientSex;
    public String cardType;
    /**
     * The card number as typed, so leading zeros and letters are kept exactly.
     */
    public String card;
    /**
     * The birth date is held as text, for example 1990-01-01. It is not turned into a date, so an
     * impossible date passes through unchanged.
     */
    public String birthDate;
    public String patientPhone;
    public String address;
    public String socialCard;
    /**
     * The three guardian fields are independent. Any of them may be null or blank whatever the
     * others hold.
     */
    public String guarDianPerson;
    public String guarDianPhone;
    public String guarDianCard;
    public String email;
    /**
     * Serializable with only String fields, so a whole instance can be put into an Intent or
     * Bundle and read back.
     */
    public String searchString;

    public String getChannelMemberCode() {
        return channelMemberCode;
    }

    public void setChannelMemberCode(String channelMemberCode) {
        this.channelMemberCode = channelMemberCode;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSocialCard() {
        return socialCard;
    }

    public void setSocialCard(String socialCard) {
        this.socialCard = socialCard;
    }

    public String getGuarDianPerson() {
        return guarDianPerson;
    }

    public void setGuarDianPerson(String guarDianPerson) {
        this.guarDianPerson = guarDianPerson;
    }

    public String getGuarDianPhone() {
        return guarDianPhone;
    }

    public void setGuarDianPhone(String guarDianPhone) {
        this.guarDianPhone = guarDianPhone;
    }

    public String getGuarDianCard() {
        return guarDianCard;
    }

    public void setGuarDianCard(String guarDianCard) {
        this.guarDianCard = guarDianCard;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSearchString() {
        return searchString;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }
}
