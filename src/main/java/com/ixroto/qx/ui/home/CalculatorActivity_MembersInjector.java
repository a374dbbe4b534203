/*
 * Injects a CalculatorActivity by passing the stored HomePresenter provider to
 * BaseActivity_MembersInjector.injectMPresenter, so the presenter comes from that provider rather
 * than from the activity itself.
 */
package com.ixroto.qx.ui.home;

import com.ixroto.qx.base.BaseActivity_MembersInjector;
import com.ixroto.qx.ui.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalculatorActivity_MembersInjector
    implements MembersInjector<CalculatorActivity> {
  /**
   * The provider is kept and handed to the base injector on each injectMembers call.
   */
  private final Provider<HomePresenter> mPresenterProvider;

  public CalculatorActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CalculatorActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new CalculatorActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CalculatorActivity instance) {
    // A null activity is rejected here with a message, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
