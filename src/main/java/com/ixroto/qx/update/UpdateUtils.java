package com.ixroto.qx.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ixroto.qx.BuildConfig;
import com.ixroto.qx.utils.ToastUtil;

/**
 * Offers the update the server announced. The server's version comes as digits without dots
 * ("1.4.0" becomes 140), the same form as the app's VERSION_CODE ("1.3.0" is 130).
 */
public class UpdateUtils {
    private final int serverVersion;
    private final String downloadLink;
    private final String description;
    private final Activity activity;

    public UpdateUtils(int serverVersion, String downloadLink, String description, Activity activity) {
        this.serverVersion = serverVersion;
        this.downloadLink = downloadLink;
        this.description = description;
        this.activity = activity;
    }

    /**
     * Asks whether to update when the server's version is newer than the app's; the download
     * link then opens in the system (browser or store).
     */
    public void checkUpdate() {
        if (serverVersion <= BuildConfig.VERSION_CODE) {
            ToastUtil.showToast(activity, "当前已是最新版本");
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage(TextUtils.isEmpty(description) ? "有新版本可以更新" : description)
                .setCancelable(false)
                .setPositiveButton("立即更新", (dialog, which) -> {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadLink)));
                    } catch (ActivityNotFoundException e) {
                        ToastUtil.showToast(activity, "无法打开下载地址");
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
