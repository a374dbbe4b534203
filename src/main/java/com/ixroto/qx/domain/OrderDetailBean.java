/*
 * Serializable, mutable holder for one order's details, with a getter and setter for each of its
 * ten fields. No value is parsed, checked or derived.
 */
package com.ixroto.qx.domain;

import java.io.Serializable;

/**
 * description: 存储订单详情信息
 */
public class OrderDetailBean implements Serializable {

    /**
     * Every field is a String, including amounts and times.
     */
    private String bankLogoUrl;
    /**
     * bankName_CXK and bankName_XYK are two separate bank names. Each has its own accessor pair,
     * and the accessors keep the underscore names.
     */
    private String bankName_CXK;
    private String bankName_XYK;
    /**
     * collectAmount and payAmount are kept exactly as received, so no rounding happens here. They
     * must be parsed before any arithmetic or comparison.
     */
    private String collectAmount;
    /**
     * The time is kept as text, unlike the long timestamps in BankListBean, so its format is
     * whatever was stored.
     */
    private String createTime;
    private String orderNo;
    private String payAmount;
    /**
     * retMsg and status are free text and are not compared to any known set of values in this
     * class.
     */
    private String retMsg;
    private String status;
    private String transferWay;

    @Override
    public String toString() {
        // Prints all ten fields in declaration order, each in single quotes, so an unset field
        // shows as 'null'.
        return "OrderDetailBean{" +
                "bankLogoUrl='" + bankLogoUrl + '\'' +
                ", bankName_CXK='" + bankName_CXK + '\'' +
                ", bankName_XYK='" + bankName_XYK + '\'' +
                ", collectAmount='" + collectAmount + '\'' +
                ", createTime='" + createTime + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", payAmount='" + payAmount + '\'' +
                ", retMsg='" + retMsg + '\'' +
                ", status='" + status + '\'' +
                ", transferWay='" + transferWay + '\'' +
                '}';
    }

    public String getBankLogoUrl() {
        return bankLogoUrl;
    }

    public void setBankLogoUrl(String bankLogoUrl) {
        this.bankLogoUrl = bankLogoUrl;
    }

    public String getBankName_CXK() {
        return bankName_CXK;
    }

    public void setBankName_CXK(String bankName_CXK) {
        this.bankName_CXK = bankName_CXK;
    }

    public String getBankName_XYK() {
        return bankName_XYK;
    }

    public void setBankName_XYK(String bankName_XYK) {
        this.bankName_XYK = bankName_XYK;
    }

    public String getCollectAmount() {
        return collectAmount;
    }

    public void setCollectAmount(String collectAmount) {
        this.collectAmount = collectAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTransferWay() {
        return transferWay;
    }

    public void setTransferWay(String transferWay) {
        this.transferWay = transferWay;
    }
}
