/*
 * Models one page of the invite reward list that MinePresenter.getRewardList delivers to the view:
 * page and record totals as strings, plus a list of entries. Each entry gives an amount, a phone
 * number and a time, all as strings. The outer bean is serializable, and its toString nests each
 * entry's own toString inside the list output.
 */
package com.ixroto.qx.ui.mine.model;

import java.io.Serializable;
import java.util.List;

public class RewardBean implements Serializable {

    /**
     * Both totals are strings, and comparing them as text puts "10" before "9", so parse them
     * before using them for paging.
     */
    private String totalPage;//总页数
    private String totalRecord;//总条数
    private List<ListBean> list;

    @Override
    public String toString() {
        return "RewardBean{" +
                "totalPage='" + totalPage + '\'' +
                ", totalRecord='" + totalRecord + '\'' +
                ", list=" + list +
                '}';
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public String getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(String totalRecord) {
        this.totalRecord = totalRecord;
    }

    /**
     * Returns the stored list itself, not a copy, and returns null until setList is called.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String rewardAmount;
        private String rewardPhoneNumber;
        private String rewardTime;

        @Override
        public String toString() {
            return "ListBean{" +
                    "rewardAmount='" + rewardAmount + '\'' +
                    ", rewardPhoneNumber='" + rewardPhoneNumber + '\'' +
                    ", rewardTime='" + rewardTime + '\'' +
                    '}';
        }

        public String getRewardAmount() {
            return rewardAmount;
        }

        public void setRewardAmount(String rewardAmount) {
            this.rewardAmount = rewardAmount;
        }

        public String getRewardPhoneNumber() {
            return rewardPhoneNumber;
        }

        public void setRewardPhoneNumber(String rewardPhoneNumber) {
            this.rewardPhoneNumber = rewardPhoneNumber;
        }

        public String getRewardTime() {
            return rewardTime;
        }

        public void setRewardTime(String rewardTime) {
            this.rewardTime = rewardTime;
        }
    }
}
