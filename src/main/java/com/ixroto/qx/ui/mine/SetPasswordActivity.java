/*
 * Final step of phone sign-up: it reads the phone and code passed in the launching Intent, checks
 * the two typed passwords, and asks the injected presenter to register. The presenter answers
 * through the Contract.View callbacks. showProgress and endProgress wrap the request in a loading
 * dialog. showData opens the login screen, posts a MessageEvent on the default EventBus and closes
 * this screen, while showError toasts the message. mPresenter is set through initInject, which
 * injects this activity from the activity component.
 */
package com.ixroto.qx.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixroto.qx.R;
import com.ixroto.qx.base.BaseActivity;
import com.ixroto.qx.common.MessageEvent;
import com.ixroto.qx.http.v1.Contract;
import com.ixroto.qx.http.v1.Presenter;
import com.ixroto.qx.utils.DialogUtil;
import com.ixroto.qx.utils.SystemUtil;
import com.ixroto.qx.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class SetPasswordActivity extends BaseActivity<Presenter> implements Contract.View {

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.etLogin1)
    EditText etLogin1;
    @BindView(R.id.etLogin2)
    EditText etLogin2;
    @BindView(R.id.btnSubmit)
    TextView btnSubmit;

    /**
     * Both come from the launching Intent's extras and are null if the caller did not put them, in
     * which case null is passed on to register.
     */
    String phone;
    String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtil.setStatusColor(this, R.color.colorPrimary);
        setContentView(R.layout.activity_set_password);

        // Binding must come before initView, because initView uses ivClose, which stays null until
        // bound.
        ButterKnife.bind(this);
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        initView();
    }


    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initView() {
        // Closing leads back to RegisterActivity and finishes this screen, rather than only
        // popping it off the back stack.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SetPasswordActivity.this, RegisterActivity.class));
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.btnSubmit)
    public void onViewClicked() {
        // Both inputs are trimmed before any check, so " abc " and "abc" count as matching, and a
        // field holding only spaces counts as empty.
        String psw1 = etLogin1.getText().toString().trim();
        String psw2 = etLogin2.getText().toString().trim();
        if (TextUtils.isEmpty(psw1) || TextUtils.isEmpty(psw2)){
            ToastUtil.showToast(this,"密码不能为空");
        } else if (!psw1.equals(psw2)){
            ToastUtil.showToast(this,"两次不一致");
        } else {
            mPresenter.register(phone, code, psw1);
        }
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
        DialogUtil.showLoading(this, "加载中");
    }

    @Override
    public void endProgress() {
        DialogUtil.hideLoading();
    }

    @Override
    public void showData(Object data) {
        // The data argument is ignored, so any result delivered here is treated as a successful
        // registration.
        ToastUtil.showToast(this,"设置成功");
        startActivity(new Intent(this, LoginActivity.class));
        EventBus.getDefault().post(new MessageEvent("0"));

        finish();
    }

    @Override
    public void showError(String error) {
        ToastUtil.showToast(this, error);
    }
}
