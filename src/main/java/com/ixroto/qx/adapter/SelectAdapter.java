/*
 * Lists the bound cards from the caller's list for a pick screen. For each row, getView fills in
 * the name, the shortened number, the logo and a status line, then compares bankIds with the
 * card's workId to set the select mark. bankIds is fixed at construction and has no setter, so a
 * new choice shows only with a new adapter.
 */
package com.ixroto.qx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixroto.qx.R;
import com.ixroto.qx.common.Constants;
import com.ixroto.qx.domain.BankMicrounionBean;

import java.util.ArrayList;

/**
 * Rows of the user's bound cards to choose from: logo, bank name, last four digits, and either
 * the limits (usable card) or the card's state. The card whose workId equals bankIds (the one
 * chosen before) is marked as selected.
 */
public class SelectAdapter extends BaseAdapter {
    private ArrayList<BankMicrounionBean.ListBean> cardPkgBeans;
    private Context context;
    private LayoutInflater inflater;
    private String bankIds;

    public SelectAdapter(Context context, ArrayList<BankMicrounionBean.ListBean> cardPkgBeans, String bankIds) {
        this.context = context;
        this.cardPkgBeans = cardPkgBeans;
        this.bankIds = bankIds;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return cardPkgBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return cardPkgBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_select_card, parent, false);
        }
        BankMicrounionBean.ListBean bean = cardPkgBeans.get(position);
        ImageView ivBank = (ImageView) convertView.findViewById(R.id.ivBank);
        TextView tvBankName = (TextView) convertView.findViewById(R.id.tvBankName);
        TextView tvState = (TextView) convertView.findViewById(R.id.tv_stateName);
        ImageView ivSelect = (ImageView) convertView.findViewById(R.id.ivSelect);
        String cardNum = bean.getCardNum();
        // Keeps only the last four characters of the card number, and Math.max keeps the start at
        // 0 for shorter numbers: a ten-digit number ending 1234 shows (1234), and a three-digit
        // 123 shows (123).
        tvBankName.setText(bean.getBankName() + "(" + cardNum.substring(Math.max(0, cardNum.length() - 4)) + ")");
        Glide.with(context).load(Constants.IMAGE_URL + bean.getBankLogoUrl()).into(ivBank);
        // A null status becomes "" because switching on a null String throws a
        // NullPointerException; "" then falls to the default case.
        String status = bean.getXykStatus() == null ? "" : bean.getXykStatus();
        // Status "0" shows the card's single and daily limits, and "-1", "-2" and "-3" show fixed
        // notices. Every branch sets the text, so a reused row never keeps the previous card's
        // line.
        switch (status) {
            case "0":
                tvState.setText("单笔限额" + bean.getSingleMoney() + "元，单日限额" + bean.getDayMoney() + "元");
                break;
            case "-1":
                tvState.setText("请重新认证后再做收款操作");
                break;
            case "-2":
                tvState.setText("暂不支持收款操作，请使用其他卡片");
                break;
            case "-3":
                tvState.setText("正在认证处理中");
                break;
            default:
                tvState.setText("");
                break;
        }
        // A null or empty bankIds marks no row. The image is set in both outcomes for the same
        // reason: rows are reused.
        boolean selected = !TextUtils.isEmpty(bankIds) && bankIds.equals(bean.getWorkId());
        ivSelect.setImageResource(selected ? R.mipmap.ic_circular_select : R.mipmap.ic_circular_unselect);
        return convertView;
    }
}
