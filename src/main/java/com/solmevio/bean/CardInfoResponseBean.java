package com.solmevio.bean;

import java.io.Serializable;

/**
 * Reply of a patient lookup or registration: state, its description and the patient code.
 */
public class CardInfoResponseBean implements Serializable {
    /**
     * Repeats state and stateDesc instead of extending DiscribeBean, so it cannot be passed where
     * a DiscribeBean is expected.
     */
    public String state;
    public String stateDesc;
    public String patientCode;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public String getPatientCode() {
        return patientCode;
    }

    public void setPatientCode(String patientCode) {
        this.patientCode = patientCode;
    }
}
