/*
 * Flow: tapping tvCode checks the phone number and asks the presenter for a reset SMS. Submit
 * checks the number and the typed code, then asks the presenter to verify them. Results arrive
 * through showData, which tells them apart by value and type: the string "0" is stored, true
 * starts the code button's countdown display, and anything else opens SettingIgnorePwdActivity
 * with the phone number. A static field exposes the live instance to other code.
 */
package com.ixroto.qx.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixroto.qx.R;
import com.ixroto.qx.base.BaseActivity;
import com.ixroto.qx.http.v1.Contract;
import com.ixroto.qx.http.v1.Presenter;
import com.ixroto.qx.utils.DialogUtil;
import com.ixroto.qx.utils.StringUtil;
import com.ixroto.qx.utils.ToastUtil;
import com.ixroto.qx.utils.UIUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 忘记密码
 */
public class IgnoreActivity extends BaseActivity<Presenter> implements Contract.View {

    @BindView(R.id.tvPhone)
    EditText tvPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.btnSubmit)
    TextView btnSubmit;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.right)
    ImageButton right;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.tvRight)
    TextView tvRight;

    /**
     * Assigned only in showData, and only when the value equals "0", so it is always either null
     * or "0".
     */
    private String mCode;
    private String phoneNumber;
    /**
     * Set true once a code is asked for a phone that passed the checks, and never reset here.
     * Submit is refused while it is false.
     */
    private boolean codeRequested;
    /**
     * Points to the most recently created instance. It is set in onCreate and cleared when that
     * instance is destroyed.
     */
    public static IgnoreActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ignore);
        ButterKnife.bind(this);
        // Set after binding, so any code that reaches the screen through this field finds its
        // views bound.
        activity=this;
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the field only if it still points to this instance, so destroying an older copy
        // does not wipe a newer one.
        if (activity == this) {
            activity = null;
        }
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("忘记密码");
    }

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
    public void showProgress() {
        DialogUtil.showLoading(this, "确认中");
    }

    @Override
    public void endProgress() {
        DialogUtil.hideLoading();
    }

    @Override
    public void showData(Object data) {
        // data must not be null here, because equals is called on it before any type check.
        if (data.equals("0")) {
            mCode = (String) data;
        } else if (data instanceof Boolean) {
            boolean isSuccess= (boolean) data;
            if (isSuccess){
                // Runs only when the presenter reports success; a false result leaves tvCode
                // unchanged.
                UIUtil.setCodeTextView(this,tvCode);
            }
        } else {
            // phoneNumber holds the number from the last submit tap, and that is what the next
            // screen receives as "phone".
            startActivity(new Intent(this, SettingIgnorePwdActivity.class).putExtra("phone",phoneNumber));
        }
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showToast(this, errorMsg);
        // Every error clears the typed code, including errors from the code request.
        etCode.setText("");
    }

    @OnClick({R.id.tvCode, R.id.btnSubmit, R.id.back})
    public void onViewClicked(View mView) {
        switch (mView.getId()) {
            case R.id.tvCode:
                // Whitespace is trimmed before the empty and format checks, so a number with stray
                // spaces still passes.
                String phone = tvPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast(this, "请输入手机号");
                } else if (!StringUtil.isMobile(phone)) {
                    ToastUtil.showToast(this, "请输入正确手机号码");
                } else {
                    codeRequested=true;
                    mPresenter.getResetMes(phone);
                }
                break;
            case R.id.btnSubmit:
                // Stored before validation, so the field updates even when a check below fails.
                phoneNumber = tvPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                // The checks run in a fixed order (empty, format, code requested, code empty), and
                // only the first one that fails shows its toast.
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtil.showToast(this, "请输入手机号码");
                } else if (!StringUtil.isMobile(phoneNumber)) {
                    ToastUtil.showToast(this, "请输入正确手机号码");
                } else if(!codeRequested){
                    ToastUtil.showToast(this, "请获取验证码");
                }else if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast(this, "请输入验证码");
                } else {
                    // The code is sent with the number typed at submit time, which can differ from
                    // the number used to request the SMS.
                    mPresenter.getVerifyCode(phoneNumber,code);
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
