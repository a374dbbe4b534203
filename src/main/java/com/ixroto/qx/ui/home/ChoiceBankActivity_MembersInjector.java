/*
 * Dagger members injector for ChoiceBankActivity. It keeps a Provider of Presenter and, on
 * injectMembers, hands it to BaseActivity_MembersInjector.injectMPresenter, which fills the
 * activity's mPresenter field.
 */
package com.ixroto.qx.ui.home;

import com.ixroto.qx.base.BaseActivity_MembersInjector;
import com.ixroto.qx.http.v1.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoiceBankActivity_MembersInjector
    implements MembersInjector<ChoiceBankActivity> {
  private final Provider<Presenter> mPresenterProvider;

  public ChoiceBankActivity_MembersInjector(Provider<Presenter> mPresenterProvider) {
    // Asserts only fire when assertions are enabled, so a null provider may otherwise surface
    // later at injection.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChoiceBankActivity> create(
      Provider<Presenter> mPresenterProvider) {
    return new ChoiceBankActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChoiceBankActivity instance) {
    // A null activity fails at once with a clear message instead of inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
