package com.ixroto.qx.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The app's dialogs. One loading dialog at a time: showLoading replaces the one shown, and
 * hideLoading may be called when none is shown.
 */
public class DialogUtil {

    private static ProgressDialog sLoading;

    public static void showLoading(Context context, String msg) {
        hideLoading();
        sLoading = new ProgressDialog(context);
        sLoading.setMessage(msg);
        sLoading.setCancelable(false);
        sLoading.show();
    }

    public static void hideLoading() {
        if (sLoading != null) {
            if (sLoading.isShowing()) {
                try {
                    sLoading.dismiss();
                } catch (IllegalArgumentException ignored) {
                    // its window has already gone with its activity
                }
            }
            sLoading = null;
        }
    }
}
