/*
 * Dagger members injector that gives TradeRecordActivity its presenter: it is built with a
 * Presenter provider, and injectMembers passes that provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.ixroto.qx.ui.home;

import com.ixroto.qx.base.BaseActivity_MembersInjector;
import com.ixroto.qx.http.v1.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradeRecordActivity_MembersInjector
    implements MembersInjector<TradeRecordActivity> {
  private final Provider<Presenter> mPresenterProvider;

  public TradeRecordActivity_MembersInjector(Provider<Presenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TradeRecordActivity> create(
      Provider<Presenter> mPresenterProvider) {
    return new TradeRecordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TradeRecordActivity instance) {
    // A null instance fails with a NullPointerException; the constructor's assert only runs when
    // assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
