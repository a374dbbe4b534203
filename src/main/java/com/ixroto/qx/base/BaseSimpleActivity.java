package com.ixroto.qx.base;

import android.support.v4.app.FragmentActivity;

/**
 * A screen without a presenter. It sets its own content view and calls initView and initData
 * itself.
 */
public abstract class BaseSimpleActivity extends FragmentActivity {

    protected abstract void initView();

    protected abstract void initData();
}
