/*
 * Injects a MyFragment with the common Presenter its provider supplies; injectMembers rejects a
 * null fragment, then hands it and the provider to the fragment base's field injection.
 */
package com.ixroto.qx.ui;

import com.ixroto.qx.base.BaseFragment_MembersInjector;
import com.ixroto.qx.http.v1.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final Provider<Presenter> mPresenterProvider;

  public MyFragment_MembersInjector(Provider<Presenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Does the same as the constructor; the provider it keeps is used by every later injectMembers
   * call.
   */
  public static MembersInjector<MyFragment> create(Provider<Presenter> mPresenterProvider) {  
    return new MyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
