package com.ixroto.qx.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

    /**
     * What the share sheet's six choices do; the sheet closes before the chosen one runs.
     */
    public interface shareDialogCallback {
        void faceInvitation();

        void copyLink();

        void qq();

        void qqzone();

        void wx();

        void wxpy();
    }

    /**
     * Share sheet at the bottom of the screen: QR code, copy link, QQ, QQ zone, WeChat, WeChat
     * moments, cancel.
     */
    public static void shareDialog(Context context, final shareDialogCallback callback) {
        final Dialog dialog = new Dialog(context);
        View view = View.inflate(context, R.layout.layout_share_dialog, null);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View.OnClickListener listener = v -> {
            dialog.dismiss();
            int id = v.getId();
            if (id == R.id.tvShareFace) {
                callback.faceInvitation();
            } else if (id == R.id.tvShareCopy) {
                callback.copyLink();
            } else if (id == R.id.tvShareQQ) {
                callback.qq();
            } else if (id == R.id.tvShareQzone) {
                callback.qqzone();
            } else if (id == R.id.tvShareWx) {
                callback.wx();
            } else if (id == R.id.tvShareWxpy) {
                callback.wxpy();
            }
        };
        for (int id : new int[]{R.id.tvShareFace, R.id.tvShareCopy, R.id.tvShareQQ, R.id.tvShareQzone,
                R.id.tvShareWx, R.id.tvShareWxpy, R.id.tvShareCancel}) {
            view.findViewById(id).setOnClickListener(listener);
        }
        dialog.show();
    }

    /**
     * Called when the user confirms opening the membership; the dialog is still showing.
     */
    public interface openMemberCallback {
        void confirm(Dialog dialog);
    }

    /**
     * Asks to confirm opening the membership; cancel just closes the dialog.
     */
    public static void openMember(Context context, final openMemberCallback callback) {
        final Dialog dialog = new Dialog(context);
        View view = View.inflate(context, R.layout.layout_open_member_dialog, null);
        dialog.setContentView(view);
        view.findViewById(R.id.tvMemberCancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.tvMemberConfirm).setOnClickListener(v -> callback.confirm(dialog));
        dialog.show();
    }
}
