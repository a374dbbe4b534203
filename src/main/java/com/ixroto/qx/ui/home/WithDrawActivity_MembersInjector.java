/*
 * Implements Dagger's MembersInjector for WithDrawActivity: it keeps a Provider of HomePresenter
 * and, on injectMembers, passes it to BaseActivity_MembersInjector.injectMPresenter, which fills
 * the activity's presenter.
 */
package com.ixroto.qx.ui.home;

import com.ixroto.qx.base.BaseActivity_MembersInjector;
import com.ixroto.qx.ui.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithDrawActivity_MembersInjector implements MembersInjector<WithDrawActivity> {
    private final Provider<HomePresenter> mPresenterProvider;

    public WithDrawActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
        // This check runs only when Java assertions are enabled.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<WithDrawActivity> create(Provider<HomePresenter> mPresenterProvider) {
        return new WithDrawActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(WithDrawActivity instance) {
        // A null target fails here with a NullPointerException instead of inside the base
        // injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
        }
    }
}
