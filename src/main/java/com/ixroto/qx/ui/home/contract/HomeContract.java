/*
 * Sets what the home and withdrawal screens and their presenter require of each other. The View
 * side gets every result back through two calls: showData with any object and showError with a
 * message. The presenter side is a set of void requests, one per server action: bank lists,
 * service fees, withdrawal steps, verification codes, the banner list and several switches.
 * Because the requests return nothing, the screen has to work out from the object given to
 * showData which request the data answers.
 */
package com.ixroto.qx.ui.home.contract;

import com.ixroto.qx.base.BasePresenter;
import com.ixroto.qx.base.BaseView;

/**
 * What the home and withdrawal screens and HomePresenter ask of each other.
 */
public interface HomeContract {

    /**
     * The view side: BaseView's methods plus the two result callbacks below.
     */
    interface View extends BaseView {

        /**
         * A single entry point for all successful results, typed Object, so an implementation must
         * check the runtime type or its own state before it casts.
         */
        void showData(Object data);

        /**
         * Receives a failure as a text message, with no hint of which request failed.
         */
        void showError(String msg);
    }

    /**
     * The presenter that the home screens call; through BasePresenter it is bound to a
     * HomeContract.View.
     */
    interface HomePresenter extends BasePresenter<View> {

        /**
         * Every parameter in this contract is a String, including amounts, ids and tokens, so
         * parsing and formatting are left to the caller and the presenter.
         */
        void getUserBankList(String userId, String token, String cardType);

        void getServiceFee(String token, String money);

        void getIntWLBServiceFee(String token, String userId, String money);

        /**
         * The two card numbers and bank names come in pairs, 01 and 02, and are passed in the same
         * order in every withdrawal method here.
         */
        void getNextCollectTongWithdraw(String userId, String token, String cardNum01, String bankName01, String amount, String cardNum02, String bankName02);

        void getNextCollectWithdraw(String userId, String token, String cardNum01, String bankName01, String amount, String cardNum02, String bankName02);

        void getCommonServiceFee(String token, String userId, String money, String payWay);

        /**
         * Differs from getNextCollectWithdraw only by the extra payWay argument.
         */
        void getnextCommonCollectWithdraw(String userId, String token, String cardNum01, String bankName01, String amount, String cardNum02, String bankName02, String payWay);

        void getIntWeiLianBaoConsume(String userId, String token, String orderNum, String cardNum01, String smsCode);

        void getWithDrawResult(String userId, String token, String orderNo, String payAmount, String payResult, String payTime);

        void getCardInfo(String token, String userId);

        void getWithDrawCode(String token, String phoneNumber);

        /**
         * Takes a verificationcode, while getIntWeiLianBaoVerifycode below takes the same other
         * fields without it, so the code request has to come before this call.
         */
        void getWithDraw(String userId, String token, String phoneNumber, String cardNum01, String userBankId, String bankName01, String realname, String bankcode01, String amount, String cardNum02, String userBankId2, String bankName02, String bankcode02, String verificationcode);

        void getIntWeiLianBaoVerifycode(String userId, String token, String phoneNumber, String cardNum01, String userBankId, String bankName01, String realname, String bankcode01, String amount, String cardNum02, String userBankId2, String bankName02, String bankcode02);

        void getCommonVerifycode(String userId, String token, String phoneNumber, String cardNum01, String userBankId, String bankName01, String realname, String bankcode01, String amount, String cardNum02, String userBankId2, String bankName02, String bankcode02, String payWay);

        /**
         * Adds payWay, verificationcode and orderNo to the getCommonVerifycode fields, so the
         * order number and code come from an earlier step.
         */
        void getCommonWithdraw(String userId, String token, String phoneNumber, String cardNum01, String userBankId, String bankName01, String realname, String bankcode01, String amount, String cardNum02, String userBankId2, String bankName02, String bankcode02, String payWay, String verificationcode, String orderNo);

        /**
         * Takes no arguments, so neither the user id nor the token is sent with it.
         */
        void getIndexBanner();

        void getServiceFeeDesc(String userId, String token, String payWay);

        void getYiTongCommonVerifycode(String userId, String token, String phoneNumber, String cardNum01, String userBankId, String bankName01, String realname, String bankcode01, String amount, String cardNum02, String userBankId2, String bankName02, String bankcode02, String payWay);

        /**
         * The longest request: the getCommonWithdraw fields plus quickTransId, smsFlag and
         * CXKphoneNumber, in that order after orderNo.
         */
        void getYiTongCommonWithdraw(String userId, String token, String phoneNumber, String cardNum01, String userBankId, String bankName01, String realname, String bankcode01, String amount, String cardNum02, String userBankId2, String bankName02, String bankcode02, String payWay, String verificationcode, String orderNo, String quickTransId, String smsFlag, String CXKphoneNumber);

        void getRateBank();

        void getYingYongBaoSwitch();

        void getGalculatorSwitch(String userId);
    }
}
