package com.ixroto.qx.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.ixroto.qx.R;

/**
 * The card wallet's add menu: a drop-down of the given size with two entries, tvCardOne (credit
 * card) and tvCardTwo (debit card), both reporting to the given click listener. It takes focus,
 * so a touch outside closes it.
 */
public class PopWinShare extends PopupWindow {

    public PopWinShare(Activity context, View.OnClickListener onClickListener, int width, int height) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_add_card, null);
        view.findViewById(R.id.tvCardOne).setOnClickListener(onClickListener);
        view.findViewById(R.id.tvCardTwo).setOnClickListener(onClickListener);
        view.setFocusableInTouchMode(true);
        setContentView(view);
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
