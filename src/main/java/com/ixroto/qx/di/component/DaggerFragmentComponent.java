/*
 * Wires fragment injection for the component that BaseFragment.getFragmentComponent builds.
 * initialize runs once at build time and creates providers in dependency order: the activity
 * first, then the three presenter factories that take it, then one members injector per fragment
 * type, each given the provider of the presenter it needs. Every inject method only delegates to
 * the matching injector. The presenter providers are not wrapped in DoubleCheck, so, unlike the
 * activity, this component does not cache them.
 */
package com.ixroto.qx.di.component;

import android.app.Activity;

import com.ixroto.qx.di.module.FragmentModule;
import com.ixroto.qx.di.module.FragmentModule_ProvideActivityFactory;
import com.ixroto.qx.http.v1.Presenter;
import com.ixroto.qx.http.v1.Presenter_Factory;
import com.ixroto.qx.ui.FriendsFragment;
import com.ixroto.qx.ui.FriendsFragment_MembersInjector;
import com.ixroto.qx.ui.HomeFragment;
import com.ixroto.qx.ui.HomeFragment_MembersInjector;
import com.ixroto.qx.ui.InviteFriendFragment;
import com.ixroto.qx.ui.InviteFriendFragment_MembersInjector;
import com.ixroto.qx.ui.MyFragment;
import com.ixroto.qx.ui.MyFragment_MembersInjector;
import com.ixroto.qx.ui.UIFragment;
import com.ixroto.qx.ui.home.presenter.HomePresenter;
import com.ixroto.qx.ui.home.presenter.HomePresenter_Factory;
import com.ixroto.qx.ui.mine.InviteFragment;
import com.ixroto.qx.ui.mine.InviteFragment_MembersInjector;
import com.ixroto.qx.ui.mine.presenter.MinePresenter;
import com.ixroto.qx.ui.mine.presenter.MinePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements FragmentComponent: the three presenters are built on the fragment's activity, which
 * FragmentModule provides once per component.
 */
@SuppressWarnings("unchecked")
public final class DaggerFragmentComponent implements FragmentComponent {
  private Provider<Activity> provideActivityProvider;

  private Provider<MinePresenter> minePresenterProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private Provider<Presenter> presenterProvider;

  private MembersInjector<FriendsFragment> friendsFragmentMembersInjector;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private MembersInjector<InviteFriendFragment> inviteFriendFragmentMembersInjector;

  private MembersInjector<MyFragment> myFragmentMembersInjector;

  private MembersInjector<InviteFragment> inviteFragmentMembersInjector;

  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck turns the module's activity into a single value for this component, so
    // getActivity and all three presenter providers share the same instance.
    this.provideActivityProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
    // The noOp injectors mean the presenters receive nothing beyond what their factories pass at
    // construction, here the activity provider.
    this.minePresenterProvider =
        MinePresenter_Factory.create(MembersInjectors.<MinePresenter>noOp(), provideActivityProvider);
    this.homePresenterProvider =
        HomePresenter_Factory.create(MembersInjectors.<HomePresenter>noOp(), provideActivityProvider);
    this.presenterProvider =
        Presenter_Factory.create(MembersInjectors.<Presenter>noOp(), provideActivityProvider);
    // MinePresenter backs three fragment types: FriendsFragment, InviteFriendFragment and
    // InviteFragment.
    this.friendsFragmentMembersInjector = FriendsFragment_MembersInjector.create(minePresenterProvider);
    this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(homePresenterProvider);
    this.inviteFriendFragmentMembersInjector =
        InviteFriendFragment_MembersInjector.create(minePresenterProvider);
    // MyFragment alone uses the Presenter from http.v1.
    this.myFragmentMembersInjector = MyFragment_MembersInjector.create(presenterProvider);
    this.inviteFragmentMembersInjector = InviteFragment_MembersInjector.create(minePresenterProvider);
  }

  @Override
  public Activity getActivity() {
    // Returns the activity cached by the DoubleCheck provider.
    return provideActivityProvider.get();
  }

  @Override
  public void inject(FriendsFragment friendsFragment) {
    // Each inject call goes straight to the injector built in initialize; any presenter it sets
    // comes from that injector's provider at call time.
    friendsFragmentMembersInjector.injectMembers(friendsFragment);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  @Override
  public void inject(InviteFriendFragment inviteFriendFragment) {
    inviteFriendFragmentMembersInjector.injectMembers(inviteFriendFragment);
  }

  @Override
  public void inject(MyFragment myFragment) {
    myFragmentMembersInjector.injectMembers(myFragment);
  }

  /**
   * UIFragment is a plain support Fragment with no injected fields.
   */
  @Override
  public void inject(UIFragment uiFragment) {
    MembersInjectors.<UIFragment>noOp().injectMembers(uiFragment);
  }

  @Override
  public void inject(InviteFragment inviteFragment) {
    inviteFragmentMembersInjector.injectMembers(inviteFragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public FragmentComponent build() {
      // Both parts must be set before build, in either order, or it throws IllegalStateException.
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // checkNotNull makes a null module fail here rather than at build.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument fails here too, so no component can be built while
      // MyApplication.getAppComponent still returns null, i.e. before MyApplication.onCreate has
      // set it.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
