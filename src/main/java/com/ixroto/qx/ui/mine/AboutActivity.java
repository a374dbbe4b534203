/*
 * Shows the about screen with the version name read at run time, and reports its resume and pause
 * to Umeng analytics.
 */
package com.ixroto.qx.ui.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.ixroto.qx.R;
import com.ixroto.qx.base.BaseSimpleActivity;
import com.ixroto.qx.utils.SystemUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 关于我们: the app's name, logo and version.
 */
public class AboutActivity extends BaseSimpleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView(), because initView() looks its views up by id.
        setContentView(R.layout.activity_about);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        SystemUtil.setStatusColor(this, R.color.colorPrimary);
        ((TextView) findViewById(R.id.tvTitle)).setText("关于我们");
        // Back only finishes this activity; no result is returned to the caller.
        findViewById(R.id.back).setOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tvVersion)).setText("版本号 " + SystemUtil.getAppVersionName(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng counts page time between the paired onResume and onPause calls, so both overrides
        // must stay.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
