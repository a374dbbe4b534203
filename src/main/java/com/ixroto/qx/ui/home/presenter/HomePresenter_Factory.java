/*
 * Dagger factory that builds a HomePresenter on each get call: it takes an Activity from the
 * provider, passes it to the constructor, and then runs the members injector over the new object.
 */
package com.ixroto.qx.ui.home.presenter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;

  private final Provider<Activity> activityProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<Activity> activityProvider) {
    // These checks run only when assertions are enabled; otherwise a null argument is stored and
    // fails later in get.
    assert homePresenterMembersInjector != null;
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public HomePresenter get() {
    // Construction comes first and field injection second, so the HomePresenter constructor cannot
    // use injected fields.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector, new HomePresenter(activityProvider.get()));
  }

  /**
   * Static entry point that simply wraps the two arguments in a new factory.
   */
  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<Activity> activityProvider) {
    return new HomePresenter_Factory(homePresenterMembersInjector, activityProvider);
  }
}
