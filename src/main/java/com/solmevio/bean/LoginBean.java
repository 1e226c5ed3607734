/*
 * Plain serializable holder of a reply's state and member code. Both are public strings, null
 * until set, and nothing here checks what a state value means.
 */
package com.solmevio.bean;

import java.io.Serializable;

/**
 * Reply of the member service: state and member code.
 */
public class LoginBean implements Serializable {
    public String state;
    public String memberCode;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }
}
