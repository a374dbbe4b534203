/*
 * Stand-in for SmartRefreshLayout 1.0's ClassicsHeader: a line of text above the content telling
 * the pull's state; hidden while nothing happens.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsHeader extends TextView {

    public static final int PULLING = 0;
    public static final int RELEASE = 1;
    public static final int WORKING = 2;

    private final String[] mTexts;

    public ClassicsHeader(Context context) {
        this(context, new String[]{"下拉可以刷新", "释放立即刷新", "正在刷新..."});
    }

    protected ClassicsHeader(Context context, String[] texts) {
        super(context);
        mTexts = texts;
        setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setVisibility(GONE);
    }

    /** Shows the text of one of the states above, or hides the line for a negative state. */
    public void setState(int state) {
        setVisibility(state < 0 ? GONE : VISIBLE);
        if (state >= 0) {
            setText(mTexts[state]);
        }
    }
}
