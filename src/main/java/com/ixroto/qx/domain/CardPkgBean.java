/*
 * Serializable card record with public fields and no accessors, so callers read and write the
 * fields directly. toString is the only method.
 */
package com.ixroto.qx.domain;

import java.io.Serializable;

public class CardPkgBean implements Serializable {
    /** 银行卡银行标示 */
    public String bankCode;
    /** 银行名称 */
    public String bankName;
    /** 银行卡卡号 */
    public String cardNum;
    /** 银行卡类型 */
    public String cardType;
    /** 创建时间 */
    public long createTime;
    /** 卡包记录编号 */
    public String id;
    /** 最后修改时间 */
    public long lastModifiedTime;
    /**
     * Unlike the other fields, this one has no description. Its values are not checked anywhere in
     * this class.
     */
    public String payWay;
    /** 预留手机号 */
    public String reservationMobile;
    /** 删除标志 */
    public String status;
    /** 用户编号 */
    public String userId;
    /** 乐观锁 */
    public String version;
    /** 银行的logo图片URL路径 */
    public String bankLogoUrl;
    /** 流水编号 */
    public String workId;

    @Override
    public String toString() {
        // Prints all fourteen fields in declaration order. The two long timestamps appear bare,
        // while the String fields appear in single quotes, including null ones.
        return "CardPkgBean{" +
                "bankCode='" + bankCode + '\'' +
                ", bankName='" + bankName + '\'' +
                ", cardNum='" + cardNum + '\'' +
                ", cardType='" + cardType + '\'' +
                ", createTime=" + createTime +
                ", id='" + id + '\'' +
                ", lastModifiedTime=" + lastModifiedTime +
                ", payWay='" + payWay + '\'' +
                ", reservationMobile='" + reservationMobile + '\'' +
                ", status='" + status + '\'' +
                ", userId='" + userId + '\'' +
                ", version='" + version + '\'' +
                ", bankLogoUrl='" + bankLogoUrl + '\'' +
                ", workId='" + workId + '\'' +
                '}';
    }
}
