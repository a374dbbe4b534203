/*
 * Checks HomeActivity's bottom tabs. start builds the activity and runs the tasks it posted. click
 * does the same after each tap. shown returns the one unhidden fragment in flContent, failing if
 * there are two. Without a stored token, the me and friends tabs start LoginActivity and home
 * stays shown; after signIn they switch. The tests also cover recreation, before and after
 * preferences are cleared, and a double back press.
 */
package com.ixroto.qx.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.ixroto.qx.AppTestSupport;
import com.ixroto.qx.R;
import com.ixroto.qx.ui.mine.LoginActivity;
import com.ixroto.qx.utils.PreferencesUtil;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    private HomeActivity start() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling runs the tasks posted during setup, such as pending fragment work, before the
        // test inspects fragments.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment shown(HomeActivity activity) {
        Fragment visible = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only fragments in flContent count, so child fragments and fragments in other
            // containers are ignored. Null is returned when none is visible.
            if (fragment.getId() == R.id.flContent && !fragment.isHidden()) {
                assertNull("one tab at a time", visible);
                visible = fragment;
            }
        }
        return visible;
    }

    private static void click(HomeActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensOnTheHomeTab() {
        HomeActivity activity = start();
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    @Test
    public void meAndFriendsAskForLoginWithoutAToken() {
        HomeActivity activity = start();
        for (int tab : new int[]{R.id.ll_menu_me, R.id.ll_menu_friend}) {
            // getNextStartedActivity consumes the intent, so each pass reads the one started by
            // its own tap.
            click(activity, tab);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("0", next.getStringExtra("flag"));
            // The tap only opens login; the visible tab stays home.
            assertTrue(shown(activity) instanceof HomeFragment);
        }
    }

    @Test
    public void tabsSwitchOnceLoggedIn() throws Exception {
        AppTestSupport.signIn(RuntimeEnvironment.getApplication(), "13800001111", "abc123");
        HomeActivity activity = start();
        click(activity, R.id.ll_menu_me);
        assertTrue(shown(activity) instanceof MyFragment);
        click(activity, R.id.ll_menu_friend);
        assertTrue(shown(activity) instanceof FriendsFragment);
        click(activity, R.id.ll_menu_home);
        assertTrue(shown(activity) instanceof HomeFragment);
        // A null result means no login screen was started by any of the taps.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aRecreatedScreenShowsOneTabAtATimeAndTheFriendsPages() throws Exception {
        AppTestSupport.signIn(RuntimeEnvironment.getApplication(), "13800001112", "abc123");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        click(controller.get(), R.id.ll_menu_friend);
        click(controller.get(), R.id.ll_menu_me);
        // The home fragment from before recreation is kept, to check afterwards that it is no
        // longer registered with EventBus.
        HomeFragment home = (HomeFragment) controller.get().getSupportFragmentManager().findFragmentByTag("home");
        // Both the friends and me tabs exist at this point; the rebuilt screen must still show
        // only home.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(controller.get()) instanceof HomeFragment);
        assertFalse(EventBus.getDefault().isRegistered(home));
        click(controller.get(), R.id.ll_menu_friend);
        FriendsFragment friends = (FriendsFragment) shown(controller.get());
        ViewPager pages = friends.getView().findViewById(R.id.viewpager);
        assertTrue(pages.getChildCount() > 0);
        // The friends tab's pager holds two child fragments, the pages InviteFriendsTest reads as
        // 0 and 1.
        assertEquals(2, friends.getChildFragmentManager().getFragments().size());

        // logged out with the me tab made: a recreated screen rebuilds it without a stored phone
        PreferencesUtil.clear(controller.get());
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(controller.get()) instanceof HomeFragment);
    }

    @Test
    public void aSecondBackWithinTwoSecondsExits() {
        HomeActivity activity = start();
        // The same event is sent twice. The first press only arms the exit and the second finishes
        // the activity, as the calls run well inside two seconds.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }
}
