package com.ixroto.qx.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.ImageView;

import com.ixroto.qx.R;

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

    /**
     * Shows where a credit card carries its expiry date and its CVN2, over a picture of a card.
     */
    public static void showExample(Activity activity) {
        ImageView image = new ImageView(activity);
        image.setImageResource(R.mipmap.ic_card_example);
        new AlertDialog.Builder(activity)
                .setTitle("信用卡示例")
                .setMessage("有效期：卡片正面的月/年，如05/28填写0528\nCVN2：卡片背面签名栏末三位数字")
                .setView(image)
                .setPositiveButton("知道了", null)
                .show();
    }
}
