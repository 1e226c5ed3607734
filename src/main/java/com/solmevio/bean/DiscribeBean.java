/*
 * Base class whose two public string fields, null until set, pass together with Serializable to
 * ApplyAppointmentResponseBean.
 */
package com.solmevio.bean;

import java.io.Serializable;

/**
 * State of a reply and its description.
 */
public class DiscribeBean implements Serializable {
    public String state;
    public String stateDesc;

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
}
