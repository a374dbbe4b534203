package com.ixroto.qx.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored login: token, userId and the profile fields saved at login. getString never returns
 * null, so callers test isEmpty.
 */
public class PreferencesUtil {

    private static final String NAME = "qx_login";

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return get(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    public static void clear(Context context) {
        get(context).edit().clear().apply();
    }
}
