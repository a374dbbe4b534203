/*
 * Injects an InviteFriendFragment with a MinePresenter from its provider: it rejects a null
 * fragment, then hands the fragment and the provider to the fragment base's field injection.
 */
package com.ixroto.qx.ui;

import com.ixroto.qx.base.BaseFragment_MembersInjector;
import com.ixroto.qx.ui.mine.presenter.MinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteFriendFragment_MembersInjector implements MembersInjector<InviteFriendFragment> {
  private final Provider<MinePresenter> mPresenterProvider;

  public InviteFriendFragment_MembersInjector(Provider<MinePresenter> mPresenterProvider) {  
    // This check runs only when assertions are enabled; otherwise a null provider is stored as it
    // is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InviteFriendFragment> create(Provider<MinePresenter> mPresenterProvider) {  
    return new InviteFriendFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InviteFriendFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
