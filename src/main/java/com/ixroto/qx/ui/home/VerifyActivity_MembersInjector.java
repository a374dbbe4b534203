/*
 * Dagger members injector for VerifyActivity. It holds a Presenter provider and, on injectMembers,
 * rejects a null target, then delegates to BaseActivity_MembersInjector to set the presenter
 * field.
 */
package com.ixroto.qx.ui.home;

import com.ixroto.qx.base.BaseActivity_MembersInjector;
import com.ixroto.qx.http.v1.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyActivity_MembersInjector implements MembersInjector<VerifyActivity> {
  private final Provider<Presenter> mPresenterProvider;

  public VerifyActivity_MembersInjector(Provider<Presenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VerifyActivity> create(Provider<Presenter> mPresenterProvider) {
    return new VerifyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VerifyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is passed to the base injector rather than resolved here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
