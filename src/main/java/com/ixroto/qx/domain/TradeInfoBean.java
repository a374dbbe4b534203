/*
 * Holds one page of the getOrderList answer as a list of orders. Gson copies every order field
 * from the JSON as a string, with no parsing or checks.
 */
package com.ixroto.qx.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 交易记录：one page of the user's orders.
 */
public class TradeInfoBean implements Serializable {

    /**
     * This stays null when the answer has no list key.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One order. status "0" success, "1"/"9" processing, "2" failed; XYK = credit card, CXK = debit
     * card.
     */
    public static class ListBean implements Serializable {

        private String orderNo;
        /**
         * Compare status as a string, for example "9".equals(status) for processing; it is never
         * turned into a number here.
         */
        private String status;
        private String payAmount;
        /**
         * Both amounts are strings, so callers do any formatting or summing.
         */
        private String collectAmount;
        private String bankName_XYK;
        private String bankName_CXK;
        private String bankLogoUrl;
        private String createTime;
        private String retMsg;

        public String getOrderNo() {
            return orderNo;
        }

        public String getStatus() {
            return status;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getCollectAmount() {
            return collectAmount;
        }

        public String getBankName_XYK() {
            return bankName_XYK;
        }

        public String getBankName_CXK() {
            return bankName_CXK;
        }

        public String getBankLogoUrl() {
            return bankLogoUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getRetMsg() {
            return retMsg;
        }
    }
}
