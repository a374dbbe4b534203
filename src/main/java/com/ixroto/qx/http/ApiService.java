/*
 * Retrofit builds the implementation from these declarations. Each call sends its header map, and
 * getSaveIdCardInfo alone also sends a body. Each returns an Observable of HttpResponse wrapping
 * that call's payload type. The calls cover sign-up, login, password reset and change, ID card and
 * bank card binding, service fees, withdrawals, orders, home page content, rewards and switches.
 * The request goes out only when the Observable is subscribed, and each further subscription sends
 * it again.
 */
package com.ixroto.qx.http;

import com.ixroto.qx.domain.BackWeiCodeBean;
import com.ixroto.qx.domain.BankListBean;
import com.ixroto.qx.domain.BankMicrounionBean;
import com.ixroto.qx.domain.HttpResponse;
import com.ixroto.qx.domain.MarqueeBean;
import com.ixroto.qx.domain.OrderDetailBean;
import com.ixroto.qx.domain.SelectBranchBean;
import com.ixroto.qx.domain.TradeInfoBean;
import com.ixroto.qx.domain.UserBean;
import com.ixroto.qx.domain.UserIdCardBean;
import com.ixroto.qx.domain.UserInfoBean;
import com.ixroto.qx.domain.WithDrawBean;
import com.ixroto.qx.domain.WithdrawInfo;
import com.ixroto.qx.ui.home.model.CommonVerifyModel;
import com.ixroto.qx.ui.home.model.HomeListBean;
import com.ixroto.qx.ui.home.model.InterestModel;
import com.ixroto.qx.ui.home.model.UpdateModel;
import com.ixroto.qx.ui.home.model.WithdrawModel;
import com.ixroto.qx.ui.mine.model.ExtensionBean;
import com.ixroto.qx.ui.mine.model.InviteBean;
import com.ixroto.qx.ui.mine.model.RewardBean;
import com.ixroto.qx.ui.mine.model.TractRewardBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The back end's calls. Each is a POST to the path of its name; the request is the header map
 * that ParamHelper.getParams signed.
 */
public interface ApiService {

    /**
     * Retrofit turns each map entry into a header and throws IllegalArgumentException for a null
     * key or value, so an absent value must be left out of the map rather than put in as null.
     */
    @POST("getMessage")
    Observable<HttpResponse<String>> getMessage(@HeaderMap Map<String, String> params);

    /**
     * A String payload must be a JSON string; a number or boolean is read as its text, while an
     * object or array makes Gson fail the Observable with a parse error.
     */
    @POST("register")
    Observable<HttpResponse<String>> register(@HeaderMap Map<String, String> params);

    @POST("login")
    Observable<HttpResponse<UserBean>> login(@HeaderMap Map<String, String> params);

    @POST("getVerifyCode")
    Observable<HttpResponse<String>> getVerifyCode(@HeaderMap Map<String, String> params);

    @POST("getResetMes")
    Observable<HttpResponse<String>> getResetMes(@HeaderMap Map<String, String> params);

    @POST("getResetPwd")
    Observable<HttpResponse<String>> getResetPwd(@HeaderMap Map<String, String> params);

    @POST("getSupportBank")
    Observable<HttpResponse<List<BankListBean>>> getSupportBank(@HeaderMap Map<String, String> params);

    /**
     * The credit-card code request gets a typed payload, while the savings-card request below
     * returns Object.
     */
    @POST("getObtainCode")
    Observable<HttpResponse<BackWeiCodeBean>> getObtainCode(@HeaderMap Map<String, String> params);

    /**
     * An Object payload arrives as Gson's generic values: a JSON object becomes a map, an array a
     * list, and any number a Double, so an id sent as 12 reads back as 12.0.
     */
    @POST("getObtainSavingsCode")
    Observable<HttpResponse<Object>> getObtainSavingsCode(@HeaderMap Map<String, String> params);

    @POST("getAddBankCard")
    Observable<HttpResponse<String>> getAddBankCard(@HeaderMap Map<String, String> params);

    @POST("getAddWeiBankCard")
    Observable<HttpResponse<String>> getAddWeiBankCard(@HeaderMap Map<String, String> params);

