package com.ixroto.qx.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the app keeps about the user beside the login (the phone last used, the verified status).
 * getString never returns null.
 */
public class SharedPreferencesUtils {

    private static final String NAME = "qx_user";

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
