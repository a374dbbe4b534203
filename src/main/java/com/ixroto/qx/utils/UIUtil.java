package com.ixroto.qx.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.ixroto.qx.R;

public class UIUtil {

    private static final long CODE_WAIT_MILLIS = 60 * 1000;

    /**
     * Called once an SMS code has been sent: the "get code" view is disabled and counts the 60
     * seconds down in gray before it can ask again ("重新获取").
     */
    public static void setCodeTextView(Context context, final TextView tvCode) {
        final ColorStateList colors = tvCode.getTextColors();
        tvCode.setEnabled(false);
        tvCode.setTextColor(ContextCompat.getColor(context, R.color.gray));
        new CountDownTimer(CODE_WAIT_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCode.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvCode.setText("重新获取");
                tvCode.setTextColor(colors);
                tvCode.setEnabled(true);
            }
        }.start();
    }
}
