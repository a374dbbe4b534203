/*
 * Implements Dagger's MembersInjector for WithDrawStatusActivity: it keeps a Provider of the
 * http.v1 Presenter and, on injectMembers, hands it to
 * BaseActivity_MembersInjector.injectMPresenter to set the activity's presenter.
 */
package com.ixroto.qx.ui.home;

import com.ixroto.qx.base.BaseActivity_MembersInjector;
import com.ixroto.qx.http.v1.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithDrawStatusActivity_MembersInjector implements MembersInjector<WithDrawStatusActivity> {
    private final Provider<Presenter> mPresenterProvider;

    public WithDrawStatusActivity_MembersInjector(Provider<Presenter> mPresenterProvider) {
        // This check runs only when Java assertions are enabled, so a null provider can otherwise
        // be stored.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<WithDrawStatusActivity> create(Provider<Presenter> mPresenterProvider) {
        return new WithDrawStatusActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(WithDrawStatusActivity instance) {
        // Rejects a null activity with an explicit NullPointerException before delegating.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
        }
    }


}
