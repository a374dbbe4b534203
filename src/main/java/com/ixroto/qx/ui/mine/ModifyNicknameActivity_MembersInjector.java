/*
 * Fills ModifyNicknameActivity's presenter field through Dagger. The presenter comes from the
 * stored provider, and the assignment is handed to BaseActivity's injector, which every
 * BaseActivity screen shares.
 */
package com.ixroto.qx.ui.mine;

import com.ixroto.qx.base.BaseActivity_MembersInjector;
import com.ixroto.qx.http.v1.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyNicknameActivity_MembersInjector implements MembersInjector<ModifyNicknameActivity> {
  private final Provider<Presenter> mPresenterProvider;

  public ModifyNicknameActivity_MembersInjector(Provider<Presenter> mPresenterProvider) {  
    // This check only runs when JVM assertions are enabled; otherwise a null provider is accepted
    // here.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyNicknameActivity> create(Provider<Presenter> mPresenterProvider) {  
      return new ModifyNicknameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyNicknameActivity instance) {  
    // A null target fails at once with a NullPointerException, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);  
  }

}
