/*
 * Sets the presenter on an IDCardResultActivity through the base activity injection, passing along
 * the provider this object stores. injectMembers throws NullPointerException for a null activity.
 */
package com.ixroto.qx.ui.auth;

import com.ixroto.qx.base.BaseActivity_MembersInjector;
import com.ixroto.qx.http.v1.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IDCardResultActivity_MembersInjector
    implements MembersInjector<IDCardResultActivity> {
  private final Provider<Presenter> mPresenterProvider;

  public IDCardResultActivity_MembersInjector(Provider<Presenter> mPresenterProvider) {
    // This check is skipped when assertions are disabled, so a null provider can be stored.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IDCardResultActivity> create(
      Provider<Presenter> mPresenterProvider) {
    return new IDCardResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IDCardResultActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider, not a presenter instance, is handed to the base injection.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
