package com.ixroto.qx.ui.home;

import com.ixroto.qx.base.BaseActivity;
import com.ixroto.qx.http.v1.Presenter;

/**
 * Declared and injected with the common Presenter, but nothing opens it and nothing tells what
 * it lists (TradeRecordActivity shows the trade records): the plainest screen its injector needs.
 */
public class TradeListActivity extends BaseActivity<Presenter> {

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
