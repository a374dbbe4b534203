/*
 * Dagger members injector that sets the Presenter of a TradeListActivity. The constructor or
 * create keeps the provider, and injectMembers passes the instance and the provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.ixroto.qx.ui.home;

import com.ixroto.qx.base.BaseActivity_MembersInjector;
import com.ixroto.qx.http.v1.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradeListActivity_MembersInjector implements MembersInjector<TradeListActivity> {
  private final Provider<Presenter> mPresenterProvider;

  public TradeListActivity_MembersInjector(Provider<Presenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TradeListActivity> create(Provider<Presenter> mPresenterProvider) {  
      return new TradeListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TradeListActivity instance) {  
    // A null instance fails with NullPointerException. The constructor's provider check runs only
    // when assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
