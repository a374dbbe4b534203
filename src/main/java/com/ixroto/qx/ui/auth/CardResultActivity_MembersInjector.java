/*
 * Sets the presenter on a CardResultActivity by handing this object's presenter provider to the
 * base activity injection. create and the constructor only store the provider, and injectMembers
 * rejects a null activity.
 */
package com.ixroto.qx.ui.auth;

import com.ixroto.qx.base.BaseActivity_MembersInjector;
import com.ixroto.qx.http.v1.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardResultActivity_MembersInjector
    implements MembersInjector<CardResultActivity> {
  private final Provider<Presenter> mPresenterProvider;

  public CardResultActivity_MembersInjector(Provider<Presenter> mPresenterProvider) {
    // This null check runs only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CardResultActivity> create(
      Provider<Presenter> mPresenterProvider) {
    return new CardResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CardResultActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider object itself is passed on, not a presenter taken from it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
