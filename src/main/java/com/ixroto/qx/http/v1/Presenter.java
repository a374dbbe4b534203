/*
 * Drives the app's server calls for sign-up, login, ID-card reading, bank-card binding, fees,
 * withdrawals and orders, turning each view request into one HTTP call and one view update. Most
 * methods put their arguments into a JSONObject, add an encrypted session token to a String map
 * when the endpoint needs one, pass both to ParamHelper.getParams, and subscribe to the matching
 * RetrofitHelper API observable on the IO scheduler, with results delivered on the main thread.
 * Methods that switch on the response's error code send "0" data to the view, open LoginActivity
 * through the stored Activity on "407", and show the server's error text otherwise. The two
 * ID-card methods use Retrofit Call callbacks instead, and a readable front side chains straight
 * into the back-side upload. Methods that raise mView's progress indicator lower it again in both
 * their success and error callbacks.
 */
package com.ixroto.qx.http.v1;

import android.app.Activity;
import android.content.Intent;

import com.ixroto.qx.base.RxPresenter;
import com.ixroto.qx.domain.BackBean;
import com.ixroto.qx.domain.BackWeiCodeBean;
import com.ixroto.qx.domain.BankListBean;
import com.ixroto.qx.domain.BankMicrounionBean;
import com.ixroto.qx.domain.CardResultBean;
import com.ixroto.qx.domain.FrontBean;
import com.ixroto.qx.domain.HttpResponse;
import com.ixroto.qx.domain.OrderDetailBean;
import com.ixroto.qx.domain.SelectBranchBean;
import com.ixroto.qx.domain.TradeInfoBean;
import com.ixroto.qx.domain.UserBean;
import com.ixroto.qx.domain.UserIdCardBean;
import com.ixroto.qx.domain.UserInfoBean;
import com.ixroto.qx.domain.WithDrawBean;
import com.ixroto.qx.http.ParamHelper;
import com.ixroto.qx.http.RetrofitHelper;
import com.ixroto.qx.ui.mine.LoginActivity;
import com.ixroto.qx.utils.DialogUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The view comes from RxPresenter as mView. Nearly every method and callback here dereferences it,
 * so the view must be attached before any request starts and must still be there when the
 * responses arrive.
 */
