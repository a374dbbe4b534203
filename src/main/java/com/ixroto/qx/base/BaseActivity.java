package com.ixroto.qx.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.ixroto.qx.di.component.ActivityComponent;
import com.ixroto.qx.di.component.DaggerActivityComponent;
import com.ixroto.qx.di.module.ActivityModule;

import javax.inject.Inject;

/**
 * A screen with a presenter. onCreate injects it through initInject and attaches this view to it;
 * the subclass then sets its content view and calls initView and initData itself.
 */
public abstract class BaseActivity<T extends BasePresenter> extends FragmentActivity implements BaseView {

    @Inject
    protected T mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .applicationComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void endProgress() {
    }

    public abstract void initInject();

    public abstract void initView();

    public abstract void initData();
}
