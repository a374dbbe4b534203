/*
 * Turns the back key into a two-press exit for the given activity, showing a toast on the first
 * press.
 */
package com.ixroto.qx.utils;

import android.app.Activity;
import android.view.KeyEvent;

/**
 * A first back press only warns; a second one within two seconds finishes the activity.
 */
public class DoubleClickExitHelper {

    private static final long INTERVAL = 2000;

    private final Activity mActivity;
    private long mLastBack;

    public DoubleClickExitHelper(Activity activity) {
        mActivity = activity;
    }

    /**
     * Every back press is consumed (true), and any other key returns false so the caller handles
     * it.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        long now = System.currentTimeMillis();
        if (now - mLastBack < INTERVAL) {
            mActivity.finish();
        } else {
            // Only a warning press stores its time. With presses at 0 and 1500 ms, the second
            // finishes the activity. With presses at 0 and 2500 ms, the second warns again and
            // restarts the two-second window.
            mLastBack = now;
            ToastUtil.showToast(mActivity, "再按一次退出程序");
        }
        return true;
    }
}
