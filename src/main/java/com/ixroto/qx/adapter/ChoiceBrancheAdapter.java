/*
 * Shows each SelectBranchBean of the caller's list as one text row, reading that list directly on
 * every call so the rows follow it after the adapter is refreshed.
 */
package com.ixroto.qx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixroto.qx.R;
import com.ixroto.qx.domain.SelectBranchBean;

import java.util.ArrayList;

/**
 * Rows of bank branches found by keyword: one branch name per row.
 */
public class ChoiceBrancheAdapter extends BaseAdapter {
    private ArrayList<SelectBranchBean> selectBranchBeen;
    private LayoutInflater inflater;

    public ChoiceBrancheAdapter(Context context, ArrayList<SelectBranchBean> selectBranchBeen) {
        this.selectBranchBeen = selectBranchBeen;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return selectBranchBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return selectBranchBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with a branch when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The whole inflated row is cast to TextView below, so item_simple_text must have a
            // TextView as its root.
            convertView = inflater.inflate(R.layout.item_simple_text, parent, false);
        }
        ((TextView) convertView).setText(selectBranchBeen.get(position).getBankBranchName());
        return convertView;
    }
}
