/*
 * Mutable holder for four String values: an old and a new order number, a new merchant number and
 * a random string. Each value has a getter and setter with no checks, so any of them may be null
 * or empty.
 */
package com.ixroto.qx.domain;

/**
 * description：  微信接口返回实体bean
 */

public class BackWeiCodeBean {

    /**
     * The printed order differs from the declared order. randomStr is declared first but printed
     * last, and unset fields print as the text null.
     */
    @Override
    public String toString() {
        return "BackWeiCodeBean{" +
                "newOrderNum='" + newOrderNum + '\'' +
                ", newMerchantNo='" + newMerchantNo + '\'' +
                ", oldOrderNum='" + oldOrderNum + '\'' +
                ", randomStr='" + randomStr + '\'' +
                '}';
    }
    private String randomStr;
    private String newOrderNum;
    private String newMerchantNo;
    private String oldOrderNum;

    public String getRandomStr() {
        return randomStr;
    }

    public void setRandomStr(String randomStr) {
        this.randomStr = randomStr;
    }

    public String getNewOrderNum() {
        return newOrderNum;
    }

    public void setNewOrderNum(String newOrderNum) {
        this.newOrderNum = newOrderNum;
    }

    public String getNewMerchantNo() {
        return newMerchantNo;
    }

    public void setNewMerchantNo(String newMerchantNo) {
        this.newMerchantNo = newMerchantNo;
    }

    public String getOldOrderNum() {
        return oldOrderNum;
    }

    public void setOldOrderNum(String oldOrderNum) {
        this.oldOrderNum = oldOrderNum;
    }
}
