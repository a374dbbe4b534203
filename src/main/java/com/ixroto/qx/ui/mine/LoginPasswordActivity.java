/*
 * Shows the login-password screen with a title, a back button that closes it, and a modify entry
 * that opens ModifyPasswordActivity, and it reports the screen to Umeng analytics while it is
 * visible.
 */
package com.ixroto.qx.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ixroto.qx.R;
import com.ixroto.qx.base.BaseActivity;
import com.ixroto.qx.http.v1.Presenter;
import com.ixroto.qx.utils.SystemUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 登录密码: reached from the settings, it leads to changing the password with the old one.
 */
public class LoginPasswordActivity extends BaseActivity<Presenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_password);
        // Called here, after setContentView, because the findViewById lookups in initView would
        // return null before the layout is set.
        initView();
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initView() {
        SystemUtil.setStatusColor(this, R.color.colorPrimary);
        ((TextView) findViewById(R.id.tvTitle)).setText("登录密码");
        findViewById(R.id.back).setOnClickListener(view -> finish());
        findViewById(R.id.tvModify).setOnClickListener(view ->
                startActivity(new Intent(this, ModifyPasswordActivity.class)));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call below so the analytics session covers only the time the
        // screen is in front.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
