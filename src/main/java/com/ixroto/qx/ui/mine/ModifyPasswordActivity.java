/*
 * Shows a password-change screen that reads the user id and token LoginActivity saved under
 * "userId" and "token" in PreferencesUtil. When submit is tapped, it sends them with the entered
 * text to the presenter's getmodifyPassword. If showData then receives "0", it opens
 * SetModifyPasswordActivity; errors from the presenter appear as toasts.
 */
package com.ixroto.qx.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixroto.qx.R;
import com.ixroto.qx.base.BaseActivity;
import com.ixroto.qx.http.v1.Contract;
import com.ixroto.qx.http.v1.Presenter;
import com.ixroto.qx.utils.DialogUtil;
import com.ixroto.qx.utils.PreferencesUtil;
import com.ixroto.qx.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 修改密码
 */

public class ModifyPasswordActivity extends BaseActivity<Presenter> implements Contract.View {


    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.right)
    ImageButton right;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.tvPwd)
    EditText tvPwd;
    @BindView(R.id.btnSubmit)
    TextView btnSubmit;

    /**
     * Loaded in initView from the values stored at login and passed unchanged with every submit.
     */
    private String userId;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        ButterKnife.bind(this);
        // initView runs after ButterKnife.bind because it writes to the bound title view.
        initView();
    }

    @Override
    public void showProgress() {
        DialogUtil.showLoading(ModifyPasswordActivity.this, "确认中");
    }

    @Override
    public void endProgress() {
        DialogUtil.hideLoading();
    }

    @Override
    public void showData(Object data) {
        // Only the result "0" moves on; any other value leaves the user here. This screen does not
        // finish, so it stays underneath SetModifyPasswordActivity.
        if (data.equals("0")) {
            startActivity(new Intent(ModifyPasswordActivity.this, SetModifyPasswordActivity.class));
        }
    }


    @Override
    public void showError(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("修改密码");
        userId = PreferencesUtil.getString(this, "userId");
        token = PreferencesUtil.getString(this, "token");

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

    @OnClick({R.id.back, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btnSubmit:

                // Input made only of spaces counts as empty. The trimmed text is what gets sent,
                // so " abc " sends "abc"; no length check is made here.
                if (TextUtils.isEmpty(tvPwd.getText().toString().trim())) {
                    ToastUtil.showToast(this, "密码不能为空");
                } else {

                    mPresenter.getmodifyPassword(userId, tvPwd.getText().toString().trim(), token);
                }

                break;


        }
    }

}
