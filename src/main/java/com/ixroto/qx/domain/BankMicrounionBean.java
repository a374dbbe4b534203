/*
 * Holds one getUserBankList answer: the user's cards, some descriptive text, and the credit and
 * debit card counts, all kept as the strings the server sends. Gson fills every field by name. The
 * nested ListBean describes one card, and only a few of its fields (logo, bank name, number,
 * record id) can be changed after parsing.
 */
package com.ixroto.qx.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 银行卡列表：the user's cards of the asked type, with the per-type counts.
 */
public class BankMicrounionBean implements Serializable {

    /**
     * Gson leaves this null when the answer has no list key, so check it before iterating.
     */
    private List<ListBean> list;
    private String accountDescrip;
    /**
     * Counts arrive as strings such as "3" and must be parsed before any arithmetic.
     */
    private String creditCardCount;
    private String depositCardCount;

    public List<ListBean> getList() {
        return list;
    }

    public String getAccountDescrip() {
        return accountDescrip;
    }

    public String getCreditCardCount() {
        return creditCardCount;
    }

    public String getDepositCardCount() {
        return depositCardCount;
    }

    /**
     * One card. cardType 1 = credit card, 2 = debit card; xykStatus "0" usable, "-1" to re-verify,
     * "-2" under review, "-3" failed; workId is the card's record id.
     */
    public static class ListBean implements Serializable {

        private String bankCode;
        private String bankId;
        private String bankLogoUrl;
        private String bankName;
        private String cardNum;
        /**
         * This is the only numeric card field. A missing key leaves it at 0, which is neither
         * credit (1) nor debit (2), so a type check on such a card matches neither branch.
         */
        private int cardType;
        private String payWay;
        private String reservationMobile;
        private String workId;
        private String xykStatus;
        private String singleMoney;
        private String dayMoney;

        public String getBankCode() {
            return bankCode;
        }

        public String getBankId() {
            return bankId;
        }

        public String getBankLogoUrl() {
            return bankLogoUrl;
        }

        /**
         * This is one of the four setters on a card; every other field keeps whatever the server
         * sent.
         */
        public void setBankLogoUrl(String bankLogoUrl) {
            this.bankLogoUrl = bankLogoUrl;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getCardNum() {
            return cardNum;
        }

        public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
        }

        public int getCardType() {
            return cardType;
        }

        public String getPayWay() {
            return payWay;
        }

        public String getReservationMobile() {
            return reservationMobile;
        }

        public String getWorkId() {
            return workId;
        }

        public void setWorkId(String workId) {
            this.workId = workId;
        }

        public String getXykStatus() {
            return xykStatus;
        }

        public String getSingleMoney() {
            return singleMoney;
        }

        public String getDayMoney() {
            return dayMoney;
        }
    }
}
