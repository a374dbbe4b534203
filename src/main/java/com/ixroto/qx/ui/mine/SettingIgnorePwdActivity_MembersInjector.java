/*
 * Supplies a SettingIgnorePwdActivity with its presenter. The constructor stores a
 * Provider<Presenter>, and injectMembers passes that provider with the target to
 * BaseActivity_MembersInjector.injectMPresenter. The static create method only wraps the
 * constructor, so both ways give the same kind of injector.
 */
package com.ixroto.qx.ui.mine;

import com.ixroto.qx.base.BaseActivity_MembersInjector;
import com.ixroto.qx.http.v1.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingIgnorePwdActivity_MembersInjector implements MembersInjector<SettingIgnorePwdActivity> {
  private final Provider<Presenter> mPresenterProvider;

  public SettingIgnorePwdActivity_MembersInjector(Provider<Presenter> mPresenterProvider) {
    // This check applies only when assertions are enabled; otherwise a null provider is kept
    // without complaint.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingIgnorePwdActivity> create(Provider<Presenter> mPresenterProvider) {
      return new SettingIgnorePwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingIgnorePwdActivity instance) {
    // A null target stops here with a NullPointerException, before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
