package com.ixroto.qx.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts clicks in the analytics service under the event id the caller names.
 */
public class UmengEventUtils {

    public static void CommonClick(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void toLoginClick(Context context, String userId, String userName) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("userName", userName);
        MobclickAgent.onEvent(context, "login", map);
    }
}
