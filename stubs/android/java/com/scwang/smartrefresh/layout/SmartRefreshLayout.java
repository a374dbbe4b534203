/*
 * Stand-in for SmartRefreshLayout 1.0 (only the androidx 2.x is served, under another package).
 * Wraps one content view: a pull down while the content is at its top starts a refresh, a pull
 * up while it is at its end starts a load-more, each calling its listener once released past
 * 60dp; the header or footer tells the state until finishRefresh / finishLoadmore.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private ClassicsHeader mHeader;
    private ClassicsFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private final int mTouchSlop;
    private final float mTrigger;
    private float mDownY;
    private boolean mWorking;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The pull has to pass a fixed 60dp here, whereas the library's trigger distance follows
        // the header's height.
        mTrigger = 60 * context.getResources().getDisplayMetrics().density;
    }

    public RefreshLayout setRefreshHeader(ClassicsHeader header) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public RefreshLayout setRefreshFooter(ClassicsFooter footer) {
        if (mFooter != null) {
            removeView(mFooter);
        }
        mFooter = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    /** Starts a refresh as soon as the layout is idle, as if the user had pulled. */
    public boolean autoRefresh() {
        post(() -> startWork(true));
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finish(mHeader);
    }

    @Override
    public RefreshLayout finishLoadmore() {
        return finish(mFooter);
    }

    /**
     * The line simply disappears at once here, whereas the library's layout animates its header or
     * footer back out of view.
     */
    private RefreshLayout finish(ClassicsHeader line) {
        mWorking = false;
        if (line != null) {
            line.setState(-1);
        }
        return this;
    }

    private void startWork(boolean refresh) {
        if (mWorking) {
            return;
        }
        mWorking = true;
        ClassicsHeader line = refresh ? mHeader : mFooter;
        if (line != null) {
            line.setState(ClassicsHeader.WORKING);
        }
        if (refresh && mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else if (!refresh && mLoadmoreListener != null) {
            mLoadmoreListener.onLoadmore(this);
        } else {
            finish(line);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    /** A positive pull is downwards: it counts only at the content's top, a negative one only at its end. */
    private boolean canPull(float dy) {
        View content = content();
        if (mWorking || content == null || Math.abs(dy) <= mTouchSlop) {
            return false;
        }
        return dy > 0 ? !content.canScrollVertically(-1) && mRefreshListener != null
                : !content.canScrollVertically(1) && mLoadmoreListener != null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && canPull(ev.getY() - mDownY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        ClassicsHeader line = dy > 0 ? mHeader : mFooter;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (line != null && canPull(dy)) {
                    line.setState(Math.abs(dy) >= mTrigger ? ClassicsHeader.RELEASE : ClassicsHeader.PULLING);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (canPull(dy) && Math.abs(dy) >= mTrigger) {
                    startWork(dy > 0);
                } else if (!mWorking) {
                    finish(line);
                }
                return true;
            default:
                if (!mWorking) {
                    finish(line);
                }
                return true;
        }
    }
}
