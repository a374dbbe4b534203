/*
 * Screen for setting a new password for the phone number passed in the launching Intent. On submit
 * it checks that both fields are filled and equal, then calls the presenter's getRestPwd with the
 * phone and the new password. The presenter answers through the Contract.View callbacks: showData
 * expects a Boolean and opens ResetPwdActivity only when it is true, and showError toasts the
 * message. A public static field holds the most recently created instance, so any code can reach
 * it.
 */
package com.ixroto.qx.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixroto.qx.R;
import com.ixroto.qx.base.BaseActivity;
import com.ixroto.qx.http.v1.Contract;
import com.ixroto.qx.http.v1.Presenter;
import com.ixroto.qx.utils.DialogUtil;
import com.ixroto.qx.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public class SettingIgnorePwdActivity extends BaseActivity<Presenter> implements Contract.View {
    @BindView(R.id.etPwd1)
    EditText etPwd1;
    @BindView(R.id.etPwd2)
    EditText etPwd2;
    @BindView(R.id.btnSubmit)
    TextView btnSubmit;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private String phone;

    /**
     * Assigned in onCreate to the newest instance; nothing in this class resets it to null.
     */
    public static SettingIgnorePwdActivity activity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_ignore_pwd);
        ButterKnife.bind(this);
        activity = this;
        initView();
        // The phone is read after initView because it is only needed at submit time; it is null if
        // the extra was not supplied.
        phone = getIntent().getStringExtra("phone");

    }


    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("设置密码");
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
        // The unboxing cast needs a non-null Boolean; any other value throws. A false result
        // leaves the user on this screen with no message.
        boolean isSuccess = (boolean) data;
        if (isSuccess) {
            startActivity(new Intent(this, ResetPwdActivity.class));
        }
    }

    @Override
    public void showError(String error) {
        ToastUtil.showToast(this, error);
    }


    @OnClick({R.id.btnSubmit, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // Inputs are trimmed, and the checks run in order: if both fields are empty, only
                // the first prompt is shown. TextUtils.equals compares the text contents.
                String pwd1 = etPwd1.getText().toString().trim();
                String pwd2 = etPwd2.getText().toString().trim();

                if (TextUtils.isEmpty(pwd1)) {
                    ToastUtil.showToast(this, "请输入新密码");
                } else if (TextUtils.isEmpty(pwd2)) {
                    ToastUtil.showToast(this, "请确认新密码");
                } else if (!TextUtils.equals(pwd1, pwd2)) {
                    ToastUtil.showToast(this, "两次密码不一致");
                } else {

                    mPresenter.getRestPwd(phone, pwd1);
                }
                break;
            // The back control is handled through this click binding, not through a bound field.
            case R.id.back:
                finish();
                break;
        }
    }
}
