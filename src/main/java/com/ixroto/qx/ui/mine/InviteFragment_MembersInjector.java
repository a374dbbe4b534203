/*
 * Fills an InviteFragment's presenter by passing the held MinePresenter Provider to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.ixroto.qx.ui.mine;

import com.ixroto.qx.base.BaseFragment_MembersInjector;
import com.ixroto.qx.ui.mine.presenter.MinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteFragment_MembersInjector implements MembersInjector<InviteFragment> {
  private final Provider<MinePresenter> mPresenterProvider;

  public InviteFragment_MembersInjector(Provider<MinePresenter> mPresenterProvider) {
    // The provider must not be null; this check runs only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InviteFragment> create(
      Provider<MinePresenter> mPresenterProvider) {
    return new InviteFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InviteFragment instance) {
    // A null target fails at once with an explicit NullPointerException before any injection takes
    // place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
