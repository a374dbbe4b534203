/*
 * onAttach runs initInject only while mPresenter is still null, then hands this fragment to the
 * presenter as its view, so a later onAttach on the same instance neither injects nor attaches
 * again. If initInject leaves the field null, the fragment runs without a presenter.
 */
package com.ixroto.qx.base;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.ixroto.qx.di.component.DaggerFragmentComponent;
import com.ixroto.qx.di.component.FragmentComponent;
import com.ixroto.qx.di.module.FragmentModule;

import javax.inject.Inject;

/**
 * A tab with a presenter: it is injected and attached when it joins its activity, before
 * onCreateView, and detached when it is destroyed.
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {

    @Inject
    protected T mPresenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (mPresenter == null) {
            initInject();
            if (mPresenter != null) {
                mPresenter.attachView(this);
            }
        }
    }

    /**
     * Every call builds a new component with its own FragmentModule for this fragment, so two
     * calls give two separate components.
     */
    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .applicationComponent(MyApplication.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    @Override
    public void onDestroy() {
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

    public abstract void initData();
}