    @POST("getAddSavingBankCard")
    Observable<HttpResponse<String>> getAddSavingBankCard(@HeaderMap Map<String, String> params);

    @POST("getBankBranchList")
    Observable<HttpResponse<List<SelectBranchBean>>> getBankBranchList(@HeaderMap Map<String, String> params);

    @POST("getBindingBankCard4Elements")
    Observable<HttpResponse<String>> getBindingBankCard4Elements(@HeaderMap Map<String, String> params);

    /**
     * The three fee quotes that follow (plain, WLB and common) all return the fee as a string,
     * which callers must parse before any arithmetic.
     */
    @POST("getServiceFee")
    Observable<HttpResponse<String>> getServiceFee(@HeaderMap Map<String, String> params);

    @POST("getIntWLBServiceFee")
    Observable<HttpResponse<String>> getIntWLBServiceFee(@HeaderMap Map<String, String> params);

    @POST("getCommonServiceFee")
    Observable<HttpResponse<String>> getCommonServiceFee(@HeaderMap Map<String, String> params);

    /**
     * The fee description comes back as Object, so its shape is read from Gson's generic map or
     * list.
     */
    @POST("getServiceFeeDesc")
    Observable<HttpResponse<Object>> getServiceFeeDesc(@HeaderMap Map<String, String> params);

    @POST("getDelBankCard")
    Observable<HttpResponse<String>> getDelBankCard(@HeaderMap Map<String, String> params);

    @POST("getUserBankList")
    Observable<HttpResponse<BankMicrounionBean>> getUserBankList(@HeaderMap Map<String, String> params);

    @POST("getCardInfo")
    Observable<HttpResponse<UserIdCardBean>> getCardInfo(@HeaderMap Map<String, String> params);

    @POST("getUserInfo")
    Observable<HttpResponse<UserInfoBean>> getUserInfo(@HeaderMap Map<String, String> params);

    /**
     * This is the only call with a body. The ID card images travel as the RequestBody while the
     * fields stay in the headers, so the sign, which ParamHelper computes from data, token and the
     * secret, does not cover the images.
     */
    @POST("getSaveIdCardInfo")
    Observable<HttpResponse<String>> getSaveIdCardInfo(@HeaderMap Map<String, String> params, @Body RequestBody files);

    @POST("getSendSMS")
    Observable<HttpResponse<String>> getSendSMS(@HeaderMap Map<String, String> params);

    @POST("getUserStatus")
    Observable<HttpResponse<String>> getUserStatus(@HeaderMap Map<String, String> params);

    /**
     * Saving a withdrawal returns a typed WithDrawBean, unlike the verify-code and consume steps
     * around it.
     */
    @POST("getSaveCollectWithDraw")
    Observable<HttpResponse<WithDrawBean>> getSaveCollectWithDraw(@HeaderMap Map<String, String> params);

    @POST("getIntWeiLianBaoVerifycode")
    Observable<HttpResponse<String>> getIntWeiLianBaoVerifycode(@HeaderMap Map<String, String> params);

    @POST("getIntWeiLianBaoConsume")
    Observable<HttpResponse<Object>> getIntWeiLianBaoConsume(@HeaderMap Map<String, String> params);

    @POST("getWithDrawVerifyCode")
    Observable<HttpResponse<String>> getWithDrawVerifyCode(@HeaderMap Map<String, String> params);

    @POST("getWithDrawResult")
    Observable<HttpResponse<Object>> getWithDrawResult(@HeaderMap Map<String, String> params);

    /**
     * Each page is fetched by a separate call, and which page comes back depends on the paging
     * fields inside the signed data.
     */
    @POST("getOrderList")
    Observable<HttpResponse<TradeInfoBean>> getOrderList(@HeaderMap Map<String, String> params);

    @POST("getOrderWithdrawInfo")
    Observable<HttpResponse<OrderDetailBean>> getOrderWithdrawInfo(@HeaderMap Map<String, String> params);

    @POST("getmodifyPassword")
    Observable<HttpResponse<Object>> getmodifyPassword(@HeaderMap Map<String, String> params);

    @POST("getOldPassword")
    Observable<HttpResponse<Object>> getOldPassword(@HeaderMap Map<String, String> params);

