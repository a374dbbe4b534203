/*
 * Injects the presenter into a SetPasswordActivity. The injector keeps a Provider<Presenter>, and
 * injectMembers hands it to BaseActivity_MembersInjector.injectMPresenter together with the
 * target. create is a static factory that only calls the constructor.
 */
package com.ixroto.qx.ui.mine;

import com.ixroto.qx.base.BaseActivity_MembersInjector;
import com.ixroto.qx.http.v1.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPasswordActivity_MembersInjector implements MembersInjector<SetPasswordActivity> {
  private final Provider<Presenter> mPresenterProvider;

  public SetPasswordActivity_MembersInjector(Provider<Presenter> mPresenterProvider) {
    // This check runs only when assertions are enabled; otherwise a null provider is stored as is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SetPasswordActivity> create(Provider<Presenter> mPresenterProvider) {
      return new SetPasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SetPasswordActivity instance) {
    // A null target is rejected with a NullPointerException before the base injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
