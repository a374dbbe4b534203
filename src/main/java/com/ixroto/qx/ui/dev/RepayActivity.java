package com.ixroto.qx.ui.dev;

import android.os.Bundle;

import com.ixroto.qx.R;
import com.ixroto.qx.base.BaseActivity;
import com.ixroto.qx.http.v1.Presenter;

/**
 * 还款, opened from the "0" page of UIFragment. Injected with the common Presenter, but nothing
 * tells what it holds beyond its name: a titled page with a way back.
 */
public class RepayActivity extends BaseActivity<Presenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repay);
        initView();
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initView() {
        findViewById(R.id.back).setOnClickListener(view -> finish());
    }

    @Override
    public void initData() {
    }
}
