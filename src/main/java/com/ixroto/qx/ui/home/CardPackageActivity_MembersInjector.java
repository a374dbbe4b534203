/*
 * Injects a CardPackageActivity by passing the stored Presenter provider to
 * BaseActivity_MembersInjector.injectMPresenter; the presenter that serves the card-list and
 * unbind requests comes from that provider.
 */
package com.ixroto.qx.ui.home;

import com.ixroto.qx.base.BaseActivity_MembersInjector;
import com.ixroto.qx.http.v1.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardPackageActivity_MembersInjector
    implements MembersInjector<CardPackageActivity> {
  /**
   * Held for the injector's lifetime and reused on each injectMembers call.
   */
  private final Provider<Presenter> mPresenterProvider;

  public CardPackageActivity_MembersInjector(Provider<Presenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CardPackageActivity> create(
      Provider<Presenter> mPresenterProvider) {
    return new CardPackageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CardPackageActivity instance) {
    // Null input fails fast with a NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
