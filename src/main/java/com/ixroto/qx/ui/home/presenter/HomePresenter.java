/*
 * Turns each home-screen request into one network call. Each method packs its arguments into a
 * JSON object and, where a token is given, puts the encrypted token into a header map. It hands
 * both to ParamHelper.getParams and then calls the matching RetrofitHelper API method with only
 * that map. Every call runs on Schedulers.io() and reports back on the Android main thread through
 * an anonymous Subscriber. There the reply's error code picks the outcome: "0" hands a result to
 * the view's showData, "407" opens LoginActivity, and other codes mostly show the server's error
 * text. Beyond the inherited view mView, the methods share only the injected mActivity.
 */
package com.ixroto.qx.ui.home.presenter;

import android.app.Activity;
import android.content.Intent;

import com.ixroto.qx.base.RxPresenter;
import com.ixroto.qx.domain.BankMicrounionBean;
import com.ixroto.qx.domain.HttpResponse;
import com.ixroto.qx.domain.UserIdCardBean;
import com.ixroto.qx.domain.WithDrawBean;
import com.ixroto.qx.domain.WithdrawInfo;
import com.ixroto.qx.http.ParamHelper;
import com.ixroto.qx.http.RetrofitHelper;
import com.ixroto.qx.ui.home.contract.HomeContract;
import com.ixroto.qx.ui.home.model.CommonVerifyModel;
import com.ixroto.qx.ui.home.model.HomeListBean;
import com.ixroto.qx.ui.home.model.WithdrawModel;
import com.ixroto.qx.ui.mine.LoginActivity;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements HomeContract.HomePresenter and inherits mView and addSubscrebe from its RxPresenter
 * base. Each of the 22 methods has its own copy of the error-code switch, so a change to the "0",
 * "407" or default handling has to be repeated in every onNext body to keep them alike.
 */
public class HomePresenter extends RxPresenter<HomeContract.View> implements HomeContract.HomePresenter {

    /**
     * The Activity is used only to build and start the LoginActivity intent on code "407". It is
     * held for the presenter's whole life.
     */
    Activity mActivity;

