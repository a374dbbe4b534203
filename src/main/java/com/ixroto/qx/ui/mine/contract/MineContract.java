package com.ixroto.qx.ui.mine.contract;

import com.ixroto.qx.base.BasePresenter;
import com.ixroto.qx.base.BaseView;

public interface MineContract {

    interface MinePresenter extends BasePresenter<MineContract.View> {
        /**
         * 邀请好友的信息 (红包金额，邀请人数)
         *
         * @param userId
         */
        void getRewardCashAmount(String userId, String token);

        /**
         * 获取邀请到的 列表数据
         *
         * @param userId
         * @param currentPage
         * @param pageSize
         */
        void getRewardList(String userId, String currentPage, String pageSize, String token);

        /**
         * 获取提现记录
         *
         * @param userId
         * @param currentPage
         * @param pageSize
         */
        void getCashList(String userId, String currentPage, String pageSize, String token);

        /**
         * 获取我的海报
         */
        void getLinkedInfo(String userId, String token);

        /**
         * 意见反馈
         *
         * @param userId
         * @param content
         */
        void getSaveUserSuggest(String userId, String content, String token);

    }

    /**
     * Every presenter result reaches showData as a plain Object: InviteBean, RewardBean,
     * TractRewardBean, ExtensionBean or the raw suggestion payload. The view must tell them apart
     * by type or by which call it made.
     */
    interface View extends BaseView {

        void showData(Object object);

        void showError(String msg);
    }

}
