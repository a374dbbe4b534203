/*
 * Plain serializable bean of four string values, which MinePresenter.getRewardCashAmount hands to
 * the view through showData when the response code is "0".
 */
package com.ixroto.qx.ui.mine.model;

import java.io.Serializable;

public class InviteBean implements Serializable{

    /**
     * All four counts and amounts are kept as strings, so any arithmetic on them needs parsing
     * first, and a field that is never set stays null.
     */
    private String countInvite;//邀请人数
    private String availableAmount;//可用金额
    private String totalRewardMoney;//红包总金额
    private String totalCashAmount;//提现总金额

    public String getCountInvite() {
        return countInvite;
    }

    public void setCountInvite(String countInvite) {
        this.countInvite = countInvite;
    }

    public String getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(String availableAmount) {
        this.availableAmount = availableAmount;
    }

    public String getTotalRewardMoney() {
        return totalRewardMoney;
    }

    public void setTotalRewardMoney(String totalRewardMoney) {
        this.totalRewardMoney = totalRewardMoney;
    }

    public String  getTotalCashAmount() {
        return totalCashAmount;
    }

    public void setTotalCashAmount(String totalCashAmount) {
        this.totalCashAmount = totalCashAmount;
    }

    /**
     * Each value is wrapped in single quotes, so a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "InviteBean{" +
                "countInvite='" + countInvite + '\'' +
                ", availableAmount='" + availableAmount + '\'' +
                ", totalRewardMoney='" + totalRewardMoney + '\'' +
                ", totalCashAmount='" + totalCashAmount + '\'' +
                '}';
    }
}
