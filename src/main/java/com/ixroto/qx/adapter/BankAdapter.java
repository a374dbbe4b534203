/*
 * Supplies a list view with one row per BankListBean. The constructor keeps the caller's list
 * itself rather than a copy, so getCount, getItem and getView read its current contents. getView
 * reuses the row the list hands back when there is one, finds the two views again, sets the bank
 * name and starts a Glide load of IMAGE_URL joined with the bean's relative logo path.
 */
package com.ixroto.qx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixroto.qx.R;
import com.ixroto.qx.common.Constants;
import com.ixroto.qx.domain.BankListBean;

import java.util.ArrayList;

/**
 * Rows of supported banks: the small logo and the bank name.
 */
public class BankAdapter extends BaseAdapter {
    private ArrayList<BankListBean> bankListBeans;
    private Context context;
    private LayoutInflater inflater;

    public BankAdapter(Context context, ArrayList<BankListBean> bankListBeans) {
        this.context = context;
        this.bankListBeans = bankListBeans;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return bankListBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return bankListBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it does not stay with a bank when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_bank, parent, false);
        }
        BankListBean bankListBean = bankListBeans.get(position);
        ImageView ivBank = (ImageView) convertView.findViewById(R.id.ivBank);
        TextView tvBankName = (TextView) convertView.findViewById(R.id.tvBankName);
        tvBankName.setText(bankListBean.getBankName());
        Glide.with(context).load(Constants.IMAGE_URL + bankListBean.getSmallLogoUrl()).into(ivBank);
        return convertView;
    }
}
