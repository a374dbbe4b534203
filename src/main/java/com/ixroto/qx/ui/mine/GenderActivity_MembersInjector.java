/*
 * Dagger members injector for GenderActivity. It holds a Presenter provider and, on each inject,
 * delegates to the base activity injector so that the inherited presenter field is filled.
 */
package com.ixroto.qx.ui.mine;

import com.ixroto.qx.base.BaseActivity_MembersInjector;
import com.ixroto.qx.http.v1.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenderActivity_MembersInjector implements MembersInjector<GenderActivity> {
  private final Provider<Presenter> mPresenterProvider;

  public GenderActivity_MembersInjector(Provider<Presenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GenderActivity> create(Provider<Presenter> mPresenterProvider) {
    return new GenderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GenderActivity instance) {
    // Rejects a null target up front with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the base-class presenter field is injected; GenderActivity adds no injected fields of
    // its own.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
