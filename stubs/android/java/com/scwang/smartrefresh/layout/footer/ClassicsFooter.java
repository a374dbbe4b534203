/*
 * Stand-in for SmartRefreshLayout 1.0's ClassicsFooter: the header's line of state text, below the
 * content, for loading more.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class ClassicsFooter extends ClassicsHeader {

    public ClassicsFooter(Context context) {
        super(context, new String[]{"上拉加载更多", "释放立即加载", "正在加载..."});
    }
}
