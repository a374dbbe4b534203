/*
 * Puts the Presenter into a VerifyResultActivity by passing the stored provider to
 * BaseActivity_MembersInjector, which sets mPresenter; create builds an injector from a provider.
 */
package com.ixroto.qx.ui.auth;

import com.ixroto.qx.base.BaseActivity_MembersInjector;
import com.ixroto.qx.http.v1.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyResultActivity_MembersInjector
    implements MembersInjector<VerifyResultActivity> {
  private final Provider<Presenter> mPresenterProvider;

  public VerifyResultActivity_MembersInjector(Provider<Presenter> mPresenterProvider) {
    // This check runs only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VerifyResultActivity> create(
      Provider<Presenter> mPresenterProvider) {
    return new VerifyResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VerifyResultActivity instance) {
    // A null instance is rejected with NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
