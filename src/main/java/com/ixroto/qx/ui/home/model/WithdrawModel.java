/*
 * Holds three String values for a withdrawal with getters, setters and a toString, and can be
 * passed through Java serialization.
 */
package com.ixroto.qx.ui.home.model;

import java.io.Serializable;

/**
 * 提现信息
 */

public class WithdrawModel  implements Serializable{

    private String withdrawPage;
    /**
     * Kept as text, so no numeric parsing or rounding happens in this class.
     */
    private String collectAmount;
    private String returnPattern;

    @Override
    public String toString() {
        return "WithdrawModel{" +
                "withdrawPage='" + withdrawPage + '\'' +
                ", collectAmount='" + collectAmount + '\'' +
                ", returnPattern='" + returnPattern + '\'' +
                '}';
    }

    public String getWithdrawPage() {
        return withdrawPage;
    }

    public void setWithdrawPage(String withdrawPage) {
        this.withdrawPage = withdrawPage;
    }

    public String getCollectAmount() {
        return collectAmount;
    }

    public void setCollectAmount(String collectAmount) {
        this.collectAmount = collectAmount;
    }

    public String getReturnPattern() {
        return returnPattern;
    }

    public void setReturnPattern(String returnPattern) {
        this.returnPattern = returnPattern;
    }
}
