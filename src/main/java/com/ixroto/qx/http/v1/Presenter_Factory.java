/*
 * Builds Presenter objects for injection: each get() runs the Presenter(Activity) constructor
 * first and member injection afterwards, so injected fields are not yet set while the constructor
 * runs.
 */
package com.ixroto.qx.http.v1;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new Presenter from the Activity the provider supplies, then runs member
 * injection on it.
 */
public final class Presenter_Factory implements Factory<Presenter> {
  private final MembersInjector<Presenter> presenterMembersInjector;

  private final Provider<Activity> activityProvider;

  public Presenter_Factory(
      MembersInjector<Presenter> presenterMembersInjector,
      Provider<Activity> activityProvider) {
    // These asserts run only when the JVM enables assertions; otherwise a null argument is stored
    // and fails later, when get() uses it.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public Presenter get() {
    // The provider is asked for the Activity again on every call.
    return MembersInjectors.injectMembers(
        presenterMembersInjector, new Presenter(activityProvider.get()));
  }

  public static Factory<Presenter> create(
      MembersInjector<Presenter> presenterMembersInjector,
      Provider<Activity> activityProvider) {
    return new Presenter_Factory(presenterMembersInjector, activityProvider);
  }
}
