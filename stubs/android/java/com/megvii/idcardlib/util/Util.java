/*
 * Stand-in for the utilities of Megvii's idcardlib (not to be had here): only the toast the app
 * calls.
 */
package com.megvii.idcardlib.util;

import android.content.Context;
import android.widget.Toast;

public class Util {

    public static void showToast(Context context, String str) {
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }
}