    @POST("getNextCollectTongWithdraw")
    Observable<HttpResponse<String>> getNextCollectTongWithdraw(@HeaderMap Map<String, String> params);

    /**
     * Of the three next-withdraw calls, the two plain ones return the bare string payload, and
     * only getnextCommonCollectWithdraw returns a typed model.
     */
    @POST("getNextCollectWithdraw")
    Observable<HttpResponse<String>> getNextCollectWithdraw(@HeaderMap Map<String, String> params);

    @POST("getnextCommonCollectWithdraw")
    Observable<HttpResponse<WithdrawModel>> getnextCommonCollectWithdraw(@HeaderMap Map<String, String> params);

    @POST("getCommonVerifycode")
    Observable<HttpResponse<String>> getCommonVerifycode(@HeaderMap Map<String, String> params);

    /**
     * The common and YiTong withdrawals both return WithdrawInfo. Their verify-code calls differ:
     * getCommonVerifycode returns a string and getYiTongCommonVerifycode returns
     * CommonVerifyModel.
     */
    @POST("getCommonWithdraw")
    Observable<HttpResponse<WithdrawInfo>> getCommonWithdraw(@HeaderMap Map<String, String> params);

    @POST("getYiTongCommonVerifycode")
    Observable<HttpResponse<CommonVerifyModel>> getYiTongCommonVerifycode(@HeaderMap Map<String, String> params);

    @POST("getYiTongCommonWithdraw")
    Observable<HttpResponse<WithdrawInfo>> getYiTongCommonWithdraw(@HeaderMap Map<String, String> params);

    @POST("getIndexBanner")
    Observable<HttpResponse<List<HomeListBean>>> getIndexBanner(@HeaderMap Map<String, String> params);

    @POST("getRateBank")
    Observable<HttpResponse<List<String>>> getRateBank(@HeaderMap Map<String, String> params);

    /**
     * Both switches come back as plain strings, and their values are interpreted only by callers.
     */
    @POST("getYingYongBaoSwitch")
    Observable<HttpResponse<String>> getYingYongBaoSwitch(@HeaderMap Map<String, String> params);

    @POST("getGalculatorSwitch")
    Observable<HttpResponse<String>> getGalculatorSwitch(@HeaderMap Map<String, String> params);

    @POST("getRewardCashAmount")
    Observable<HttpResponse<InviteBean>> getRewardCashAmount(@HeaderMap Map<String, String> params);

    @POST("getRewardList")
    Observable<HttpResponse<RewardBean>> getRewardList(@HeaderMap Map<String, String> params);

    @POST("getCashList")
    Observable<HttpResponse<TractRewardBean>> getCashList(@HeaderMap Map<String, String> params);

    @POST("getLinkedInfo")
    Observable<HttpResponse<ExtensionBean>> getLinkedInfo(@HeaderMap Map<String, String> params);

    @POST("getSaveUserSuggest")
    Observable<HttpResponse<Object>> getSaveUserSuggest(@HeaderMap Map<String, String> params);

    @POST("getMarquee")
    Observable<HttpResponse<List<MarqueeBean>>> getMarquee(@HeaderMap Map<String, String> params);

    /**
     * The version check is the only call that returns UpdateModel.
     */
    @POST("getjudgmentVersion")
    Observable<HttpResponse<UpdateModel>> getjudgmentVersion(@HeaderMap Map<String, String> params);

    @POST("getSaveCashAmount")
    Observable<HttpResponse<String>> getSaveCashAmount(@HeaderMap Map<String, String> params);

    /**
     * Saving device tokens returns an Object payload, so its answer is read as a generic value if
     * at all.
     */
    @POST("getSaveDeviceTokens")
    Observable<HttpResponse<Object>> getSaveDeviceTokens(@HeaderMap Map<String, String> params);

    @POST("getInterestRate")
    Observable<HttpResponse<List<InterestModel>>> getInterestRate(@HeaderMap Map<String, String> params);

    @POST("getPayWayByBankId")
    Observable<HttpResponse<Object>> getPayWayByBankId(@HeaderMap Map<String, String> params);
}
