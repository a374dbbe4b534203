/*
 * First registration step: the user enters a phone number, requests a verification code and types
 * it in, and the presenter checks it. A watcher on the phone field toggles btnColorchang and the
 * Next button background. Next proceeds only when that flag is set, both fields are filled and a
 * code was requested. showData tells the two results apart by type: a Boolean true starts the code
 * countdown on tvCode, and the String "1" opens SetPasswordActivity with the phone number and
 * closes this screen. Every finish plays a custom transition.
 */
package com.ixroto.qx.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixroto.qx.R;
import com.ixroto.qx.base.BaseActivity;
import com.ixroto.qx.common.Constent;
import com.ixroto.qx.http.v1.Contract;
import com.ixroto.qx.http.v1.Presenter;
import com.ixroto.qx.ui.dev.WebViewActivity;
import com.ixroto.qx.utils.DialogUtil;
import com.ixroto.qx.utils.SystemUtil;
import com.ixroto.qx.utils.ToastUtil;
import com.ixroto.qx.utils.UIUtil;
import com.umeng.analytics.MobclickAgent;

/**
 *  注册页面
 */
public class RegisterActivity extends BaseActivity<Presenter> implements Contract.View{
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.btnNext)
    TextView btnNext;
    @BindView(R.id.tvIssue)
    TextView tvIssue;
    //下一步按钮是否变色
    private boolean btnColorchang = false;
    //记录是否已请求验证码
    private boolean codeRequested;
    /**
     * Captured when Next is clicked, so showData can pass it on after the presenter answers.
     */
    private String  phoneNumber;
    /**
     * The transition applies to every exit path, including ivClose and the move to the password
     * step.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar colour is set before the content view is inflated.
        SystemUtil.setStatusColor(this, R.color.colorPrimary);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initView();
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A phone value made only of whitespace counts as empty, so the flag is cleared
                // and the normal background is restored.
                if(!s.toString().trim().isEmpty()){
                    btnColorchang = true;
                    btnNext.setBackgroundResource(R.drawable.shape_login_btn);
                }else {
                    btnColorchang = false;
                    btnNext.setBackgroundResource(R.mipmap.ic_btn_normal_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ivClose.setOnClickListener(view -> finish());
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initView() {
        tvIssue.setText(Html.fromHtml("<font>点击“下一步”即表示您同意</font>"+"<font color='#f84e61'>《卡宝用户使用协议》</font>"));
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
        DialogUtil.showLoading(this,"注册中");
    }

    @Override
    public void endProgress() {
        DialogUtil.hideLoading();
    }
    @Override
    public void showData(Object o) {

        if (o instanceof Boolean){
            boolean isSuccess = (boolean) o;
            // A false result leaves tvCode unchanged.
            if(isSuccess){
                UIUtil.setCodeTextView(this,tvCode);
            }
        }else if(o instanceof String){
            String code = (String)o;
            // Any string other than "1" is ignored, with no message.
            if ("1".equals(code)){
                startActivity(new Intent(this, SetPasswordActivity.class).putExtra("phone",phoneNumber)
                        .putExtra("code",code));
                finish();
            }
        }else {
            // Neither a Boolean nor a String, including null, shows a generic error toast.
            ToastUtil.showToast(this,"未知错误");
        }

    }
    @Override
    public void showError(String msg) {
        ToastUtil.showToast(this,msg);
        // On any error the code field is cleared, so the user has to type the code again.
        etPwd.setText("");
    }

    @OnClick({R.id.btnNext, R.id.tvCode, R.id.tvIssue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCode:
                // The flag is set before the phone check, so it is set even when the phone is
                // empty and no request is sent.
                codeRequested = true;
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)){
                    ToastUtil.showToast(this,"请输入手机号");
                }else {
                    mPresenter.getCode(phone);
                }
                break;
            case R.id.btnNext:
                phoneNumber = etPhone.getText().toString().trim();
                String code = etPwd.getText().toString().trim();
                // While the flag is false, clicking Next does nothing and shows no toast.
                if (btnColorchang) {
                    if (!TextUtils.isEmpty(phoneNumber)&&!TextUtils.isEmpty(code)){
                        if (codeRequested) {
                            // etPwd holds the verification code, not a password.
                            mPresenter.getVerifyCode(phoneNumber, code);
                        }else {
                            ToastUtil.showToast(this,"请获取验证码");
                        }
                    }else {
                        ToastUtil.showToast(this,"请输入完整信息");
                    }

                }
                break;
            case R.id.tvIssue:
                //协议
                WebViewActivity.skip(this, Constent.USERPROTOCOL_URL,"用户协议");
                break;
        }
    }

}
