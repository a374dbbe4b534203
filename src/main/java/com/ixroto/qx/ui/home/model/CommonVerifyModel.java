/*
 * Carries three String values (order number, quick transaction id and an SMS flag) with getters,
 * setters and a toString, and no logic of its own.
 */
package com.ixroto.qx.ui.home.model;

/**
 * 快捷支付验证Model
 */

public class CommonVerifyModel {
    private String orderNo;
    private String quickTransId;
    /**
     * A String rather than a boolean, so comparisons against it must use string values.
     */
    private String smsFlag;

    @Override
    public String toString() {
        // Prints each field in single quotes, showing 'null' for any that was never set.
        return "CommonVerifyModel{" +
                "orderNo='" + orderNo + '\'' +
                ", quickTransId='" + quickTransId + '\'' +
                ", smsFlag='" + smsFlag + '\'' +
                '}';
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getQuickTransId() {
        return quickTransId;
    }

    public void setQuickTransId(String quickTransId) {
        this.quickTransId = quickTransId;
    }

    public String getSmsFlag() {
        return smsFlag;
    }

    public void setSmsFlag(String smsFlag) {
        this.smsFlag = smsFlag;
    }
}
