/*
 * Dagger members injector that sets the HomePresenter of a StagingCalculationActivity. The
 * constructor or create keeps the provider, and injectMembers passes the instance and the provider
 * to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.ixroto.qx.ui.home;

import com.ixroto.qx.base.BaseActivity_MembersInjector;
import com.ixroto.qx.ui.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StagingCalculationActivity_MembersInjector implements MembersInjector<StagingCalculationActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public StagingCalculationActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StagingCalculationActivity> create(Provider<HomePresenter> mPresenterProvider) {  
      return new StagingCalculationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StagingCalculationActivity instance) {  
    // A null instance fails with NullPointerException. The constructor's provider check runs only
    // when assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
