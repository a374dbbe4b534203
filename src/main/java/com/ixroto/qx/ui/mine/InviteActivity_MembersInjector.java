/*
 * Fills an InviteActivity's presenter by passing the held MinePresenter Provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.ixroto.qx.ui.mine;

import com.ixroto.qx.base.BaseActivity_MembersInjector;
import com.ixroto.qx.ui.mine.presenter.MinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteActivity_MembersInjector implements MembersInjector<InviteActivity> {
  private final Provider<MinePresenter> mPresenterProvider;

  public InviteActivity_MembersInjector(Provider<MinePresenter> mPresenterProvider) {
    // The provider must not be null; this check runs only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InviteActivity> create(
      Provider<MinePresenter> mPresenterProvider) {
    return new InviteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InviteActivity instance) {
    // A null target fails at once with an explicit NullPointerException before any injection takes
    // place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
