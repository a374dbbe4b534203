/*
 * Stand-in for SmartRefreshLayout 1.0's RefreshLayout (the library is not served here in its
 * 1.0 package): what a listener may tell the layout once its work is done.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();
}
