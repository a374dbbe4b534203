package com.ixroto.qx.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares the invite page to a social platform through the share library.
 */
public class ShareUtils {

    /**
     * Shares webUrl with its title and description, and tells the user when the platform's app is
     * missing. The thumbnail (imageUrl, or the picture imageID without one) is left out: the share
     * goes as plain text. Before the link has loaded there is nothing to share.
     */
    public static void shareWeb(Activity activity, String webUrl, String title, String description, String imageUrl, int imageID, SHARE_MEDIA platform) {
        if (TextUtils.isEmpty(webUrl)) {
            ToastUtil.showToast(activity, "分享内容不能为空");
            return;
        }
        if (!UMShareAPI.get(activity).shareWeb(activity, platform, webUrl, title, description)) {
            ToastUtil.showToast(activity, "未安装" + platform.getName());
        }
    }
}
