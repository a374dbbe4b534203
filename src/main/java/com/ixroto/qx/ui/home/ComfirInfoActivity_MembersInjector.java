/*
 * Injects the presenter into ComfirInfoActivity for Dagger by handing the work to
 * BaseActivity_MembersInjector.
 */
package com.ixroto.qx.ui.home;

import com.ixroto.qx.base.BaseActivity_MembersInjector;
import com.ixroto.qx.ui.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComfirInfoActivity_MembersInjector implements MembersInjector<ComfirInfoActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public ComfirInfoActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    // This check runs only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ComfirInfoActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new ComfirInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ComfirInfoActivity instance) {
    // A null activity is rejected before injection; the presenter, taken from the provider, is the
    // only member set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
