/*
 * Serializable holder for one bank entry. It keeps names in several forms, a code, two logo URLs,
 * a card type, flags and bookkeeping values, each behind a plain getter and setter. No value is
 * checked or derived here. With no explicit serialVersionUID declared, the JVM computes one from
 * the class shape, so adding, removing or retyping a field makes older serialized copies
 * unreadable.
 */
package com.ixroto.qx.domain;

import java.io.Serializable;

/**
 * description： 开户行实体
 */
public class BankListBean implements Serializable{

    /**
     * Stored as a String and never interpreted here, so any check of availability is left to the
     * caller.
     */
    private String availableFlag;
    private String bankCode;
    private String bankDesc;
    private String bankName;
    private String bigLogoUrl;
    private String cardType;
    /**
     * The two timestamps are primitive longs, so an entry whose times were never set reads as 0,
     * not null. OrderDetailBean keeps its createTime as a String instead.
     */
    private long createTime;
    private String haoserviceBankName;
    /**
     * id and bankId are separate fields, and nothing here keeps them in step.
     */
    private String id;
    private long lastModifiedTime;
    private String shortBankName;
    private String smallLogoUrl;
    /**
     * A primitive int that defaults to 0. CardPkgBean keeps its version as a String, so the two
     * cannot be compared without converting one of them.
     */
    private int version;
    private String bankId;
    private String payWay;
    private String coupletNumber;

    /**
     * The setters copy the reference as given, with no trimming or null check, and the getters
     * return it unchanged.
     */
    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getCoupletNumber() {
        return coupletNumber;
    }

    public void setCoupletNumber(String coupletNumber) {
        this.coupletNumber = coupletNumber;
    }

    public String getHaoserviceBankName() {
        return haoserviceBankName;
    }

    public void setHaoserviceBankName(String haoserviceBankName) {
        this.haoserviceBankName = haoserviceBankName;
    }

    public String getShortBankName() {
        return shortBankName;
    }

    public void setShortBankName(String shortBankName) {
        this.shortBankName = shortBankName;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getAvailableFlag() {
        return availableFlag;
    }

    public void setAvailableFlag(String availableFlag) {
        this.availableFlag = availableFlag;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankDesc() {
        return bankDesc;
    }

    public void setBankDesc(String bankDesc) {
        this.bankDesc = bankDesc;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBigLogoUrl() {
        return bigLogoUrl;
    }

    public void setBigLogoUrl(String bigLogoUrl) {
        this.bigLogoUrl = bigLogoUrl;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getLastModifiedTime() {
        return lastModifiedTime;
    }

    public void setLastModifiedTime(long lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }


    public String getSmallLogoUrl() {
        return smallLogoUrl;
    }

    public void setSmallLogoUrl(String smallLogoUrl) {
        this.smallLogoUrl = smallLogoUrl;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
