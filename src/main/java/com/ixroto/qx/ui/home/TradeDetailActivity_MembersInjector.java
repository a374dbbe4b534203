/*
 * Dagger members injector that sets the Presenter of a TradeDetailActivity. The constructor or
 * create keeps the provider, and injectMembers passes the instance and the provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.ixroto.qx.ui.home;

import com.ixroto.qx.base.BaseActivity_MembersInjector;
import com.ixroto.qx.http.v1.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradeDetailActivity_MembersInjector implements MembersInjector<TradeDetailActivity> {
  private final Provider<Presenter> mPresenterProvider;

  public TradeDetailActivity_MembersInjector(Provider<Presenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TradeDetailActivity> create(Provider<Presenter> mPresenterProvider) {  
      return new TradeDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TradeDetailActivity instance) {  
    // A null instance fails with NullPointerException. The constructor's provider check runs only
    // when assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
