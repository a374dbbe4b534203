/*
 * Supplies list rows for a list of bank cards, each showing the bank name, the logo, a masked card
 * number and a status line. getView reuses rows through a ViewHolder stored as the view's tag and
 * fills it from the item at that position. It forwards delete and authentication taps to two
 * listeners that the caller sets. The adapter keeps the list passed to its constructor rather than
 * a copy, so changes to that list appear once the list view refreshes.
 */
package com.ixroto.qx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixroto.qx.R;
import com.ixroto.qx.common.Constants;
import com.ixroto.qx.domain.BankMicrounionBean;

import java.util.ArrayList;

public class CardPkgAdapter extends BaseAdapter {
    /**
     * Backing list: its size is the row count and its index is the row position.
     */
    private ArrayList<BankMicrounionBean.ListBean> bankListBeans;
    private Context context;
    private LayoutInflater inflater;

    public CardPkgAdapter(Context context, ArrayList<BankMicrounionBean.ListBean> bankListBeans) {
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
        // Item ids are plain positions, so an id follows the slot, not the card, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle. A new row is inflated, given a
        // fresh holder, and the holder is kept as the tag so later reuse can skip the view
        // lookups.
        if (null == convertView) {
            // The row is inflated without a parent, so the list does not supply layout params for
            // the root.
            convertView = inflater.inflate(R.layout.item_card_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final BankMicrounionBean.ListBean bankMicrounionBean = bankListBeans.get(position);
        String subno = bankMicrounionBean.getCardNum();
        // The card number must be at least four characters long or substring throws. For
        // "6222020200112233" the code takes "6222" and "233" and shows "6222 **** **** 233".
        String cardNofour = subno.substring(0, 4);
        String cardNolastthree = subno.substring(subno.length() - 3);
        holder.tvBankName.setText(bankMicrounionBean.getBankName());
        holder.tvBankNo.setText(cardNofour + " **** **** " + cardNolastthree);
        // The item's logo path is appended to the shared image base URL.
        Glide.with(context).load(Constants.IMAGE_URL + bankMicrounionBean.getBankLogoUrl()).into(holder.ivBank);
        // Listeners are set again on every bind so that the captured position matches the row's
        // current item, not the item it showed before reuse.
        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called directly, so setClickLisener must have been called before
                // a tap.
                clickLisener.onDelClick(position);
            }
        });
        holder.tv_authentication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reached only when the authentication button is visible, which happens for status
                // "-1". It passes the row position to the listener set through setAuthLister.
                onAuthLister.onAuthClick(position);
            }
        });
        // A reused row gets the normal delete icon back; only status "-2" greys it.
        holder.ivDel.setImageResource(R.mipmap.ic_card_del);
        // Status mapping: "0" is normal, "-1" needs re-authentication, "-2" marks an unsupported
        // card with white text, a different background and a different delete icon, and "-3" means
        // authentication is in progress, shown in red. An empty status or any other value skips
        // the switch, so the status views keep whatever they last showed.
        if (!TextUtils.isEmpty(bankMicrounionBean.getXykStatus())) {
            switch (bankMicrounionBean.getXykStatus()) {
                case "0":
                    holder.tv_authentication.setVisibility(View.GONE);
                    holder.vs_card.setVisibility(View.VISIBLE);
                    holder.tv_Savings.setVisibility(View.GONE);
                    holder.stateName.setText("可正常收款操作");
                    holder.tvBankNo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    holder.stateName.setTextColor(context.getResources().getColor(R.color.state_light_grey));
                    holder.lin_bg.setBackgroundResource(R.drawable.shape_noraml_down);
                    break;
                case "-1":
                    // This is the only status that shows the authentication button.
                    holder.tv_authentication.setVisibility(View.VISIBLE);
                    holder.vs_card.setVisibility(View.VISIBLE);
                    holder.tv_Savings.setVisibility(View.GONE);
                    holder.stateName.setText("请重新认证后再做收款操作");
                    holder.tvBankNo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    holder.stateName.setTextColor(context.getResources().getColor(R.color.state_light_grey));
                    holder.lin_bg.setBackgroundResource(R.drawable.shape_noraml_down);
                    break;
                case "-2":
                    holder.tv_authentication.setVisibility(View.GONE);
                    holder.vs_card.setVisibility(View.VISIBLE);
                    holder.tv_Savings.setVisibility(View.GONE);
                    holder.tvBankNo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    holder.stateName.setText("暂不支持收款操作，请使用其他卡片");
                    holder.stateName.setTextColor(context.getResources().getColor(R.color.white));
                    holder.lin_bg.setBackgroundResource(R.drawable.shape_corner_down);
                    // This pairs with the icon reset above the switch, so only this status swaps
                    // the delete icon.
                    holder.ivDel.setImageResource(R.mipmap.ic_bg_del);
                    break;
                case "-3":
                    holder.tv_authentication.setVisibility(View.GONE);
                    holder.vs_card.setVisibility(View.VISIBLE);
                    holder.tv_Savings.setVisibility(View.GONE);
                    holder.stateName.setText("正在认证处理中");
                    holder.tvBankNo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    holder.stateName.setTextColor(context.getResources().getColor(R.color.marvell_red));
                    holder.lin_bg.setBackgroundResource(R.drawable.shape_noraml_down);
                    break;
            }
        }


        return convertView;
    }

    public void setClickLisener(onDelClickLisener clickLisener) {
        this.clickLisener = clickLisener;
    }

    public void setAuthLister(onAuthentionClickLisenter onAuthLister) {
        this.onAuthLister = onAuthLister;
    }

    /**
     * Both listeners start as null and are only assigned through the two setters.
     */
    private onDelClickLisener clickLisener;
    private onAuthentionClickLisenter onAuthLister;

    public interface onDelClickLisener {
        void onDelClick(int positon);
    }

    public interface onAuthentionClickLisenter {
        void onAuthClick(int positon);
    }

    /**
     * The field ids must exist in item_card_layout. The generated binding fills the fields when
     * the constructor runs.
     */
    static class ViewHolder {
        @BindView(R.id.ivDel)
        ImageView ivDel;
        @BindView(R.id.ivBank)
        ImageView ivBank;
        @BindView(R.id.tvBankName)
        TextView tvBankName;
        @BindView(R.id.tvBankNo)
        TextView tvBankNo;
        @BindView(R.id.tv_stateName)
        TextView stateName;
        @BindView(R.id.lin_bg)
        RelativeLayout lin_bg;
        @BindView(R.id.vs_card)
        View vs_card;
        @BindView(R.id.tv_Savings)
        TextView tv_Savings;
        @BindView(R.id.tv_authentication)
        TextView tv_authentication;
        @BindView(R.id.lin_card)
        LinearLayout lin_card;


        ViewHolder(View view) {
            // Runs once per inflated row. Recycled rows reuse the holder taken from the tag.
            ButterKnife.bind(this, view);
        }
    }
}
