/*
 * Carries the five text values of an appointment request, each exposed both as a public field and
 * through a getter and setter pair, with no validation, defaults or derived values.
 */
package com.solmevio.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the runtime derives one from the class shape;
 * adding, removing or renaming a field changes it, and copies serialized earlier will no longer
 * read back.
 */
public class ApplyAppointmentBean implements Serializable{
    public String resourceCode;//号源编码
    public String channelMemberCode;//渠道会员编号
    public String packageType;//预约来源
    public String registeredPersonCode;//预约人
    public String callPhoneNumber;//预约登记联系人电话

    public String getResourceCode() {
        return resourceCode;
    }

    public void setResourceCode(String resourceCode) {
        this.resourceCode = resourceCode;
    }

    public String getChannelMemberCode() {
        return channelMemberCode;
    }

    public void setChannelMemberCode(String channelMemberCode) {
        this.channelMemberCode = channelMemberCode;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getRegisteredPersonCode() {
        return registeredPersonCode;
    }

    public void setRegisteredPersonCode(String registeredPersonCode) {
        this.registeredPersonCode = registeredPersonCode;
    }

    public String getCallPhoneNumber() {
        return callPhoneNumber;
    }

    public void setCallPhoneNumber(String callPhoneNumber) {
        this.callPhoneNumber = callPhoneNumber;
    }
}
