/*
 * Declares the fragment-level injector: built with a FragmentModule and the application component
 * it depends on, it fills each listed fragment's injected fields through that fragment's own
 * inject overload.
 */
package com.ixroto.qx.di.component;

import android.app.Activity;

import com.ixroto.qx.di.module.FragmentModule;
import com.ixroto.qx.di.scope.FragmentScope;
import com.ixroto.qx.ui.FriendsFragment;
import com.ixroto.qx.ui.HomeFragment;
import com.ixroto.qx.ui.InviteFriendFragment;
import com.ixroto.qx.ui.MyFragment;
import com.ixroto.qx.ui.UIFragment;
import com.ixroto.qx.ui.mine.InviteFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = ApplicationComponent.class,modules = FragmentModule.class)
public interface FragmentComponent {

    /**
     * Returns the Activity bound in FragmentModule to code that holds this component.
     */
    Activity getActivity();

    void inject(FriendsFragment friendsFragment);

    void inject(HomeFragment homeFragment);

    void inject(InviteFriendFragment inviteFriendFragment);

    void inject(MyFragment myFragment);

    void inject(UIFragment uiFragment);

    void inject(InviteFragment inviteFragment);
}