public class Presenter extends RxPresenter<Contract.View> implements Contract.Presenter {
/**
 * javax.inject supplies the hosting Activity. The 407 branches use it both as the Intent's Context
 * and as the component that starts LoginActivity.
 */
@Inject
    public Presenter(Activity activity) {
        mActivity = activity;
    }
    /**
     * Held for the life of the presenter. It is read only when a response code of "407" has to
     * open LoginActivity.
     */
    Activity mActivity;
    /**
     * Asks for a message code for the phone. No progress indicator is shown here, and success
     * reports the Boolean true rather than any server data.
     */
    @Override
    public void getCode(String phone) {
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            // The phone number goes under the key "name", the same key that register, login and
            // the reset methods use for it.
            object.put("name", phone);
            ParamHelper.getParams(map, object);
            // subscribeOn(Schedulers.io()) runs the request off the main thread.
            // observeOn(AndroidSchedulers.mainThread()) brings onNext and onError back to the UI
            // thread, and the mView calls need to run there.
            Subscription subscribe = RetrofitHelper.getInstance().getApiService().getMessage(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        // Transport and parsing failures arrive here. A non-zero server code is
                        // not an error in RxJava terms, so it comes through onNext instead.
                        @Override
                        public void onError(Throwable e) {
                            mView.showError(e.getLocalizedMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<String> response) {
                            // Writing the literal first in "0".equals means a null error code
                            // falls into the else branch instead of throwing.
                            if ("0".equals(response.getErrorCode())) {
                                mView.showData(true);
                            } else {
                                mView.showError(response.getErrorText());
                            }

                        }


                    })
                    ;
            // The Subscription is passed to RxPresenter's addSubscrebe, which ties this request to
            // the base class's subscription handling.
            addSubscrebe(subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates an account from phone, code and password. The progress indicator goes up before the
     * body is built, and both callbacks take it down before they report.
     */
    @Override
    public void register(String phone, String code, String pwd) {
        mView.showProgress();
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {

            object.put("name", phone);
            object.put("password", pwd);
            // The code travels under the lowercase key "verificationcode", the same key
            // getVerifyCode uses for it.
            object.put("verificationcode", code);
            ParamHelper.getParams(map, object);
            RetrofitHelper.getInstance().getApiService().register(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // endProgress comes before showError in both callbacks, so the
                            // indicator is already down whichever way the request ends.
                            mView.endProgress();
                            // Throwable.getMessage can return null for some exceptions, and in
                            // that case showError receives null.
                            mView.showError(e.getMessage());

                        }

                        @Override
                        public void onNext(HttpResponse<String> response) {
                            mView.endProgress();
                            if ("0".equals(response.getErrorCode())) {
                                // On "0" the server's data string is handed to the view unchanged.
                                // Any other code shows getErrorText instead.
                                mView.showData(response.getData());
                            } else {
                                mView.showError(response.getErrorText());
                            }
                        }
                    })
            ;

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Signs in with phone and password. On "0" the view gets the parsed UserBean. Unlike register,
     * the error path uses getLocalizedMessage.
     */
    @Override
    public void login(String phone, String pwd) {
        mView.showProgress();
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("name", phone);
            object.put("password", pwd);
            ParamHelper.getParams(map, object);
            RetrofitHelper.getInstance().getApiService().login(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<UserBean>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.endProgress();
                            mView.showError(e.getLocalizedMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<UserBean> response) {
                            mView.endProgress();
                            if ("0".equals(response.getErrorCode())) {
                                // getData is whatever UserBean the response parsed into; this
                                // method does no null check before handing it to the view.
                                mView.showData(response.getData());
                            } else {
                                mView.showError(response.getErrorText());
                            }

                        }
                    })
            ;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads the front of an ID card through the ID-card API as a plain Retrofit Call instead of
     * an observable. back is final because the anonymous callback captures it for the back-side
     * upload that follows.
     */
    @Override
    public void postIdCard(RequestBody front, final RequestBody back) {
        mView.showProgress();
        // enqueue runs the call asynchronously. On Android, Retrofit delivers onResponse and
        // onFailure on the main thread, which lets these callbacks touch mView directly.
        Call<FrontBean> frontPost = RetrofitHelper.getInstance().getIDCardApi().postFront(front);
        frontPost.enqueue(new Callback<FrontBean>() {
            @Override
            public void onResponse(Call<FrontBean> call, Response<FrontBean> response) {
                // The indicator is lowered here even when postBack is about to raise it again, so
                // between the two uploads the view sees it hidden and then shown once more.
                mView.endProgress();
                // isSuccessful is true only for HTTP 2xx statuses. Any other status shows
                // Retrofit's status message, such as "Not Found" for a 404.
                if (response.isSuccessful()) {
                    FrontBean body = response.body();
                    if (body != null) {
                        String name = body.getName();
                        String card = body.getId_card_number();
                        // masked or missing fields mean the front side was not read clearly
                        if (name == null || card == null || name.contains("*") || card.contains("*")) {
                            // The marker "0" flags an unreadable front side, while postBack uses
                            // "1" for the back, so the two failures can be told apart. For
                            // example, a card number of "1234********5678" contains an asterisk
                            // and ends here.
                            mView.showError("0");
                        } else {
                            // The name is trimmed and the card number is passed unchanged. For
                            // example, a name read as " ABC " reaches postBack as "ABC".
                            postBack(back, body.getName().trim(), body.getId_card_number());
                        }
                    } else {
                        // A 2xx response with no parsable body reports Retrofit's status message,
                        // the same as a non-2xx status.
                        mView.showError(response.message());
                    }

                } else {
                    mView.showError(response.message());
                }
            }

            // Network or conversion failures end up here. The back side is never uploaded on this
            // path.
            @Override
            public void onFailure(Call<FrontBean> call, Throwable t) {
                mView.endProgress();
                mView.showError(t.getMessage());
            }
        });
    }

    /**
     * Uploads the back of the card through the verify API. If both the issuing authority and the
     * validity are present and unmasked, it joins them with the name and number carried over from
     * the front into one CardResultBean for the view.
     */
    @Override
    public void postBack(RequestBody back, final String username, final String idCard) {
        mView.showProgress();
        Call<BackBean> backPost = RetrofitHelper.getInstance().getVerifyApi().postBack(back);
        backPost.enqueue(new Callback<BackBean>() {
            @Override
            public void onResponse(Call<BackBean> call, Response<BackBean> response) {
                // This balances the showProgress at the top of this method. The front-side call
                // already lowered its own indicator before chaining here.
                mView.endProgress();
                if (response.isSuccessful()) {
                    BackBean backBean = response.body();
                    if (backBean != null) {
                        String place = backBean.getIssued_by();
                        String time = backBean.getValid_date();
                        // This check mirrors the front-side one: a null value, or any asterisk in
                        // either field, sends the marker "1". For example, a validity read as
                        // "2010.01.01-20**" fails.
                        if (place == null || place.contains("*") || time == null || time.contains("*")) {
                            mView.showError("1");
                        } else {
                            // The bean is built only after every check has passed. Its four fields
                            // are therefore non-null and contain no asterisks, and the name is
                            // already trimmed.
                            CardResultBean cardResultBean = new CardResultBean();
                            cardResultBean.setIdCard(idCard);
                            cardResultBean.setUserName(username);
                            cardResultBean.setPlace(backBean.getIssued_by());
                            cardResultBean.setTime(backBean.getValid_date());
                            mView.showData(cardResultBean);
                        }

                    }
                } else {
                    // Non-2xx statuses show Retrofit's status message.
                    mView.showError(response.message());
                }
            }

            @Override
            public void onFailure(Call<BackBean> call, Throwable t) {
                mView.endProgress();
                // A failed back-side upload reports only the throwable's message. The front-side
                // data gathered so far is not passed on.
                mView.showError(t.getMessage());
            }
        });
    }

    /**
     * Fetches the banks supported for a card type. The user id and card type go in the JSON body,
     * and the encrypted token goes in the map.
     */
    @Override
    public void getSupportBank(String token, String userId, String type) {
        mView.showProgress();
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            // Only the value returned by ParamHelper.encryptToken is put into the map under
            // "token"; the raw token never enters it.
            String t = ParamHelper.encryptToken(token);
            object.put("userId", userId);
            object.put("cardType", type);
            map.put("token", t);
            ParamHelper.getParams(map, object);
            RetrofitHelper.getInstance().getApiService().getSupportBank(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<List<BankListBean>>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.endProgress();
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<List<BankListBean>> response) {
                            mView.endProgress();
                            // A switch on a String throws NullPointerException if getErrorCode
                            // returns null. The "0".equals checks in the login-flow methods
                            // tolerate a null code instead.
                            switch (response.getErrorCode()) {
                                case "0":
                                    mView.showData(response.getData());
                                    break;
                                case "407":
                                    // Code "407" opens LoginActivity here without the "flag" extra
                                    // that most other 407 branches in this class attach. The
                                    // current screen is not finished by this call.
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                                    break;
                                default:
                                    mView.showError(response.getErrorText());
                                    break;
                            }

                        }
                    })
            ;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the same request shape as getCode and gives the same result, true on "0", but sends
     * it to the getResetMes endpoint.
     */
    @Override
    public void getResetMes(String phone) {
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("name", phone);
            ParamHelper.getParams(map, object);
            RetrofitHelper.getInstance().getApiService().getResetMes(map)
                    .subscribeOn(Schedulers.io())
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
                            // Success carries no payload, so the view is told only that the
                            // message was accepted.
                            if ("0".equals(response.getErrorCode())) {
                                mView.showData(true);
                            } else {
                                mView.showError(response.getErrorText());
                            }
                        }
                    })
            ;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets a new password for the phone through the API's getResetPwd call, with the progress
     * indicator shown. Success reports the Boolean true.
     */
    @Override
    public void getRestPwd(String phone, String pwd) {
        mView.showProgress();
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("name", phone);
            // The new password is placed as-is into the JSON object, and what happens to it next
            // is left to ParamHelper.getParams.
            object.put("password", pwd);
            ParamHelper.getParams(map, object);
            RetrofitHelper.getInstance().getApiService().getResetPwd(map)
                    .subscribeOn(Schedulers.io())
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
                            if ("0".equals(response.getErrorCode())) {
                                mView.showData(true);
                            } else {
                                mView.showError(response.getErrorText());
                            }
                        }
                    })
            ;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for an SMS code for binding a card. It sends the holder's name, ID number, card type,
     * card number, reserved mobile, CVN2 and validity, plus smsType and isReValidate as the caller
     * gives them.
     */
    @Override
    public void getObtainCode(String userId, String token, String realName, String payWay, String idCardNum, String cardType, String bankName, String bankCode, String cardNum, String reservationMobile, String cvn2, String timeValidity, String smsType, String isReValidate) {
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();


        try {
            object.put("userId", userId);
            object.put("realName", realName);
            object.put("payWay", payWay);
            object.put("idCardNum", idCardNum);
            object.put("cardType", cardType);
            // The server's key names differ from the parameter names here: bankCode is sent as
            // "bankId" and cardNum as "bankCardNum". The add-card methods below use the same
            // mapping.
            object.put("bankId", bankCode);
            object.put("bankCardNum", cardNum);
            object.put("reservationMobile", reservationMobile);
            object.put("cvn2", cvn2);
            object.put("timeValidity", timeValidity);
            object.put("smsType", smsType);
            object.put("isReValidate", isReValidate);

            // The token is encrypted only after the body is filled in, but order does not matter
            // here, because neither the map nor the object is read until getParams.
            String t = ParamHelper.encryptToken(token);
            map.put("token", t);

            ParamHelper.getParams(map, object);
            RetrofitHelper.getInstance().getApiService().getObtainCode(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<BackWeiCodeBean>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The loading state is closed through DialogUtil.hideLoading instead
                            // of mView.endProgress, and this method does not open it itself.
                            // Whoever shows that dialog depends on these two callbacks to close
                            // it.
                            DialogUtil.hideLoading();
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<BackWeiCodeBean> response) {
                            DialogUtil.hideLoading();
                            switch (response.getErrorCode()) {
                                case "0":
                                    // Unlike the savings-code variants, which report only true,
                                    // this passes the parsed BackWeiCodeBean on to the view.
                                    mView.showData(response.getData());
                                    break;
                                case "407":
                                    // The Intent carries the extra "flag" = "0" for LoginActivity
                                    // to read.
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag","0"));
                                    break;
                                default:
                                    mView.showError(response.getErrorText());
                                    break;
                            }

                        }
                    })
            ;


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This overload has no cvn2 or timeValidity. It posts to the same getObtainSavingsCode
     * endpoint as the 14-argument overload below, which differs only by sending those two keys.
     */
    @Override
    public void getObtainSavingsCode(String userId, String token, String realName, String payWay, String idCardNum, String cardType, String bankName, String bankCode, String cardNum, String reservationMobile, String smsType, String isReValidate) {
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();


        try {
            object.put("userId", userId);
            object.put("realName", realName);
            object.put("payWay", payWay);
            object.put("idCardNum", idCardNum);
            object.put("cardType", cardType);
            // Like getObtainCode, it sends bankCode as "bankId" and cardNum as "bankCardNum".
            object.put("bankId", bankCode);
            object.put("bankCardNum", cardNum);
            object.put("reservationMobile", reservationMobile);
            object.put("smsType", smsType);
            object.put("isReValidate", isReValidate);

            String t = ParamHelper.encryptToken(token);
            map.put("token", t);

            ParamHelper.getParams(map, object);
            RetrofitHelper.getInstance().getApiService().getObtainSavingsCode(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<Object>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            DialogUtil.hideLoading();
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<Object> response) {
                            // The dialog is hidden before the switch, so even a 407 redirect
                            // leaves no loading dialog behind.
                            DialogUtil.hideLoading();
                            switch (response.getErrorCode()) {
                                case "0":
                                    mView.showData(true);
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag","0"));
                                    break;
                                default:
                                    mView.showError(response.getErrorText());
                                    break;
                            }

                        }
                    })
            ;


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The 14-argument overload follows the same flow as the 12-argument one, but also puts cvn2
     * and timeValidity into the body.
     */
    @Override
    public void getObtainSavingsCode(String userId, String token, String realName, String payWay, String idCardNum, String cardType, String bankName, String bankCode, String cardNum, String reservationMobile, String cvn2, String timeValidity, String smsType, String isReValidate) {
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();


        try {
            object.put("userId", userId);
            object.put("realName", realName);
            object.put("payWay", payWay);
            object.put("idCardNum", idCardNum);
            object.put("cardType", cardType);
            object.put("bankId", bankCode);
            object.put("bankCardNum", cardNum);
            object.put("reservationMobile", reservationMobile);
            object.put("cvn2", cvn2);
            object.put("timeValidity", timeValidity);
            object.put("smsType", smsType);
            object.put("isReValidate", isReValidate);

            String t = ParamHelper.encryptToken(token);
            map.put("token", t);

            ParamHelper.getParams(map, object);
            RetrofitHelper.getInstance().getApiService().getObtainSavingsCode(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<Object>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            DialogUtil.hideLoading();
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<Object> response) {
                            // This hides the loading dialog through DialogUtil, like the other
                            // SMS-code requests. No mView progress is involved.
                            DialogUtil.hideLoading();
                            switch (response.getErrorCode()) {
                                case "0":
                                    mView.showData(true);
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag","0"));
                                    break;
                                default:
                                    mView.showError(response.getErrorText());
                                    break;
                            }

                        }
                    })
            ;


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks a phone's verification code and reports the outcome as a string flag: "1" when the
     * code is "0", otherwise "0" followed by the server's error text.
     */
    @Override
    public void getVerifyCode(String phone, String code) {
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("name", phone);
            object.put("verificationcode", code);
            ParamHelper.getParams(map, object);
            RetrofitHelper.getInstance().getApiService().getVerifyCode(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<String>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A transport failure reaches only showError. The "0" flag is sent
                            // just for rejections the server reports.
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<String> response) {
                            if ("0".equals(response.getErrorCode())) {
                                mView.showData("1");
                            } else {
                                // Both calls run on a server rejection, so the view receives the
                                // flag "0" first and the message second.
                                mView.showData("0");
                                mView.showError(response.getErrorText());
                            }
                        }
                    })
            ;


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Completes a card binding with an SMS code. It sends the same card fields as getObtainCode
     * plus smsCode, and tracks progress through mView rather than DialogUtil.
     */
    @Override
    public void getAddBankCard(String userId, String token, String realName, String payWay, String idCardNum, String cardType, String bankName, String bankCode, String cardNum, String reservationMobile, String cvn2, String timeValidity, String smsCode, String isReValidate) {
        mView.showProgress();
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("realName", realName);
            object.put("payWay", payWay);
            object.put("idCardNum", idCardNum);
            object.put("cardType", cardType);
            object.put("bankId", bankCode);
            object.put("bankCardNum", cardNum);
            object.put("reservationMobile", reservationMobile);
            object.put("cvn2", cvn2);
            object.put("timeValidity", timeValidity);
            // The SMS code goes under "smsCode", while register and getWithDraw send their codes
            // under "verificationcode".
            object.put("smsCode", smsCode);
            object.put("isReValidate", isReValidate);
            String t = ParamHelper.encryptToken(token);
            map.put("token", t);
            ParamHelper.getParams(map, object);

            RetrofitHelper.getInstance().getApiService().getAddBankCard(map)
                    .subscribeOn(Schedulers.io())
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
                                    // The server's data string is passed to the view without being
                                    // parsed.
                                    mView.showData(response.getData());
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag","0"));
                                    break;
                                default:
                                    mView.showError(response.getErrorText());
                                    break;
                            }

                        }
                    })
            ;


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds a card while sending three order references and a random string alongside the card
     * fields. newMerchantNo, newOrderNum, oldOrderNum and randomStr are passed through unchanged.
     */
    @Override
    public void getAddWeiBankCard(String userId, String token, String realName, String payWay, String newMerchantNo, String newOrderNum, String oldOrderNum, String randomStr, String idCardNum, String cardType, String bankCode, String cardNum, String reservationMobile, String cvn2, String timeValidity, String smsCode, String isReValidate) {
        mView.showProgress();
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {

            object.put("userId", userId);
            object.put("realName", realName);
            object.put("payWay", payWay);
            object.put("newMerchantNo", newMerchantNo);
            object.put("newOrderNum", newOrderNum);
            object.put("oldOrderNum", oldOrderNum);
            object.put("randomStr", randomStr);
            object.put("idCardNum", idCardNum);
            object.put("cardType", cardType);
            // bankCode again goes out as "bankId" and cardNum as "bankCardNum", matching the other
            // add-card requests.
            object.put("bankId", bankCode);
            object.put("bankCardNum", cardNum);
            object.put("reservationMobile", reservationMobile);
            object.put("cvn2", cvn2);
            object.put("timeValidity", timeValidity);
            object.put("smsCode", smsCode);
            object.put("isReValidate", isReValidate);
            String t = ParamHelper.encryptToken(token);
            map.put("token", t);
            ParamHelper.getParams(map, object);
            RetrofitHelper.getInstance().getApiService().getAddWeiBankCard(map)
                    .subscribeOn(Schedulers.io())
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
                                    // On "0" the raw data string reaches the view, the same as in
                                    // getAddBankCard.
                                    mView.showData(response.getData());
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag","0"));
                                    break;
                                default:
                                    mView.showError(response.getErrorText());
                                    break;
                            }

                        }
                    })
            ;


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds a savings card with its branch location: province, city and branch names, their codes,
     * an address, and the lianHangHao value. Unlike getAddBankCard, it sends no cvn2, no validity
     * and no payWay.
     */
    @Override
    public void getAddSavingBankCard(String userId, String token, String realName, String bankProv, String bankCity, String bankBranch, String provinceCode, String cityCode, String address, String lianHangHao, String idCardNum, String cardType, String bankCode, String cardNum, String reservationMobile, String smsCode, String isReValidate) {
        mView.showProgress();
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("realName", realName);
            object.put("bankProv", bankProv);
            object.put("bankCity", bankCity);
            object.put("bankBranch", bankBranch);
            object.put("provinceCode", provinceCode);
            object.put("cityCode", cityCode);
            object.put("address", address);
            // lianHangHao is passed straight from the argument. No check is made on whether it is
            // empty.
            object.put("lianHangHao", lianHangHao);
            object.put("idCardNum", idCardNum);
            object.put("cardType", cardType);
            object.put("bankId", bankCode);
            object.put("bankCardNum", cardNum);
            object.put("reservationMobile", reservationMobile);
            object.put("smsCode", smsCode);
            object.put("isReValidate", isReValidate);

            String t = ParamHelper.encryptToken(token);
            map.put("token", t);
            ParamHelper.getParams(map, object);

            RetrofitHelper.getInstance().getApiService().getAddSavingBankCard(map)
                    .subscribeOn(Schedulers.io())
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
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag","0"));
                                    break;
                                default:
                                    mView.showError(response.getErrorText());
                                    break;
                            }

                        }
                    })
            ;


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Searches bank branches by keyword with no progress indicator. Matches arrive as a list of
     * SelectBranchBean.
     */
    @Override
    public void getBankBranchList(String token, String keyWord, String coupletNumbe) {
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("keyWord", keyWord);
            // The key is "coupletNumbe" exactly as spelled. Changing the spelling on only one side
            // would change what the server receives.
            object.put("coupletNumbe", coupletNumbe);
            String t = ParamHelper.encryptToken(token);
            map.put("token", t);
            ParamHelper.getParams(map, object);

            RetrofitHelper.getInstance().getApiService().getBankBranchList(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<List<SelectBranchBean>>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Since this method shows no progress, errors need only the message.
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<List<SelectBranchBean>> response) {

                            switch (response.getErrorCode()) {
                                case "0":
                                    mView.showData(response.getData());
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag","0"));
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
     * Checks four card elements: real name, ID number, card number and reserved mobile. Only those
     * four keys are placed in the JSON body.
     */
    @Override
    public void getBindingBankCard4Elements(String realName, String payWay, String idCardNum, String bankCardNum, String reservationMobile, String token, String userId, String cardType, String bankName, String bankCode, String cardNum, String cvn2, String timeValidity, String smsCode) {
        mView.showProgress();
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("realName", realName);
            object.put("idCardNum", idCardNum);
            object.put("bankCardNum", bankCardNum);
            object.put("reservationMobile", reservationMobile);
            String t = ParamHelper.encryptToken(token);
            map.put("token", t);
            ParamHelper.getParams(map, object);
            RetrofitHelper.getInstance().getApiService().getBindingBankCard4Elements(map)
                    .subscribeOn(Schedulers.io())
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
                                    // Success sends the string "4" to showData rather than any
                                    // server data.
                                    mView.showData("4");
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag","0"));
                                    break;
                                default:
                                    mView.showError(response.getErrorText());
                                    break;
                            }

                        }
                    })
            ;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for the fee on an amount. money stays a String, so a value like "100.00" is
     * sent exactly as the caller wrote it.
     */
    @Override
    public void getServiceFee(String token, String money) {

        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            // The token is stored before the money field. This makes no difference, because
            // getParams is the first thing to read either container.
            String t = ParamHelper.encryptToken(token);
            map.put("token", t);
            object.put("money", money);
            ParamHelper.getParams(map, object);
            RetrofitHelper.getInstance().getApiService().getServiceFee(map)
                    .subscribeOn(Schedulers.io())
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
                                    // The fee comes back as the server's data string, with no
                                    // parsing or rounding done here.
                                    mView.showData(response.getData());
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag","0"));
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
     * Does the same fee lookup as getServiceFee, but also sends userId and uses the
     * getIntWLBServiceFee endpoint.
     */
    @Override
    public void getIntWLBServiceFee(String token, String userId, String money) {
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {

            object.put("userId", userId);
            object.put("money", money);

            String t = ParamHelper.encryptToken(token);
            map.put("token", t);
            ParamHelper.getParams(map, object);

            RetrofitHelper.getInstance().getApiService().getIntWLBServiceFee(map)
                    .subscribeOn(Schedulers.io())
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
                                    // As in getServiceFee, the fee string reaches the view
                                    // unparsed.
                                    mView.showData(response.getData());
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag","0"));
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
     * Removes a bound card identified by card number, card type, pay way and workId. Success
     * reports the Boolean true.
     */
    @Override
    public void getDelBankCard(String userId, String token, String cardNum, String cardType, String payWay, String workId) {
        mView.showProgress();
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            // The card number goes under "cardNum" here, while the add-card requests send it as
            // "bankCardNum".
            object.put("cardNum", cardNum);
            object.put("cardType", cardType);
            object.put("payWay", payWay);
            object.put("workId", workId);
            String t = ParamHelper.encryptToken(token);
            map.put("token", t);
            ParamHelper.getParams(map, object);

            RetrofitHelper.getInstance().getApiService().getDelBankCard(map)
                    .subscribeOn(Schedulers.io())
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
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag","0"));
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
     * Loads the user's bound cards of one type, returned as a single BankMicrounionBean rather
     * than a list.
     */
    @Override
    public void getUserBankList(String userId, String token, String cardType) {
        mView.showProgress();
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("cardType", cardType);
            String t = ParamHelper.encryptToken(token);
            map.put("token", t);
            ParamHelper.getParams(map, object);
            RetrofitHelper.getInstance().getApiService().getUserBankList(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<BankMicrounionBean>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.endProgress();
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<BankMicrounionBean> response) {
                            mView.endProgress();
                            switch (response.getErrorCode()) {
                                case "0":
                                    // The whole BankMicrounionBean is handed on. Splitting it into
                                    // individual cards is left to the view.
                                    mView.showData(response.getData());
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag","0"));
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
     * Saves the ID card's text fields together with both images. The text fields travel through
     * the parameter map, and the two image files travel in a multipart body.
     */
    @Override
    public void getSaveCardInfo(String token, String userId, String realName, String cardNo, String signOrganization, String effectiveDate, File front, File back) {
        mView.showProgress();

        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("realName", realName);
            object.put("cardNo", cardNo);
            object.put("signOrganization", signOrganization);
            object.put("effectiveDate", effectiveDate);
            String t = ParamHelper.encryptToken(token);
            map.put("token", t);
            ParamHelper.getParams(map, object);
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file1", front.getName(),
                            RequestBody.create(MediaType.parse("image/*"), front))
                    .addFormDataPart("file2", back.getName(),
                            RequestBody.create(MediaType.parse("image/*"), back))
                    .build();


            // Both the parameter map and the multipart body go to getSaveIdCardInfo.
            RetrofitHelper.getInstance().getApiService().getSaveIdCardInfo(map, body)
                    .subscribeOn(Schedulers.io())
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
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag","0"));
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
     * Reads the user's stored ID card details as a UserIdCardBean, showing progress while the
     * request runs.
     */
    @Override
    public void getCardInfo(String token, String userId) {
        mView.showProgress();
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);

            String t = ParamHelper.encryptToken(token);
            map.put("token", t);
            ParamHelper.getParams(map, object);
            RetrofitHelper.getInstance().getApiService().getCardInfo(map)
                    .subscribeOn(Schedulers.io())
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
                                    // The bean may be whatever the server sent for a user with no
                                    // card on file; no null check is made here.
                                    mView.showData(response.getData());
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag","0"));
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
     * Reads the user's profile as a UserInfoBean. It has the same request shape as getCardInfo,
     * sending only userId and the token.
     */
    @Override
    public void getUserInfo(String token, String userId) {
        mView.showProgress();
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);

            String t = ParamHelper.encryptToken(token);
            map.put("token", t);
            ParamHelper.getParams(map, object);
            RetrofitHelper.getInstance().getApiService().getUserInfo(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<UserInfoBean>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.endProgress();
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<UserInfoBean> response) {
                            mView.endProgress();
                            switch (response.getErrorCode()) {
                                case "0":
                                    mView.showData(response.getData());
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag","0"));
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
     * Sends an SMS of the given type to the phone, with the token attached. Success reports the
     * Boolean true.
     */
    @Override
    public void getSendSMS(String token, String phone, String type) {
        mView.showProgress();
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("name", phone);
            // type is passed through unchanged; this method does not restrict which values it may
            // take.
            object.put("type", type);

            String t = ParamHelper.encryptToken(token);
            map.put("token", t);
            ParamHelper.getParams(map, object);
            RetrofitHelper.getInstance().getApiService().getSendSMS(map)
                    .subscribeOn(Schedulers.io())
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
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag","0"));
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
     * Submits a withdrawal between two cards, labelled 01 and 02, with an amount and a
     * verification code. The request goes to the getSaveCollectWithDraw endpoint and returns a
     * WithDrawBean.
     */
    @Override
    public void getWithDraw(String userId, String token, String phoneNumber, String cardNum01, String userBankId, String bankName01, String realname, String bankcode01, String amount, String cardNum02, String userBankId2, String bankName02, String bankcode02, String verificationcode) {
        mView.showProgress();
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("phoneNumber", phoneNumber);
            object.put("cardNum01", cardNum01);
            object.put("userBankId", userBankId);
            object.put("bankName01", bankName01);
            object.put("realname", realname);
            object.put("bankcode01", bankcode01);
            // amount is a String, so its format and precision come straight from the caller. For
            // example, "50" and "50.00" are sent as different strings.
            object.put("amount", amount);
            object.put("cardNum02", cardNum02);
            object.put("userBankId2", userBankId2);
            object.put("bankName02", bankName02);
            object.put("bankcode02", bankcode02);
            // The verification code goes under "verificationcode", the same key register uses.
            object.put("verificationcode", verificationcode);
            String t = ParamHelper.encryptToken(token);
            map.put("token", t);
            ParamHelper.getParams(map, object);
            RetrofitHelper.getInstance().getApiService().getSaveCollectWithDraw(map)
                    .subscribeOn(Schedulers.io())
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
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag","0"));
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
     * Sends the same fields as getWithDraw except the verification code, to the
     * getIntWeiLianBaoVerifycode endpoint. Success hands the server's data string to the view.
     */
    @Override
    public void getIntWeiLianBaoVerifycode(String userId, String token, String phoneNumber, String cardNum01, String userBankId, String bankName01, String realname, String bankcode01, String amount, String cardNum02, String userBankId2, String bankName02, String bankcode02) {
        mView.showProgress();
        HashMap<String, String> map = new HashMap<>();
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
            String t = ParamHelper.encryptToken(token);
            map.put("token", t);
            ParamHelper.getParams(map, object);
            RetrofitHelper.getInstance().getApiService().getIntWeiLianBaoVerifycode(map)
                    .subscribeOn(Schedulers.io())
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
                                    // The data string from a successful response is passed on as
                                    // is.
                                    mView.showData(response.getData());
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag","0"));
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
     * Confirms a consume step for orderNum using smsCode. The outcome reaches the view only as
     * fixed marker strings.
     */
    @Override
    public void getIntWeiLianBaoConsume(String userId, String token, String orderNum, String cardNum01, String smsCode) {
        mView.showProgress();
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {

            object.put("userId", userId);
            object.put("orderNum", orderNum);
            object.put("cardNum01", cardNum01);
            object.put("smsCode", smsCode);

            String t = ParamHelper.encryptToken(token);
            map.put("token", t);
            ParamHelper.getParams(map, object);
            RetrofitHelper.getInstance().getApiService().getIntWeiLianBaoConsume(map)
                    .subscribeOn(Schedulers.io())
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
                                    // Success sends the string "2" instead of any payload.
                                    mView.showData("2");
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag","0"));
                                    break;
                                default:
                                    // Every code other than "0" and "407" is reported as "-1", so
                                    // the server's wording does not reach the view on this path. A
                                    // transport failure, by contrast, shows its exception message.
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
     * Loads one page of orders. pageSize and currentPage are passed through as Strings.
     */
    @Override
    public void getOrderList(String userId, String token, String pageSize, String currentPage) {
        mView.showProgress();
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {

            object.put("userId", userId);
            object.put("pageSize", pageSize);
            object.put("currentPage", currentPage);


            String t = ParamHelper.encryptToken(token);
            map.put("token", t);
            ParamHelper.getParams(map, object);
            RetrofitHelper.getInstance().getApiService().getOrderList(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<TradeInfoBean>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.endProgress();
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<TradeInfoBean> response) {
                            mView.endProgress();
                            switch (response.getErrorCode()) {
                                case "0":
                                    // Only the list inside TradeInfoBean goes to the view. getData
                                    // must be non-null on code "0", or this line throws.
                                    mView.showData(response.getData().getList());
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag","0"));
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
     * Requests an SMS code for a withdrawal, sent to phoneNumber with the token attached. Success
     * reports the Boolean true.
     */
    @Override
    public void getWithDrawCode(String token, String phoneNumber) {
        mView.showProgress();
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("phoneNumber", phoneNumber);
            String t = ParamHelper.encryptToken(token);
            map.put("token", t);
            ParamHelper.getParams(map, object);
            RetrofitHelper.getInstance().getApiService().getWithDrawVerifyCode(map)
                    .subscribeOn(Schedulers.io())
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
                                    // No payload is read; true only confirms that the server
                                    // accepted the request.
                                    mView.showData(true);
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag","0"));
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
     * Reports a payment outcome for orderNo. Only orderNo and payResult are put in the body, and
     * the server's data object goes to the view as is.
     */
    @Override
    public void getWithDrawResult(String userId, String token, String orderNo, String payAmount, String payResult, String payTime) {
        mView.showProgress();
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("orderNo", orderNo);
            object.put("payResult", payResult);
            String t = ParamHelper.encryptToken(token);
            map.put("token", t);
            ParamHelper.getParams(map, object);
            RetrofitHelper.getInstance().getApiService().getWithDrawResult(map)
                    .subscribeOn(Schedulers.io())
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
                                    // getData is typed Object here, so the view receives whatever
                                    // the JSON converter built.
                                    mView.showData(response.getData());
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag","0"));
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
     * Queries the user's status using the token. Building the map sits inside the try, and only
     * JSONException is caught.
     */
    @Override
    public void getUserStatus(String userId, String token) {
        try {
            HashMap<String, String> map = new HashMap<>();
            JSONObject object = new JSONObject();

            object.put("userId", userId);
            String t = ParamHelper.encryptToken(token);
            map.put("token", t);
            ParamHelper.getParams(map, object);

            RetrofitHelper.getInstance().getApiService().getUserStatus(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(HttpResponse<String> response) {

                            // Both branches, and onError, are empty, so the response causes no
                            // view or Activity call for any outcome.
                            switch (response.getErrorCode()) {
                                case "0":

                                    break;
                                case "407":

                                    break;

                            }

                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks oldPassword for the user. On "0" the error code itself, which is then "0", is passed
     * to showData as the success marker.
     */
    @Override
    public void getmodifyPassword(String userId, String oldPassword, String token) {
        mView.showProgress();
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();

        try {
            object.put("userId", userId);
            object.put("oldPassword", oldPassword);

            String t = ParamHelper.encryptToken(token);
            map.put("token", t);
            ParamHelper.getParams(map, object);

            RetrofitHelper.getInstance().getApiService().getmodifyPassword(map)
                    .subscribeOn(Schedulers.io())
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
                                    // The value passed on is the response's error code, so the
                                    // view gets the string "0" on success.
                                    mView.showData(response.getErrorCode());

                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag","0"));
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
     * Sends password01 and password02 for the user. Results are handled as in getmodifyPassword,
     * so success shows the string "0".
     */
    @Override
    public void getOldPassword(String userId, String password01, String password02, String token) {
        mView.showProgress();
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();

        try {
            object.put("userId", userId);
            object.put("password01", password01);
            object.put("password02", password02);
            String t = ParamHelper.encryptToken(token);
            map.put("token", t);
            ParamHelper.getParams(map, object);

            RetrofitHelper.getInstance().getApiService().getOldPassword(map)
                    .subscribeOn(Schedulers.io())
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
                                    // As in getmodifyPassword, the success marker is the code
                                    // string "0", not any response data.
                                    mView.showData(response.getErrorCode());

                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag","0"));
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
     * Loads the detail of one withdrawal order, identified by orderWorkId, as an OrderDetailBean.
     */
    @Override
    public void getOrderWithdrawInfo(String userId, String orderWorkId, String token) {
        mView.showProgress();
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("orderWorkId", orderWorkId);
            String t = ParamHelper.encryptToken(token);
            map.put("token", t);
            ParamHelper.getParams(map, object);

            RetrofitHelper.getInstance().getApiService().getOrderWithdrawInfo(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<OrderDetailBean>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.endProgress();
                            mView.showError(e.getMessage());

                        }

                        @Override
                        public void onNext(HttpResponse<OrderDetailBean> response) {
                            mView.endProgress();
                            switch (response.getErrorCode()) {
                                case "0":
                                    // The parsed OrderDetailBean is passed on whole.
                                    mView.showData(response.getData());
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag","0"));
                                    break;
                                default:
                                    mView.showError(response.getErrorText());
                                    break;
                            }

                        }
                    })
            ;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
