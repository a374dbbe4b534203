/*
 * Builds a MinePresenter by taking an Activity from its provider, calling the @Inject constructor
 * with it, and then running the members injector on the new instance. The static create method is
 * a shortcut to the constructor.
 */
package com.ixroto.qx.ui.mine.presenter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
    private final MembersInjector<MinePresenter> minePresenterMembersInjector;
    private final Provider<Activity> activityProvider;

    public MinePresenter_Factory(
            MembersInjector<MinePresenter> minePresenterMembersInjector,
            Provider<Activity> activityProvider) {
        // These asserts run only when Java assertions are enabled; otherwise null arguments are
        // stored without any check.
        assert minePresenterMembersInjector != null;
        this.minePresenterMembersInjector = minePresenterMembersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    /**
     * Each call creates a new presenter and a fresh provider lookup, so no instance is shared
     * between calls.
     */
    @Override
    public MinePresenter get() {
        return MembersInjectors.injectMembers(
                minePresenterMembersInjector, new MinePresenter(activityProvider.get()));
    }

    public static Factory<MinePresenter> create(
            MembersInjector<MinePresenter> minePresenterMembersInjector,
            Provider<Activity> activityProvider) {
        return new MinePresenter_Factory(minePresenterMembersInjector, activityProvider);
    }
}
