/*
 * Stand-in for ScrollableLayout's helper (the library is not served): it knows which page's
 * scrollable view the layout hands the drag to once its header is scrolled away.
 */
package com.scrollablelayout;

import android.view.View;

public class ScrollableHelper {

    /**
     * A page below the header that owns a vertically scrolling view (null while it has none).
     */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer mCurrentScrollableContainer;

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        this.mCurrentScrollableContainer = scrollableContainer;
    }

    /**
     * True when the current page's view is at its top (or there is none), so a downward drag
     * belongs to the header.
     */
    public boolean isTop() {
        View view = mCurrentScrollableContainer == null ? null : mCurrentScrollableContainer.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
