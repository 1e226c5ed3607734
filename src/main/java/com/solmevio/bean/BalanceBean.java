/*
 * Holds one balance entry as eleven text fields: product and service codes, a business name, a
 * status, a start and end time, a unit, the total, used and remaining amounts, and a name. Nothing
 * here relates the three amounts, so remainFlow is not computed from totalFlow minus usedflow and
 * can disagree with them.
 */
package com.solmevio.bean;

import java.io.Serializable;

public class BalanceBean implements Serializable{

    public String productCode;
    /**
     * The amounts are strings and carry no unit of their own; this is the only unit field, and
     * nothing here converts between units or parses the numbers.
     */
    public String flowUnit;
    /**
     * Times are plain strings with no enforced format, so ordering or range checks need parsing
     * outside this class.
     */
    public String startTime;
    public String endTime;
    public String serviceCode;
    public String bussName;
    public String status;
    public String remainFlow;
    public String totalFlow;
    /**
     * usedflow has a lower-case f, unlike totalFlow and remainFlow; its getter and setter follow
     * that spelling, so the JavaBeans property name is usedflow, and renaming only the field would
     * separate it from its accessors.
     */
    public String usedflow;
    public String setmealName;

    public String getTotalFlow() {
        return totalFlow;
    }

    public void setTotalFlow(String totalFlow) {
        this.totalFlow = totalFlow;
    }

    public String getUsedflow() {
        return usedflow;
    }

    public void setUsedflow(String usedflow) {
        this.usedflow = usedflow;
    }

    public String getSetmealName() {
        return setmealName;
    }

    public void setSetmealName(String setmealName) {
        this.setmealName = setmealName;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getFlowUnit() {
        return flowUnit;
    }

    public void setFlowUnit(String flowUnit) {
        this.flowUnit = flowUnit;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getBussName() {
        return bussName;
    }

    public void setBussName(String bussName) {
        this.bussName = bussName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemainFlow() {
        return remainFlow;
    }

    public void setRemainFlow(String remainFlow) {
        this.remainFlow = remainFlow;
    }
}
