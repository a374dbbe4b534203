package com.ixroto.qx.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixroto.qx.R;

/**
 * Drop-down under the trade records' filter: all, success, failed, processing. A choice is
 * handed to the callback and closes the window.
 */
public class PopTradeWindow extends PopupWindow {

    public interface PopCallback {
        void popAll();

        void popSuccess();

        void popFail();

        void popHandle();
    }

    private PopCallback mCallback;
    /**
     * The last choice, which chooseAgain applies again; -1 before the first.
     */
    private int mChoice = -1;

    public PopTradeWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_trade, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = getContentView();
        view.findViewById(R.id.tvAll).setOnClickListener(v -> choose(0));
        view.findViewById(R.id.tvSuccess).setOnClickListener(v -> choose(1));
        view.findViewById(R.id.tvFail).setOnClickListener(v -> choose(2));
        view.findViewById(R.id.tvHandle).setOnClickListener(v -> choose(3));
    }

    public void showPopupWindow(View anchor, PopCallback callback) {
        mCallback = callback;
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(anchor);
        }
    }

    private void choose(int which) {
        dismiss();
        mChoice = which;
        chooseAgain();
    }

    /**
     * Applies the last choice again, as to rows that arrived after it; nothing before a choice.
     */
    public void chooseAgain() {
        switch (mChoice) {
            case 0:
                mCallback.popAll();
                break;
            case 1:
                mCallback.popSuccess();
                break;
            case 2:
                mCallback.popFail();
                break;
            case 3:
                mCallback.popHandle();
                break;
        }
    }
}
