/*
 * Holds the parts of one SMS content block: strings for the area code, body, receipt, the text
 * before and after a TIP, the tip content and a port, plus int flags and a type number. The
 * getters and setters pass values straight through, so every int field reads 0 and every string
 * null until set.
 */
package com.solmevio.bean;

import java.io.Serializable;

public class SmsBlockContentBean implements Serializable {
    /**
     * As an int this defaults to 0, so an unset bean means no validation is required; values other
     * than 0 and 1 are not rejected.
     */
    public int ifValidate;//用户是否需要校验，0 不需要，1 需要
    public String serviceArea;//地区代码
    public String content;//正文或说明
    public String contentReply;//回执
    public String reply;//TIP前的信息
    public String command;//TIP后的信息
    /**
     * ifTip, ifLike and ifMonth are ints rather than booleans, so any int is accepted; nothing
     * here limits them to 0 and 1.
     */
    public int ifTip;//是否有TIP
    public int ifLike;
    /**
     * Defaults to 0, which lies outside the listed types 1 to 3 until a setter or a direct
     * assignment changes it.
     */
    public int num;//类型1，2，3
    public int ifMonth;//是否有月
    public String tipContent;
    /**
     * port is kept as a string, so leading zeros and non-digit characters pass through unchanged.
     */
    public String port;

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public int getIfMonth() {
        return ifMonth;
    }

    public void setIfMonth(int ifMonth) {
        this.ifMonth = ifMonth;
    }

    public int getIfTip() {
        return ifTip;
    }

    public void setIfTip(int ifTip) {
        this.ifTip = ifTip;
    }

    public String getTipContent() {
        return tipContent;
    }

    public void setTipContent(String tipContent) {
        this.tipContent = tipContent;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public int getIfLike() {
        return ifLike;
    }

    public void setIfLike(int ifLike) {
        this.ifLike = ifLike;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getIfValidate() {
        return ifValidate;
    }

    public void setIfValidate(int ifValidate) {
        this.ifValidate = ifValidate;
    }

    public String getServiceArea() {
        return serviceArea;
    }

    public void setServiceArea(String serviceArea) {
        this.serviceArea = serviceArea;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentReply() {
        return contentReply;
    }

    public void setContentReply(String contentReply) {
        this.contentReply = contentReply;
    }
}
