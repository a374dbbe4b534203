/*
 * Runs the five network requests of the personal page and hands their results to a
 * MineContract.View. Each public method shows progress, builds a JSON body from its arguments,
 * puts the encrypted token into a string map, passes the map and body to ParamHelper.getParams,
 * and subscribes to the matching ApiService call on an IO thread, with callbacks on the main
 * thread. Each callback ends progress first and then, based on the response's error code, shows
 * the data, starts LoginActivity or shows the error text. The view comes from RxPresenter as
 * mView, and the injected Activity is used only to start LoginActivity.
 */
package com.ixroto.qx.ui.mine.presenter;

import android.app.Activity;
import android.content.Intent;

import com.ixroto.qx.base.RxPresenter;
import com.ixroto.qx.domain.HttpResponse;
import com.ixroto.qx.http.ParamHelper;
import com.ixroto.qx.http.RetrofitHelper;
import com.ixroto.qx.ui.mine.LoginActivity;
import com.ixroto.qx.ui.mine.contract.MineContract;
import com.ixroto.qx.ui.mine.model.ExtensionBean;
import com.ixroto.qx.ui.mine.model.InviteBean;
import com.ixroto.qx.ui.mine.model.RewardBean;
import com.ixroto.qx.ui.mine.model.TractRewardBean;

import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MinePresenter extends RxPresenter<MineContract.View> implements MineContract.MinePresenter {


    /**
     * Context used to launch LoginActivity from the callbacks; the shown code never clears this
     * reference.
     */
    Activity mActivity;

    @Inject
    public MinePresenter(Activity activity) {

        mActivity = activity;
    }



    @Override
    public void getRewardCashAmount(String userId, String token) {
        // Called before any other step, so a view must already be attached when this runs; onNext
        // and onError both call endProgress later.
        mView.showProgress();

        HashMap<String, String> map = new HashMap<>();
        // JSONObject.put declares the checked JSONException, which is why the body is built inside
        // try; a null userId removes the key instead of storing null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);

            // The token is encrypted and placed in the map before ParamHelper.getParams receives
            // the map and the JSON body, so it travels in the same map that the request sends.
            map.put("token", ParamHelper.encryptToken(token));
            ParamHelper.getParams(map, jsonObject);

            // subscribeOn(Schedulers.io()) runs the request off the main thread, and
            // observeOn(AndroidSchedulers.mainThread()) brings the callbacks back to it, which
            // lets them update the view directly.
            RetrofitHelper.getInstance().getApiService().getRewardCashAmount(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<InviteBean>>() {
                        // Left empty because all view updates happen in onNext or onError.
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Transport or conversion failures arrive here instead of onNext, so
                            // progress is ended here as well and the throwable's message goes to
                            // showError.
                            mView.endProgress();
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<InviteBean> response) {
                            // Progress ends before the switch, so it is hidden whatever code comes
                            // back, including on the login redirect.
                            mView.endProgress();
                            // Codes are compared as strings: "0" passes the InviteBean to
                            // showData, "407" opens LoginActivity with extra flag "0", and any
                            // other value, such as "500", shows the server's error text.
                            switch (response.getErrorCode()) {
                                case "0":
                                    mView.showData(response.getData());
                                    break;
                                case "407":

                                    // showError is not called on this path, so the view only sees
                                    // progress end before the login screen opens.
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag", "0"));
                                    break;
                                default:
                                    mView.showError(response.getErrorText());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as getRewardCashAmount, with paging values added to the JSON body; on code "0" the
     * view receives a RewardBean.
     */
    @Override
    public void getRewardList(String userId, String currentPage, String pageSize, String token) {

        mView.showProgress();

        HashMap<String, String> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // Paging values are sent exactly as given: currentPage "2" and pageSize "10" become
            // {"userId":…, "currentPage":"2", "pageSize":"10"}, with no check that either value is
            // numeric or positive.
            jsonObject.put("userId", userId);
            jsonObject.put("currentPage", currentPage);
            jsonObject.put("pageSize", pageSize);
            map.put("token", ParamHelper.encryptToken(token));
            ParamHelper.getParams(map, jsonObject);
            RetrofitHelper.getInstance().getApiService().getRewardList(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<RewardBean>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.endProgress();
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<RewardBean> response) {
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
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors getRewardList field for field, but calls getCashList and delivers a TractRewardBean,
     * whose totals are stored under cashTotalPage and cashTotalRecord.
     */
    @Override
    public void getCashList(String userId, String currentPage, String pageSize, String token) {

        mView.showProgress();

        HashMap<String, String> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("currentPage", currentPage);
            jsonObject.put("pageSize", pageSize);
            map.put("token", ParamHelper.encryptToken(token));
            ParamHelper.getParams(map, jsonObject);
            RetrofitHelper.getInstance().getApiService().getCashList(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<TractRewardBean>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.endProgress();
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<TractRewardBean> response) {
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
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Like getRewardCashAmount, sends only userId in the body; on success the view gets an
     * ExtensionBean.
     */
    @Override
    public void getLinkedInfo(String userId, String token) {

        mView.showProgress();

        HashMap<String, String> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            map.put("token", ParamHelper.encryptToken(token));
            ParamHelper.getParams(map, jsonObject);
            RetrofitHelper.getInstance().getApiService().getLinkedInfo(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<ExtensionBean>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.endProgress();
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<ExtensionBean> response) {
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
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the text in content together with userId; the response type is HttpResponse<Object>,
     * so showData receives whatever data object came back, untyped.
     */
    @Override
    public void getSaveUserSuggest(String userId, String content, String token) {

        mView.showProgress();

        HashMap<String, String> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            // No length or emptiness check is made on content before it is sent.
            jsonObject.put("content", content);
            map.put("token", ParamHelper.encryptToken(token));
            ParamHelper.getParams(map, jsonObject);
            RetrofitHelper.getInstance().getApiService().getSaveUserSuggest(map)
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
                                    // showData is the same Object-typed method that every request
                                    // here uses, so a view that issues several of these calls gets
                                    // an InviteBean, RewardBean, TractRewardBean, ExtensionBean or
                                    // this plain data through one entry point.
                                    mView.showData(response.getData());
                                    break;
                                case "407":
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("flag", "0"));
                                    break;
                                default:
                                    mView.showError(response.getErrorText());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
