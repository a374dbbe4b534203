/*
 * Stand-in for MarqueeLayout's adapter (the library is not served): one view per item, inflated
 * from the subclass's layout and filled by its initView.
 */
package com.oushangfeng.marqueelayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class MarqueeLayoutAdapter<T> {

    private final List<T> mData;

    public MarqueeLayoutAdapter(List<T> data) {
        mData = data;
    }

    protected abstract int getItemLayoutId();

    protected abstract void initView(View view, int position, T item);

    int getCount() {
        return mData.size();
    }

    View getView(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
        initView(view, position, mData.get(position));
        return view;
    }
}
