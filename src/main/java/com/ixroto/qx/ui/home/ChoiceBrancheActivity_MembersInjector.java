/*
 * Dagger members injector for ChoiceBrancheActivity. It stores the Presenter provider and, in
 * injectMembers, passes it to BaseActivity_MembersInjector.injectMPresenter so that the activity's
 * mPresenter is set before the search code uses it.
 */
package com.ixroto.qx.ui.home;

import com.ixroto.qx.base.BaseActivity_MembersInjector;
import com.ixroto.qx.http.v1.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoiceBrancheActivity_MembersInjector
    implements MembersInjector<ChoiceBrancheActivity> {
  private final Provider<Presenter> mPresenterProvider;

  public ChoiceBrancheActivity_MembersInjector(Provider<Presenter> mPresenterProvider) {
    // The assert only checks when assertions are enabled at runtime.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChoiceBrancheActivity> create(
      Provider<Presenter> mPresenterProvider) {
    return new ChoiceBrancheActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChoiceBrancheActivity instance) {
    // Rejects a null activity with an explicit message before delegating.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
