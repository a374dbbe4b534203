/*
 * Models one page of the cash-out record list that MinePresenter.getCashList passes to the view:
 * page and record totals plus a list of records. Each record holds a numeric amount beside display
 * strings for the money, status and creation time, and two ids. toString on the page prints each
 * record through the record's own toString.
 */
package com.ixroto.qx.ui.mine.model;

import java.io.Serializable;
import java.util.List;

public class TractRewardBean implements Serializable{

    /**
     * These totals play the same part as RewardBean's totalPage and totalRecord but use
     * cash-prefixed names, so code shared by both lists has to read different getters.
     */
    private String cashTotalPage;
    private String cashTotalRecord;
    private List<CashListBean> cashList;

    @Override
    public String toString() {
        return "TractRewardBean{" +
                "cashTotalPage='" + cashTotalPage + '\'' +
                ", cashTotalRecord='" + cashTotalRecord + '\'' +
                ", cashList=" + cashList +
                '}';
    }

    public String getCashTotalPage() {
        return cashTotalPage;
    }

    public void setCashTotalPage(String cashTotalPage) {
        this.cashTotalPage = cashTotalPage;
    }

    public String getCashTotalRecord() {
        return cashTotalRecord;
    }

    public void setCashTotalRecord(String cashTotalRecord) {
        this.cashTotalRecord = cashTotalRecord;
    }

    /**
     * Hands back the list field itself, so edits made through it change this bean; the result is
     * null before setCashList is called.
     */
    public List<CashListBean> getCashList() {
        return cashList;
    }

    public void setCashList(List<CashListBean> cashList) {
        this.cashList = cashList;
    }

    public static class CashListBean {

        /**
         * This is the only int field in these beans, so a new record starts at 0 rather than null,
         * and 0 cannot tell a missing amount from a real zero.
         */
        private int cashAmount;
        /**
         * Display text for the amount, kept apart from cashAmount; nothing here keeps the two in
         * step, so setting one leaves the other unchanged.
         */
        private String showCashMoney;
        private String userId;
        private String workId;
        private String showStatus;
        private String showCreateTime;

        @Override
        public String toString() {
            return "CashListBean{" +
                    "cashAmount=" + cashAmount +
                    ", showCashMoney='" + showCashMoney + '\'' +
                    ", userId='" + userId + '\'' +
                    ", workId='" + workId + '\'' +
                    ", showStatus='" + showStatus + '\'' +
                    ", showCreateTime='" + showCreateTime + '\'' +
                    '}';
        }

        public String getShowStatus() {
            return showStatus;
        }

        public void setShowStatus(String showStatus) {
            this.showStatus = showStatus;
        }

        public String getShowCreateTime() {
            return showCreateTime;
        }

        public void setShowCreateTime(String showCreateTime) {
            this.showCreateTime = showCreateTime;
        }

        public int getCashAmount() {
            return cashAmount;
        }

        public void setCashAmount(int cashAmount) {
            this.cashAmount = cashAmount;
        }

        public String getShowCashMoney() {
            return showCashMoney;
        }

        public void setShowCashMoney(String showCashMoney) {
            this.showCashMoney = showCashMoney;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getWorkId() {
            return workId;
        }

        public void setWorkId(String workId) {
            this.workId = workId;
        }
    }
}
