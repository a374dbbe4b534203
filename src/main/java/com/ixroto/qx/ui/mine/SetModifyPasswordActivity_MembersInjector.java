/*
 * Injects the shared Presenter into a SetModifyPasswordActivity through a Dagger MembersInjector.
 * create only wraps the given provider. injectMembers throws NullPointerException for a null
 * activity and otherwise lets the base-activity injector set the presenter field.
 */
package com.ixroto.qx.ui.mine;

import com.ixroto.qx.base.BaseActivity_MembersInjector;
import com.ixroto.qx.http.v1.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetModifyPasswordActivity_MembersInjector implements MembersInjector<SetModifyPasswordActivity> {
  private final Provider<Presenter> mPresenterProvider;

  public SetModifyPasswordActivity_MembersInjector(Provider<Presenter> mPresenterProvider) {
    // This check runs only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SetModifyPasswordActivity> create(
      Provider<Presenter> mPresenterProvider) {
    return new SetModifyPasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SetModifyPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
