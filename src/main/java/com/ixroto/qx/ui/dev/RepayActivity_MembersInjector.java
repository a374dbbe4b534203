/*
 * Injects a RepayActivity's presenter: create wraps a Presenter provider, and injectMembers passes
 * the activity and that provider to the base-activity injector, which fills the inherited
 * presenter field.
 */
package com.ixroto.qx.ui.dev;

import com.ixroto.qx.base.BaseActivity_MembersInjector;
import com.ixroto.qx.http.v1.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepayActivity_MembersInjector implements MembersInjector<RepayActivity> {
  private final Provider<Presenter> mPresenterProvider;

  public RepayActivity_MembersInjector(Provider<Presenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RepayActivity> create(Provider<Presenter> mPresenterProvider) {
    return new RepayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RepayActivity instance) {
    // A null target fails here with a NullPointerException before the provider is passed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
