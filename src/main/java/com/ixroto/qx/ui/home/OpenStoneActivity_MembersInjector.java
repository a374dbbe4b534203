/*
 * Fills in the presenter of an OpenStoneActivity. create wraps a presenter provider, and
 * injectMembers passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.ixroto.qx.ui.home;

import com.ixroto.qx.base.BaseActivity_MembersInjector;
import com.ixroto.qx.http.v1.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenStoneActivity_MembersInjector implements MembersInjector<OpenStoneActivity> {
  private final Provider<Presenter> mPresenterProvider;

  public OpenStoneActivity_MembersInjector(Provider<Presenter> mPresenterProvider) {
    // The assert only runs when assertions are enabled. Otherwise a null provider is stored
    // without complaint.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OpenStoneActivity> create(Provider<Presenter> mPresenterProvider) {
    return new OpenStoneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OpenStoneActivity instance) {
    // A null activity fails fast here, before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
