/*
 * Runs the login screen: it pre-fills the last saved phone number in masked form, checks the phone
 * and password when login is tapped, and hands them to the injected presenter. When showData
 * receives the resulting UserBean, it decrypts the signed token into a user id and user token and
 * saves them with the profile fields in two preference stores. It then records the sign-in with
 * the analytics library, uploads the app's device token if one exists, opens HomeActivity and
 * posts a MessageEvent. The saved number in phone and the btnColorchang flag, set by the phone
 * field's watcher, are shared between setup and the click handler.
 */
package com.ixroto.qx.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixroto.qx.R;
import com.ixroto.qx.base.BaseActivity;
import com.ixroto.qx.base.MyApplication;
import com.ixroto.qx.common.MessageEvent;
import com.ixroto.qx.domain.HttpResponse;
import com.ixroto.qx.domain.UserBean;
import com.ixroto.qx.http.ParamHelper;
import com.ixroto.qx.http.RetrofitHelper;
import com.ixroto.qx.http.v1.Contract;
import com.ixroto.qx.http.v1.Presenter;
import com.ixroto.qx.ui.HomeActivity;
import com.ixroto.qx.utils.DialogUtil;
import com.ixroto.qx.utils.PreferencesUtil;
import com.ixroto.qx.utils.SharedPreferencesUtils;
import com.ixroto.qx.utils.StringUtil;
import com.ixroto.qx.utils.SystemUtil;
import com.ixroto.qx.utils.ToastUtil;
import com.ixroto.qx.utils.UmengEventUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登录页面
 **/