    /**
     * Built by the injection framework with the current Activity; mView is not set in this
     * constructor.
     */
    @Inject
    public HomePresenter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Loads the user's bank cards of the given cardType and hands the reply's BankMicrounionBean
     * to showData unchanged. It is the only method in this class whose Subscription is passed to
     * addSubscrebe; every other method calls subscribe and does not keep the result.
     */
    @Override
    public void getUserBankList(String userId, String token, String cardType) {
        // The progress indicator is shown before the request is built. In this method only onError
        // and onNext end it.
        mView.showProgress();
        HashMap<String, String> headersMap = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            // JSONObject.put removes a key whose value is null, so a null userId or cardType is
            // left out of the body rather than sent as a JSON null.
            object.put("userId", userId);
            object.put("cardType", cardType);
            // Only the encrypted form of the token is stored, under the header key "token"; the
            // raw token is put neither in the map nor in the JSON body.
            headersMap.put("token", ParamHelper.encryptToken(token));
            // Runs after every body key and the token header are set, so getParams is handed the
            // finished request. The API call that follows receives only headersMap.
            ParamHelper.getParams(headersMap, object);
            // subscribeOn(io) keeps the network call off the main thread. observeOn(mainThread)
            // delivers onNext and onError on the UI thread, which is required because both touch
            // mView. The subscription is kept, so detaching the view cancels the request.
            addSubscrebe(RetrofitHelper.getInstance().getApiService().getUserBankList(headersMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<BankMicrounionBean>>() {
                        // Nothing to do on completion: the single reply is handled in full in
                        // onNext, which also ends the progress indicator.
                        @Override
                        public void onCompleted() {

                        }

                        // Transport and parsing failures arrive here. e.getMessage() may be null,
                        // and then showError receives null.
                        @Override
                        public void onError(Throwable e) {
                            mView.endProgress();
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<BankMicrounionBean> response) {
                            // endProgress runs before the switch, so every branch leaves the
                            // indicator ended, including the login redirect.
                            mView.endProgress();
                            // getErrorCode returns a String. Switching on a null String throws
                            // NullPointerException, so a reply with no error code reaches none of
                            // the branches.
                            switch (response.getErrorCode()) {
                                case "0":
                                    mView.showData(response.getData());
                                    break;
                                // Code "407" sends the user to LoginActivity with the extra "flag"
                                // set to "0". The view gets neither showData nor showError in this
                                // case.
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag", "0"));
                                    break;
                                // Any other code, for example "500", shows the server's errorText.
                                // A null errorText is passed on as null.
                                default:
                                    mView.showError(response.getErrorText());
                                    break;

                            }
                        }
                    }));
        } catch (Exception e) {
            // Reached when building the body or header throws, for example a JSONException from
            // put. The stack trace is printed, no request is sent, and no view method is called
            // from this block.
            e.printStackTrace();
        }

    }

    /**
     * Asks the server for the service fee on an amount. The body holds only money, as the caller
     * passes it, with no userId. This method neither shows nor ends the progress indicator. The
     * fee comes back as a String and goes straight to showData.
     */
    @Override
    public void getServiceFee(String token, String money) {
        HashMap<String, String> headersMap = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            headersMap.put("token", ParamHelper.encryptToken(token));
            object.put("money", money);
            ParamHelper.getParams(headersMap, object);
            // The Subscription returned by subscribe is not kept, so nothing in this class can
            // unsubscribe this request.
            RetrofitHelper.getInstance().getApiService().getServiceFee(headersMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // No endProgress here, in line with this method never calling
                            // showProgress.
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<String> response) {
                            // The String data of a "0" reply is passed on as is; any parsing or
                            // formatting of the fee is left to the view.
                            switch (response.getErrorCode()) {
                                case "0":
                                    mView.showData(response.getData());
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag", "0"));
                                    break;
                                default:
                                    mView.showError(response.getErrorText());
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same shape as getServiceFee, but it calls getIntWLBServiceFee and adds userId to the body.
     * Like the other fee queries, it does not touch the progress indicator.
     */
    @Override
    public void getIntWLBServiceFee(String token, String userId, String money) {
        HashMap<String, String> headersMap = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("money", money);
            headersMap.put("token", ParamHelper.encryptToken(token));
            ParamHelper.getParams(headersMap, object);
            // The reply is handled exactly as in getServiceFee: the String fee on "0", the login
            // redirect on "407", the server's errorText otherwise.
            RetrofitHelper.getInstance().getApiService().getIntWLBServiceFee(headersMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<String> response) {
                            switch (response.getErrorCode()) {
                                case "0":
                                    mView.showData(response.getData());
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag", "0"));
                                    break;
                                default:
                                    mView.showError(response.getErrorText());
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Submits the next step of a two-card withdrawal: card 01 with its bank name, the amount, and
     * card 02 with its bank name. On code "0" the view receives Boolean true instead of the
     * reply's data, so the String data from the server is not passed on.
     */
    @Override
    public void getNextCollectTongWithdraw(String userId, String token, String cardNum01, String bankName01,
                                           String amount, String cardNum02, String bankName02) {
        mView.showProgress();
        HashMap<String, String> headersMap = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            // Card numbers and bank names go in pairs suffixed 01 and 02. The amount is a string,
            // so its format is whatever the caller passes in.
            object.put("userId", userId);
            object.put("cardNum01", cardNum01);
            object.put("bankName01", bankName01);
            object.put("amount", amount);
            object.put("cardNum02", cardNum02);
            object.put("bankName02", bankName02);
            headersMap.put("token", ParamHelper.encryptToken(token));
            ParamHelper.getParams(headersMap, object);
            RetrofitHelper.getInstance().getApiService().getNextCollectTongWithdraw(headersMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.endProgress();
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<String> response) {
                            mView.endProgress();
                            switch (response.getErrorCode()) {
                                case "0":
                                    // showData(true) only signals success. A view that also takes
                                    // other showData values has to tell this Boolean apart from
                                    // them.
                                    mView.showData(true);
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag", "0"));
                                    break;
                                default:
                                    mView.showError(response.getErrorText());
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Identical to getNextCollectTongWithdraw in its body keys, callbacks and Boolean true on
     * success. Only the API method differs: getNextCollectWithdraw.
     */
    @Override
    public void getNextCollectWithdraw(String userId, String token, String cardNum01, String bankName01,
                                       String amount, String cardNum02, String bankName02) {
        mView.showProgress();
        HashMap<String, String> headersMap = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("cardNum01", cardNum01);
            object.put("bankName01", bankName01);
            object.put("amount", amount);
            object.put("cardNum02", cardNum02);
            object.put("bankName02", bankName02);
            headersMap.put("token", ParamHelper.encryptToken(token));
            ParamHelper.getParams(headersMap, object);
            RetrofitHelper.getInstance().getApiService().getNextCollectWithdraw(headersMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.endProgress();
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<String> response) {
                            mView.endProgress();
                            switch (response.getErrorCode()) {
                                case "0":
                                    mView.showData(true);
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag", "0"));
                                    break;
                                default:
                                    mView.showError(response.getErrorText());
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fee query that sends payWay along with userId and money. Like the other fee queries, it runs
     * without a progress indicator and hands the String fee to showData on code "0".
     */
    @Override
    public void getCommonServiceFee(String token, String userId, String money, String payWay) {
        HashMap<String, String> headersMap = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("money", money);
            object.put("payWay", payWay);
            headersMap.put("token", ParamHelper.encryptToken(token));
            ParamHelper.getParams(headersMap, object);
            RetrofitHelper.getInstance().getApiService().getCommonServiceFee(headersMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<String> response) {
                            switch (response.getErrorCode()) {
                                case "0":
                                    mView.showData(response.getData());
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag", "0"));
                                    break;
                                default:
                                    mView.showError(response.getErrorText());
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Next withdrawal step for a given payWay. The body is the six-key two-card body of
     * getNextCollectWithdraw plus payWay. Unlike those two methods, it forwards the reply's
     * WithdrawModel to showData instead of a bare true.
     */
    @Override
    public void getnextCommonCollectWithdraw(String userId, String token, String cardNum01, String bankName01, String amount, String cardNum02, String bankName02, String payWay) {
        mView.showProgress();
        HashMap<String, String> headersMap = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("cardNum01", cardNum01);
            object.put("bankName01", bankName01);
            object.put("amount", amount);
            object.put("cardNum02", cardNum02);
            object.put("bankName02", bankName02);
            object.put("payWay", payWay);
            headersMap.put("token", ParamHelper.encryptToken(token));
            ParamHelper.getParams(headersMap, object);
            RetrofitHelper.getInstance().getApiService().getnextCommonCollectWithdraw(headersMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<WithdrawModel>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.endProgress();
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<WithdrawModel> response) {
                            mView.endProgress();
                            switch (response.getErrorCode()) {
                                case "0":
                                    mView.showData(response.getData());
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag", "0"));
                                    break;
                                default:
                                    mView.showError(response.getErrorText());
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirms an order with an SMS code. The body holds userId, orderNum, cardNum01 and smsCode.
     * The reply data is typed as Object because this method never reads it.
     */
    @Override
    public void getIntWeiLianBaoConsume(String userId, String token, String orderNum, String cardNum01, String smsCode) {
        mView.showProgress();
        HashMap<String, String> headersMap = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("orderNum", orderNum);
            object.put("cardNum01", cardNum01);
            object.put("smsCode", smsCode);
            headersMap.put("token", ParamHelper.encryptToken(token));
            ParamHelper.getParams(headersMap, object);
            RetrofitHelper.getInstance().getApiService().getIntWeiLianBaoConsume(headersMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<Object>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.endProgress();
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<Object> objectHttpResponse) {
                            mView.endProgress();
                            switch (objectHttpResponse.getErrorCode()) {
                                case "0":
                                    // Success is reported as the fixed string "2" rather than the
                                    // reply data, so the view learns only that the call succeeded.
                                    mView.showData("2");
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag", "0"));
                                    break;
                                default:
                                    // Every code other than "0" and "407" becomes the fixed string
                                    // "-1", so the view has no server text to show for this call.
                                    mView.showError("-1");
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a payment outcome by orderNo and payResult. It hands whatever Object data a "0"
     * reply carries to showData.
     */
    @Override
    public void getWithDrawResult(String userId, String token, String orderNo, String payAmount, String payResult, String payTime) {
        mView.showProgress();
        HashMap<String, String> headersMap = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("orderNo", orderNo);
            object.put("payResult", payResult);
            headersMap.put("token", ParamHelper.encryptToken(token));
            ParamHelper.getParams(headersMap, object);
            RetrofitHelper.getInstance().getApiService().getWithDrawResult(headersMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<Object>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.endProgress();
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<Object> response) {
                            mView.endProgress();
                            switch (response.getErrorCode()) {
                                case "0":
                                    mView.showData(response.getData());
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag", "0"));
                                    break;
                                default:
                                    mView.showError(response.getErrorText());
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the UserIdCardBean for userId. The body carries only userId, and the bean from a "0"
     * reply goes to showData.
     */
    @Override
    public void getCardInfo(String token, String userId) {
        mView.showProgress();
        HashMap<String, String> headersMap = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            headersMap.put("token", ParamHelper.encryptToken(token));
            ParamHelper.getParams(headersMap, object);
            RetrofitHelper.getInstance().getApiService().getCardInfo(headersMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<UserIdCardBean>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.endProgress();
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<UserIdCardBean> response) {
                            mView.endProgress();
                            switch (response.getErrorCode()) {
                                case "0":
                                    mView.showData(response.getData());
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag", "0"));
                                    break;
                                default:
                                    mView.showError(response.getErrorText());
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks the server, through the API method getWithDrawVerifyCode, to issue a code for
     * phoneNumber. The body carries only that number.
     */
    @Override
    public void getWithDrawCode(String token, String phoneNumber) {
        mView.showProgress();
        HashMap<String, String> headersMap = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("phoneNumber", phoneNumber);
            headersMap.put("token", ParamHelper.encryptToken(token));
            ParamHelper.getParams(headersMap, object);
            RetrofitHelper.getInstance().getApiService().getWithDrawVerifyCode(headersMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.endProgress();
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<String> response) {
                            mView.endProgress();
                            switch (response.getErrorCode()) {
                                case "0":
                                    // The view gets Boolean true on success; the reply's String
                                    // data is not passed on.
                                    mView.showData(true);
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag", "0"));
                                    break;
                                default:
                                    mView.showError(response.getErrorText());
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Submits a withdrawal through getSaveCollectWithDraw with a body built from all thirteen
     * non-token arguments. Those are userId, phoneNumber, realname, verificationcode, the amount,
     * and for each of the two cards its number, user bank id, bank name and bank code. A "0" reply
     * hands its WithDrawBean to showData.
     */
    @Override
    public void getWithDraw(String userId, String token, String phoneNumber, String cardNum01, String userBankId, String bankName01, String realname, String bankcode01, String amount, String cardNum02, String userBankId2, String bankName02, String bankcode02, String verificationcode) {
        mView.showProgress();
        HashMap<String, String> headersMap = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("phoneNumber", phoneNumber);
            object.put("cardNum01", cardNum01);
            object.put("userBankId", userBankId);
            object.put("bankName01", bankName01);
            object.put("realname", realname);
            object.put("bankcode01", bankcode01);
            object.put("amount", amount);
            object.put("cardNum02", cardNum02);
            object.put("userBankId2", userBankId2);
            object.put("bankName02", bankName02);
            object.put("bankcode02", bankcode02);
            // verificationcode is the last key added. Without it this body matches
            // getIntWeiLianBaoVerifycode's twelve keys one for one.
            object.put("verificationcode", verificationcode);
            headersMap.put("token", ParamHelper.encryptToken(token));
            ParamHelper.getParams(headersMap, object);
            RetrofitHelper.getInstance().getApiService().getSaveCollectWithDraw(headersMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<WithDrawBean>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.endProgress();
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<WithDrawBean> response) {
                            mView.endProgress();
                            switch (response.getErrorCode()) {
                                case "0":
                                    mView.showData(response.getData());
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag", "0"));
                                    break;
                                default:
                                    mView.showError(response.getErrorText());
                                    break;

                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the same twelve withdrawal fields that getWithDraw sends, minus verificationcode, to
     * getIntWeiLianBaoVerifycode. On code "0" the reply's String data goes to showData.
     */
    @Override
    public void getIntWeiLianBaoVerifycode(String userId, String token, String phoneNumber, String cardNum01, String userBankId, String bankName01, String realname, String bankcode01, String amount, String cardNum02, String userBankId2, String bankName02, String bankcode02) {
        mView.showProgress();
        HashMap<String, String> headersMap = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("phoneNumber", phoneNumber);
            object.put("cardNum01", cardNum01);
            object.put("userBankId", userBankId);
            object.put("bankName01", bankName01);
            object.put("realname", realname);
            object.put("bankcode01", bankcode01);
            object.put("amount", amount);
            object.put("cardNum02", cardNum02);
            object.put("userBankId2", userBankId2);
            object.put("bankName02", bankName02);
            object.put("bankcode02", bankcode02);
            headersMap.put("token", ParamHelper.encryptToken(token));
            ParamHelper.getParams(headersMap, object);
            RetrofitHelper.getInstance().getApiService().getIntWeiLianBaoVerifycode(headersMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.endProgress();
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<String> response) {
                            mView.endProgress();
                            switch (response.getErrorCode()) {
                                case "0":
                                    mView.showData(response.getData());
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag", "0"));
                                    break;
                                default:
                                    mView.showError(response.getErrorText());
                                    break;

                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the twelve-field body of getIntWeiLianBaoVerifycode with payWay appended, thirteen keys
     * in all, and sends it to getCommonVerifycode. On success the String reply data is shown.
     */
    @Override
    public void getCommonVerifycode(String userId, String token, String phoneNumber, String cardNum01, String userBankId, String bankName01, String realname, String bankcode01, String amount, String cardNum02, String userBankId2, String bankName02, String bankcode02, String payWay) {
        mView.showProgress();
        HashMap<String, String> headersMap = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("phoneNumber", phoneNumber);
            object.put("cardNum01", cardNum01);
            object.put("userBankId", userBankId);
            object.put("bankName01", bankName01);
            object.put("realname", realname);
            object.put("bankcode01", bankcode01);
            object.put("amount", amount);
            object.put("cardNum02", cardNum02);
            object.put("userBankId2", userBankId2);
            object.put("bankName02", bankName02);
            object.put("bankcode02", bankcode02);
            object.put("payWay", payWay);
            headersMap.put("token", ParamHelper.encryptToken(token));
            ParamHelper.getParams(headersMap, object);
            RetrofitHelper.getInstance().getApiService().getCommonVerifycode(headersMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.endProgress();
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<String> response) {
                            mView.endProgress();
                            switch (response.getErrorCode()) {
                                case "0":
                                    mView.showData(response.getData());
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag", "0"));
                                    break;
                                default:
                                    mView.showError(response.getErrorText());
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Withdrawal for a payWay. The body is getCommonVerifycode's thirteen keys plus
     * verificationcode and orderNo, fifteen in all. The reply's WithdrawInfo is handed to showData
     * on code "0".
     */
    @Override
    public void getCommonWithdraw(String userId, String token, String phoneNumber, String cardNum01, String userBankId, String bankName01, String realname, String bankcode01, String amount, String cardNum02, String userBankId2, String bankName02, String bankcode02, String payWay, String verificationcode, String orderNo) {
        mView.showProgress();
        HashMap<String, String> headersMap = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("phoneNumber", phoneNumber);
            object.put("cardNum01", cardNum01);
            object.put("userBankId", userBankId);
            object.put("bankName01", bankName01);
            object.put("realname", realname);
            object.put("bankcode01", bankcode01);
            object.put("amount", amount);
            object.put("cardNum02", cardNum02);
            object.put("userBankId2", userBankId2);
            object.put("bankName02", bankName02);
            object.put("bankcode02", bankcode02);
            object.put("payWay", payWay);
            object.put("verificationcode", verificationcode);
            object.put("orderNo", orderNo);
            headersMap.put("token", ParamHelper.encryptToken(token));
            ParamHelper.getParams(headersMap, object);
            RetrofitHelper.getInstance().getApiService().getCommonWithdraw(headersMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<WithdrawInfo>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.endProgress();
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<WithdrawInfo> response) {
                            mView.endProgress();
                            switch (response.getErrorCode()) {
                                case "0":
                                    mView.showData(response.getData());
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag", "0"));
                                    break;
                                default:
                                    mView.showError(response.getErrorText());
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the home banner list. No token is involved, so the header map starts empty and the
     * JSON body has no keys.
     */
    @Override
    public void getIndexBanner() {
        mView.showProgress();
        HashMap<String, String> headersMap = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            // getParams still runs on the empty map and body, so this request carries whatever it
            // adds and nothing else.
            ParamHelper.getParams(headersMap, object);
            RetrofitHelper.getInstance().getApiService().getIndexBanner(headersMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<List<HomeListBean>>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.endProgress();
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<List<HomeListBean>> response) {
                            mView.endProgress();
                            switch (response.getErrorCode()) {
                                case "0":
                                    // An empty list from the server reaches showData unchanged;
                                    // this method makes no check on its size.
                                    mView.showData(response.getData());
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag", "0"));
                                    break;
                                default:
                                    mView.showError(response.getErrorText());
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches a service-fee description for a payWay. The untyped Object reply data is passed to
     * showData without inspection.
     */
    @Override
    public void getServiceFeeDesc(String userId, String token, String payWay) {
        mView.showProgress();
        HashMap<String, String> headersMap = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("payWay", payWay);
            headersMap.put("token", ParamHelper.encryptToken(token));
            ParamHelper.getParams(headersMap, object);
            RetrofitHelper.getInstance().getApiService().getServiceFeeDesc(headersMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<Object>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.endProgress();
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<Object> response) {
                            mView.endProgress();
                            switch (response.getErrorCode()) {
                                case "0":
                                    mView.showData(response.getData());
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag", "0"));
                                    break;
                                default:
                                    mView.showError(response.getErrorText());
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the same thirteen keys as getCommonVerifycode to getYiTongCommonVerifycode. Here the
     * reply is parsed as CommonVerifyModel instead of a String, and that object is what showData
     * receives.
     */
    @Override
    public void getYiTongCommonVerifycode(String userId, String token, String phoneNumber, String cardNum01, String userBankId, String bankName01, String realname, String bankcode01, String amount, String cardNum02, String userBankId2, String bankName02, String bankcode02, String payWay) {
        mView.showProgress();
        HashMap<String, String> headersMap = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("phoneNumber", phoneNumber);
            object.put("cardNum01", cardNum01);
            object.put("userBankId", userBankId);
            object.put("bankName01", bankName01);
            object.put("realname", realname);
            object.put("bankcode01", bankcode01);
            object.put("amount", amount);
            object.put("cardNum02", cardNum02);
            object.put("userBankId2", userBankId2);
            object.put("bankName02", bankName02);
            object.put("bankcode02", bankcode02);
            object.put("payWay", payWay);
            headersMap.put("token", ParamHelper.encryptToken(token));
            ParamHelper.getParams(headersMap, object);
            RetrofitHelper.getInstance().getApiService().getYiTongCommonVerifycode(headersMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<CommonVerifyModel>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.endProgress();
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<CommonVerifyModel> response) {
                            mView.endProgress();
                            switch (response.getErrorCode()) {
                                case "0":
                                    mView.showData(response.getData());
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag", "0"));
                                    break;
                                default:
                                    mView.showError(response.getErrorText());
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Submits a withdrawal through getYiTongCommonWithdraw. The body is getCommonWithdraw's
     * fifteen keys plus quickTransId, smsFlag and CXKphoneNumber, eighteen in all. The reply's
     * WithdrawInfo goes to showData on code "0".
     */
    @Override
    public void getYiTongCommonWithdraw(String userId, String token, String phoneNumber, String cardNum01, String userBankId, String bankName01, String realname, String bankcode01, String amount, String cardNum02, String userBankId2, String bankName02, String bankcode02, String payWay, String verificationcode, String orderNo, String quickTransId, String smsFlag, String CXKphoneNumber) {
        mView.showProgress();
        HashMap<String, String> headersMap = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("phoneNumber", phoneNumber);
            object.put("cardNum01", cardNum01);
            object.put("userBankId", userBankId);
            object.put("bankName01", bankName01);
            object.put("realname", realname);
            object.put("bankcode01", bankcode01);
            object.put("amount", amount);
            object.put("cardNum02", cardNum02);
            object.put("userBankId2", userBankId2);
            object.put("bankName02", bankName02);
            object.put("bankcode02", bankcode02);
            object.put("payWay", payWay);
            object.put("verificationcode", verificationcode);
            object.put("orderNo", orderNo);
            object.put("quickTransId", quickTransId);
            object.put("smsFlag", smsFlag);
            object.put("CXKphoneNumber", CXKphoneNumber);
            headersMap.put("token", ParamHelper.encryptToken(token));
            ParamHelper.getParams(headersMap, object);
            RetrofitHelper.getInstance().getApiService().getYiTongCommonWithdraw(headersMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<WithdrawInfo>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.endProgress();
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<WithdrawInfo> response) {
                            mView.endProgress();
                            switch (response.getErrorCode()) {
                                case "0":
                                    mView.showData(response.getData());
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag", "0"));
                                    break;
                                default:
                                    mView.showError(response.getErrorText());
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads a list of strings from getRateBank with no token and an empty body. The List<String>
     * from a "0" reply goes to showData as is.
     */
    @Override
    public void getRateBank() {
        mView.showProgress();
        HashMap<String, String> headersMap = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            ParamHelper.getParams(headersMap, object);
            RetrofitHelper.getInstance().getApiService().getRateBank(headersMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<List<String>>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.endProgress();
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<List<String>> response) {
                            mView.endProgress();
                            switch (response.getErrorCode()) {
                                case "0":
                                    mView.showData(response.getData());
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag", "0"));
                                    break;
                                default:
                                    mView.showError(response.getErrorText());
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a switch value as a String without a token. It is the only method here that checks
     * mView for null before each use, so it can run while no view is attached.
     */
    @Override
    public void getYingYongBaoSwitch() {
        // Progress is shown only when a view is attached; a call made without a view still sends
        // the request.
        if (mView != null) {
            mView.showProgress();
        }
        HashMap<String, String> headersMap = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            ParamHelper.getParams(headersMap, object);
            RetrofitHelper.getInstance().getApiService().getYingYongBaoSwitch(headersMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Both view calls sit inside one check, so with no view a failure
                            // produces no visible effect.
                            if (mView != null) {
                                mView.endProgress();
                                mView.showError(e.getMessage());
                            }
                        }

                        @Override
                        public void onNext(HttpResponse<String> response) {
                            if (mView != null) {
                                mView.endProgress();
                            }
                            // Without a view the data and the error text are dropped too.
                            switch (response.getErrorCode()) {
                                case "0":
                                    if (mView != null) {
                                        mView.showData(response.getData());
                                    }
                                    break;
                                case "407":
                                    // The redirect uses mActivity rather than mView, so it still
                                    // happens when no view is attached.
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag", "0"));
                                    break;
                                default:
                                    if (mView != null) {
                                        mView.showError(response.getErrorText());
                                    }
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a switch value for userId from getGalculatorSwitch. The body carries userId, but no
     * token header is added, unlike every other method here that takes a userId.
     */
    @Override
    public void getGalculatorSwitch(String userId) {
        mView.showProgress();
        HashMap<String, String> headersMap = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            // A null userId is dropped by put, which leaves an empty body, as in getRateBank.
            ParamHelper.getParams(headersMap, object);
            RetrofitHelper.getInstance().getApiService().getGalculatorSwitch(headersMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.endProgress();
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<String> response) {
                            mView.endProgress();
                            switch (response.getErrorCode()) {
                                case "0":
                                    mView.showData(response.getData());
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag", "0"));
                                    break;
                                default:
                                    mView.showError(response.getErrorText());
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
