/*
 * Injects FriendsFragment by handing its inherited mPresenter field and the stored provider to
 * BaseFragment_MembersInjector.
 */
package com.ixroto.qx.ui;

import com.ixroto.qx.base.BaseFragment_MembersInjector;
import com.ixroto.qx.ui.mine.presenter.MinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendsFragment_MembersInjector implements MembersInjector<FriendsFragment> {
  private final Provider<MinePresenter> mPresenterProvider;

  public FriendsFragment_MembersInjector(Provider<MinePresenter> mPresenterProvider) {  
    // This check is a Java assert, so it runs only when assertions are enabled; otherwise a null
    // provider is stored.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FriendsFragment> create(Provider<MinePresenter> mPresenterProvider) {  
    return new FriendsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FriendsFragment instance) {  
    // A null instance fails at once, before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
