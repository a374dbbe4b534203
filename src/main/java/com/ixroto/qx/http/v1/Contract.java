/*
 * Pairs one View with one Presenter for the account, ID card, bank card, fee, order and withdrawal
 * screens. The view calls a request method, and the presenter answers through showData or
 * showError. Every argument is a String, RequestBody or File, with amounts and page numbers passed
 * as text, so the only check the compiler can make is the number and order of arguments.
 */
package com.ixroto.qx.http.v1;

import com.ixroto.qx.base.BasePresenter;
import com.ixroto.qx.base.BaseView;

import java.io.File;

import okhttp3.RequestBody;

/**
 * What the account, ID card, bank card, fee, order and withdrawal screens and their Presenter
 * ask of each other.
 */
public interface Contract {

    interface View extends BaseView {

        /**
         * This single success callback serves every request, so a view that issues several
         * requests must tell the answers apart itself, for example by the payload's runtime type.
         */
        void showData(Object data);

        void showError(String msg);
    }

    interface Presenter extends BasePresenter<View> {

        void getCode(String phone);

        void register(String phone, String code, String pwd);

        void login(String phone, String pwd);

        void postIdCard(RequestBody front, RequestBody back);

        void postBack(RequestBody back, String username, String idCard);

        /**
         * Token and user id come in this order here but in the reverse order in getUserBankList
         * and others. All are Strings, so a swapped pair still compiles.
         */
        void getSupportBank(String token, String userId, String type);

        void getResetMes(String phone);

        void getRestPwd(String phone, String pwd);

        void getObtainCode(String userId, String token, String realName, String payWay, String idCardNum, String cardType, String bankName, String bankCode, String cardNum, String reservationMobile, String cvn2, String timeValidity, String smsType, String isReValidate);

        /**
         * Two overloads share this name. The one below adds cvn2 and timeValidity before smsType,
         * and the argument count alone picks which one runs.
         */
        void getObtainSavingsCode(String userId, String token, String realName, String payWay, String idCardNum, String cardType, String bankName, String bankCode, String cardNum, String reservationMobile, String smsType, String isReValidate);

        void getObtainSavingsCode(String userId, String token, String realName, String payWay, String idCardNum, String cardType, String bankName, String bankCode, String cardNum, String reservationMobile, String cvn2, String timeValidity, String smsType, String isReValidate);

        void getVerifyCode(String phone, String code);

        /**
         * Takes the same 14 values in the same order as getObtainCode, with smsCode in the slot
         * where that method has smsType.
         */
        void getAddBankCard(String userId, String token, String realName, String payWay, String idCardNum, String cardType, String bankName, String bankCode, String cardNum, String reservationMobile, String cvn2, String timeValidity, String smsCode, String isReValidate);

        void getAddWeiBankCard(String userId, String token, String realName, String payWay, String newMerchantNo, String newOrderNum, String oldOrderNum, String randomStr, String idCardNum, String cardType, String bankCode, String cardNum, String reservationMobile, String cvn2, String timeValidity, String smsCode, String isReValidate);

        void getAddSavingBankCard(String userId, String token, String realName, String bankProv, String bankCity, String bankBranch, String provinceCode, String cityCode, String address, String lianHangHao, String idCardNum, String cardType, String bankCode, String cardNum, String reservationMobile, String smsCode, String isReValidate);

        void getBankBranchList(String token, String keyWord, String coupletNumbe);

        void getBindingBankCard4Elements(String realName, String payWay, String idCardNum, String bankCardNum, String reservationMobile, String token, String userId, String cardType, String bankName, String bankCode, String cardNum, String cvn2, String timeValidity, String smsCode);

        void getServiceFee(String token, String money);

        void getIntWLBServiceFee(String token, String userId, String money);

        void getDelBankCard(String userId, String token, String cardNum, String cardType, String payWay, String workId);

        void getUserBankList(String userId, String token, String cardType);

        /**
         * Takes the ID card images as Files, unlike postIdCard, which takes bodies already built.
         */
        void getSaveCardInfo(String token, String userId, String realName, String cardNo, String signOrganization, String effectiveDate, File front, File back);

        void getCardInfo(String token, String userId);

        void getUserInfo(String token, String userId);

        void getSendSMS(String token, String phone, String type);

        /**
         * Has the same 13 leading arguments as getIntWeiLianBaoVerifycode plus the verification
         * code last, so a caller can pass the code request's values again unchanged.
         */
        void getWithDraw(String userId, String token, String phoneNumber, String cardNum01, String userBankId, String bankName01, String realname, String bankcode01, String amount, String cardNum02, String userBankId2, String bankName02, String bankcode02, String verificationcode);

        void getIntWeiLianBaoVerifycode(String userId, String token, String phoneNumber, String cardNum01, String userBankId, String bankName01, String realname, String bankcode01, String amount, String cardNum02, String userBankId2, String bankName02, String bankcode02);

        void getIntWeiLianBaoConsume(String userId, String token, String orderNum, String cardNum01, String smsCode);

        /**
         * Paging values are strings, for example pageSize "10" and currentPage "1".
         */
        void getOrderList(String userId, String token, String pageSize, String currentPage);

        void getWithDrawCode(String token, String phoneNumber);

        void getWithDrawResult(String userId, String token, String orderNo, String payAmount, String payResult, String payTime);

        void getUserStatus(String userId, String token);

        /**
         * Token comes last here and in the next two methods, while most other methods put it first
         * or second.
         */
        void getmodifyPassword(String userId, String oldPassword, String token);

        void getOldPassword(String userId, String password01, String password02, String token);

        void getOrderWithdrawInfo(String userId, String orderWorkId, String token);
    }
}
