package com.ixroto.qx.ui.home;

import com.ixroto.qx.base.BaseActivity;
import com.ixroto.qx.ui.home.presenter.HomePresenter;

/**
 * Declared and injected with the HomePresenter, but nothing opens it and nothing tells what it
 * computes (StagingCalculationActivity is the instalment calculator): the plainest screen its
 * injector needs.
 */
public class CalculatorActivity extends BaseActivity<HomePresenter> {

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}
