/*
 * Serves trade rows and their month headers to a sticky-header list. getView fills in the bank
 * pair, time, amount and a coloured status for each record. getHeaderId and getHeaderView both
 * derive from month, so a header's id and its text always agree.
 */
package com.ixroto.qx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixroto.qx.R;
import com.ixroto.qx.domain.TradeInfoBean;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Trade records under sticky month headers: the records arrive newest first, so one month's
 * records sit together under a header made from createTime ("yyyy-MM-dd HH:mm:ss").
 */
public class TradeAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private final Context mContext;
    private final List<TradeInfoBean.ListBean> mList;

    public TradeAdapter(Context context, List<TradeInfoBean.ListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_trade, parent, false);
        }
        TradeInfoBean.ListBean bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tvBankName)).setText(bean.getBankName_XYK() + " → " + bean.getBankName_CXK());
        ((TextView) convertView.findViewById(R.id.tvTime)).setText(bean.getCreateTime());
        ((TextView) convertView.findViewById(R.id.tvMoney)).setText("¥" + bean.getCollectAmount());
        TextView status = (TextView) convertView.findViewById(R.id.tvStatus);
        // String.valueOf lets the switch compare the status as text: "0" is success in gray, "2"
        // is failure in the primary colour, and every other value shows as in progress.
        switch (String.valueOf(bean.getStatus())) {
            case "0":
                status.setText("成功");
                status.setTextColor(mContext.getResources().getColor(R.color.gray));
                break;
            case "2":
                status.setText("失败");
                status.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                break;
            default:
                status.setText("处理中");
                status.setTextColor(mContext.getResources().getColor(R.color.origin));
                break;
        }
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_trade_header, parent, false);
        }
        String month = month(position);
        ((TextView) convertView).setText(month.isEmpty() ? "" : month.substring(0, 4) + "年" + month.substring(5) + "月");
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        String month = month(position);
        // Dropping the dash turns "yyyy-MM" into the number yyyyMM, so each month gets its own id
        // and later months get larger ones. Every record without a usable time gets id 0, so all
        // such records share one header.
        return month.isEmpty() ? 0 : Long.parseLong(month.replace("-", ""));
    }

    /** "yyyy-MM" of the record's createTime, or "" when it has none. */
    private String month(int position) {
        String time = mList.get(position).getCreateTime();
        // matches needs four digits, a dash and two digits at the very start, so the string has at
        // least seven characters and substring(0, 7) cannot fail; null and any other shape give
        // "".
        return time != null && time.matches("\\d{4}-\\d{2}.*") ? time.substring(0, 7) : "";
    }
}