public class LoginActivity extends BaseActivity<Presenter> implements Contract.View {


    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.btnLogin)
    TextView btnLogin;
    @BindView(R.id.tvIgnore)
    TextView tvIgnore;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.img_Del)
    ImageView imgDel;
    @BindView(R.id.togglePwd)
    ToggleButton togglePwd;

    /**
     * 是否需要改变按钮颜色
     */

    private boolean btnColorchang = false;
    private Context mContext;
    /**
     * Set to the newest instance in onCreate and cleared when that instance is destroyed.
     */
    public static LoginActivity mActivity;
    /**
     * Number last saved under "phone" in SharedPreferencesUtils; initPhone shows it masked, and
     * the login click sends this real value whenever the field still shows the mask.
     */
    private String phone;
    /**
     * Value of the "flag" extra, or null when the caller set none; when non-null, both the close
     * icon and back open HomeActivity with flag "home" before finishing.
     */
    private String mFlag;
    /**
     * Kept for showData, which reads the device token from it after a successful login.
     */
    private MyApplication mApp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtil.setStatusColor(this, R.color.colorPrimary);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        mActivity = this;
        mContext = this;
        mApp = (MyApplication) getApplication();
        mFlag = getIntent().getStringExtra("flag");
        phone = SharedPreferencesUtils.getString(this, "phone");

        // initView must run before initPhone: the setText in initPhone fires the phone watcher,
        // which sets btnColorchang and styles the button, so a pre-filled number can be submitted
        // without editing. In the other order the flag would stay false and login taps would be
        // ignored.
        initView();
        initPhone();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps an older instance that is destroyed after a newer one was
        // created from wiping out the newer reference.
        if (mActivity == this) {
            mActivity = null;
        }
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initView() {
        ivClose.setOnClickListener((View view) -> {
            if (mFlag != null) {
                startActivity(new Intent(LoginActivity.this, HomeActivity.class).putExtra("flag", "home"));
                finish();
            } else {
                finish();
            }

        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Trimmed, so a field holding only spaces counts as empty: the button gets the
                // normal background and the delete icon is hidden.
                if (!charSequence.toString().trim().isEmpty()) {
                    //更换按钮背
                    btnColorchang = true;
                    btnLogin.setBackgroundResource(R.drawable.shape_login_btn);
                    imgDel.setVisibility(View.VISIBLE);
                } else {
                    //更换按钮背
                    btnColorchang = false;
                    btnLogin.setBackgroundResource(R.mipmap.ic_btn_normal_bg);
                    imgDel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        togglePwd.setOnCheckedChangeListener((CompoundButton view, boolean isOpen) -> {
            // When checked, the password is shown as plain text; when unchecked, it is masked
            // again.
            if (isOpen) {
                //根据togglePwd的状态切换输入密码框的显示内容
                etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                // Changing the transformation resets the caret, so it is moved back to the end;
                // the trimmed length is never longer than the text, so the index stays in range.
                etPwd.setSelection(etPwd.getText().toString().trim().length());
            } else {
                etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etPwd.setSelection(etPwd.getText().toString().trim().length());
            }
        });


        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //点击输入框删除文字
        imgDel.setOnClickListener((View view) -> {
            // Clearing the text fires the phone watcher with empty input, which clears
            // btnColorchang and hides this icon again.
            etPhone.setText("");
        });

    }

    /**
     * Shows the first three and last four characters with "****" between, e.g. saved "13812345678"
     * becomes "138****5678"; it expects at least seven characters so the two slices do not
     * overlap.
     */
    private void initPhone() {
        if (!TextUtils.isEmpty(phone)) {
            String telnumber = phone.substring(0, 3);
            String telnumberlastfour = phone.substring(phone.length() - 4);
            etPhone.setText(telnumber + "****" + telnumberlastfour);
            etPhone.setSelection(phone.length());
        }
    }

    /**
     * Number sent on the last login attempt: either the saved real number or the typed text.
     */
    String phoneNumber;

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Applies to every close of this screen, including the close icon, back and a successful
        // login.
        overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
    }

    @OnClick({R.id.tvRegister, R.id.btnLogin, R.id.tvIgnore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvIgnore:
                startActivity(new Intent(this, IgnoreActivity.class));
                break;
            case R.id.tvRegister:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.btnLogin:
                String pwd = etPwd.getText().toString().trim();

                // The asterisk marks the field as still showing the mask, e.g. "138****5678"
                // resolves to the saved "13812345678"; once the user deletes all asterisks,
                // whatever they typed is used instead.
                if (!TextUtils.isEmpty(phone) && etPhone.getText().toString().trim().contains("*")) {
                    phoneNumber = phone;
                } else {
                    phoneNumber = etPhone.getText().toString().trim();
                }

                // Checks run in order, and only the first failure is shown: phone format, then
                // empty password, then password length.
                if (btnColorchang) {
                    if (!StringUtil.isMobile(phoneNumber)) {
                        ToastUtil.showToast(this, "请输入正确手机号码");
                    } else if (TextUtils.isEmpty(pwd)) {
                        ToastUtil.showToast(this, "请输入密码");
                    } else if (pwd.length() < 6 || pwd.length() > 20) {
                        ToastUtil.showToast(this, "请输入正确密码");
                    } else {
                        mPresenter.login(phoneNumber, pwd);
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void showProgress() {
        DialogUtil.showLoading(LoginActivity.this, "登录中");
    }

    @Override
    public void endProgress() {
        DialogUtil.hideLoading();
    }

    @Override
    public void showData(Object user) {

        ToastUtil.showToast(this, "登录成功");
        // The cast assumes the presenter's login result is a UserBean.
        UserBean loginBean = (UserBean) user;
        //解密
        String decryptToken = ParamHelper.decryptToken(loginBean.signToken);
        // The decrypted token has the form "<userId>_<userToken>", e.g. "42_abc" gives userId "42"
        // and userToken "abc". Only the first two pieces are used, so with "42_ab_c" the stored
        // userToken is "ab", while "token" keeps the whole string.
        String[] split = decryptToken.split("_");
        String userId = split[0];
        String userToken = split[1];
        PreferencesUtil.putString(this, "userId", userId);
        PreferencesUtil.putString(this, "userToken", userToken);
        PreferencesUtil.putString(this, "token", decryptToken);
        PreferencesUtil.putString(this, "luid", loginBean.luid);
        PreferencesUtil.putString(this, "invitecode", loginBean.invitecode);
        PreferencesUtil.putString(this, "username", loginBean.username);
        PreferencesUtil.putString(this, "phone", loginBean.name);
        PreferencesUtil.putString(this, "channelWay", loginBean.channelWay);
        PreferencesUtil.putString(this, "creditCardCount", loginBean.creditCardCount);
        PreferencesUtil.putString(this, "depositCardCount", loginBean.depositCardCount);
        PreferencesUtil.putString(this, "face_infoparse_offset", loginBean.face_infoparse_offset);
        PreferencesUtil.putString(this, "face_faceparse_offset", loginBean.face_faceparse_offset);
        PreferencesUtil.putString(this, "verified_status", loginBean.verified_status);
        // A few values are also written to SharedPreferencesUtils; onCreate reads "phone" from
        // that store, so the number saved here is the one masked on the next visit.
        SharedPreferencesUtils.putString(this, "verified_status", loginBean.verified_status);

        SharedPreferencesUtils.putString(this, "userId", userId);
        SharedPreferencesUtils.putString(this, "phone", loginBean.name);
        //统计用户登录
        MobclickAgent.onProfileSignIn(userId);
        //友盟统计事件
        UmengEventUtils.toLoginClick(this, userId, loginBean.username);
        String deviceToken = mApp.getDevicetoken();
        // The upload is skipped if any of the three values is empty, for example when the
        // application has no device token yet.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(decryptToken) && !TextUtils.isEmpty(deviceToken)) {
            getSaveDeviceTokens(userId, decryptToken, deviceToken);
        }

        // HomeActivity is opened with flag "home" after a successful login, whatever mFlag holds.
        startActivity(new Intent(this, HomeActivity.class).putExtra("flag", "home"));
        finish();
        //更新消息界面
        EventBus.getDefault().post(new MessageEvent("0"));

    }

    /**
     * 上传DeviceToken
     */
    private void getSaveDeviceTokens(String userId, String token, String deviceToken) {
        // The "token" entry carries the decrypted token re-encrypted by ParamHelper, while userId
        // and deviceToken go in the JSON body that ParamHelper.getParams receives together with
        // the map.
        Map<String, String> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceToken", deviceToken);
            params.put("token", ParamHelper.encryptToken(token));
            ParamHelper.getParams(params, jsonObject);

            // The request runs on the IO scheduler and its result is delivered on the main thread,
            // so the toast below is shown from the UI thread.
            RetrofitHelper.getInstance().getApiService().getSaveDeviceTokens(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<Object>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(HttpResponse<Object> response) {
                            switch (response.getErrorCode()) {
                                // Codes "0" and "407" are accepted silently; any other code shows
                                // the server's error text. Network errors reach onError and are
                                // dropped without any message.
                                case "0":
                                case "407":

                                    break;
                                default:
                                    ToastUtil.showToast(LoginActivity.this, response.getErrorText());
                                    break;

                            }
                        }
                    });
        } catch (Exception e) {
            // Any exception while building the parameters, such as a JSONException, is printed and
            // the upload is skipped.
            e.printStackTrace();
        }


    }


    @Override
    public void onBackPressed() {
        // Navigation follows the same rule as the close icon: a non-null mFlag also opens
        // HomeActivity.
        super.onBackPressed();

        if (mFlag != null) {
            startActivity(new Intent(LoginActivity.this, HomeActivity.class).putExtra("flag", "home"));
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(this, msg);
        // The password is cleared after a failure so the user types it again, while the phone
        // field keeps its text.
        etPwd.setText("");

    }


}
