/*
 * Shows the reset-password screen, where back and btnLogin both just call finish. finish in turn
 * closes the earlier screens of the flow through their static activity references before closing
 * itself.
 */
package com.ixroto.qx.ui.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.ixroto.qx.R;
import com.ixroto.qx.base.BaseActivity;
import com.ixroto.qx.http.v1.Presenter;
import com.ixroto.qx.utils.SystemUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * Last step of a forgotten password: the new one is set. Leaving closes the whole forgot-password
 * flow (IgnoreActivity, SettingIgnorePwdActivity), which brings back the login screen it started
 * from.
 */
public class ResetPwdActivity extends BaseActivity<Presenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);
        initView();
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initView() {
        SystemUtil.setStatusColor(this, R.color.colorPrimary);
        ((TextView) findViewById(R.id.tvTitle)).setText("重置密码");
        findViewById(R.id.back).setOnClickListener(view -> finish());
        // The login button does not sign in here; it relies on finish to unwind to the screen the
        // flow started from.
        findViewById(R.id.btnLogin).setOnClickListener(view -> finish());
    }

    @Override
    public void initData() {
    }

    @Override
    public void finish() {
        // Null-checked so that finishing still works when IgnoreActivity.activity was never set.
        if (IgnoreActivity.activity != null) {
            IgnoreActivity.activity.finish();
        }
        // Checked separately from the one above, so either screen can be absent without skipping
        // the other.
        if (SettingIgnorePwdActivity.activity != null) {
            SettingIgnorePwdActivity.activity.finish();
        }
        // super.finish runs last, after the other screens have been asked to close.
        super.finish();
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
}
