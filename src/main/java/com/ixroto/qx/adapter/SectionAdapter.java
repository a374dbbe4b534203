/*
 * Renders a sectioned home list in which header items show a title and content items hold a
 * BannerInfoBean drawn in one of three layouts. convert picks the layout by checking which of read
 * count, publish date and remark are empty. It records, for each layout position, whether it chose
 * the loan layout. A click handler can then call isBottomCLick to learn which kind of row was
 * tapped.
 */
package com.ixroto.qx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.ixroto.qx.R;
import com.ixroto.qx.common.Constants;
import com.ixroto.qx.ui.home.model.BannerInfoBean;
import com.ixroto.qx.ui.home.model.HomeListBean;
import com.ixroto.qx.ui.home.model.RapidlyBean;

import java.util.List;

public class SectionAdapter extends BaseSectionQuickAdapter<HomeListBean, BaseViewHolder> {
    /**
     * Per row position: whether the bound row is a loan row.
     */
    private SparseBooleanArray isBottonClick = new SparseBooleanArray();
    private Context context;
    public SectionAdapter(int layoutResId, int sectionHeadResId, List<HomeListBean> data,Context context) {
        super(layoutResId, sectionHeadResId, data);
         this.context=context;
    }
    @Override
    protected void convertHead(BaseViewHolder helper, HomeListBean item) {
        // Header rows show only the item's header text.
        helper.setText(R.id.tv_marvellous,item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListBean item) {
         // Registers lin_rele as a child click target so taps on it reach the adapter's child
         // click listener.
         helper.addOnClickListener(R.id.lin_rele);
         BannerInfoBean bannerInfoBean = item.t;
         ImageView icon=helper.getView(R.id.img_blockChain) ;
        ImageView img_banner=helper.getView(R.id.img_banner) ;
        ImageView img_rapidly=helper.getView(R.id.img_quick) ;
        LinearLayout mLiner=helper.getView(R.id.lin_blockChain) ;
        LinearLayout mLinerBottom=helper.getView(R.id.lin_bottomBanner) ;
        LinearLayout mlin_quickLoan=helper.getView(R.id.lin_quickLoan);

            // When all three fields are empty, the row is a plain image banner.
            if(TextUtils.isEmpty(bannerInfoBean.getReadCount())&&TextUtils.isEmpty(bannerInfoBean.getPublishDateShow())&&TextUtils.isEmpty(bannerInfoBean.getRemark())){
                isBottonClick.put(helper.getLayoutPosition(), false);
                mLiner.setVisibility(View.GONE);
                 mLinerBottom.setVisibility(View.VISIBLE);
                mlin_quickLoan.setVisibility(View.GONE);
                Glide.with(context).load(Constants.IMAGE_URL + bannerInfoBean.getImgUrl()).into(img_banner);
            }else {
                // When read count and date are present and there is no remark, the row is an
                // article with an icon, title, date and read count.
                if(!TextUtils.isEmpty(bannerInfoBean.getReadCount())&&!TextUtils.isEmpty(bannerInfoBean.getPublishDateShow())&&TextUtils.isEmpty(bannerInfoBean.getRemark())){
                    isBottonClick.put(helper.getLayoutPosition(), false);
                    mLiner.setVisibility(View.VISIBLE);
                    mLinerBottom.setVisibility(View.GONE);
                    mlin_quickLoan.setVisibility(View.GONE);
                    Glide.with(context).load(Constants.IMAGE_URL + bannerInfoBean.getImgUrl()).into(icon);
                    helper.setText(R.id.tv_blockTitle,bannerInfoBean.getTitle());
                    helper.setText(R.id.tv_blockTime,bannerInfoBean.getPublishDateShow());
                    helper.setText(R.id.tv_blockNum,bannerInfoBean.getReadCount());
                }else {
                    isBottonClick.put(helper.getLayoutPosition(), true);
                    mLiner.setVisibility(View.GONE);
                    mLinerBottom.setVisibility(View.GONE);
                    mlin_quickLoan.setVisibility(View.VISIBLE);
                    // The remark is parsed again on every bind, using a new Gson instance each
                    // time.
                    RapidlyBean rapidlyBean = new Gson().fromJson(bannerInfoBean.getRemark(), RapidlyBean.class);
                    Glide.with(context).load(Constants.IMAGE_URL + bannerInfoBean.getImgUrl()).into(img_rapidly);
                    helper.setText(R.id.tv_title,rapidlyBean.getLogoTitle());
                    helper.setText(R.id.tv_loanMoney,rapidlyBean.getAmount());
                    helper.setText(R.id.tv_LoanCompany,rapidlyBean.getUnit());
                    helper.setText(R.id.tv_contitle,rapidlyBean.getArticleTitle1());
                    helper.setText(R.id.tv_contitle1,rapidlyBean.getArticleTitle2());
                    // The divider is set visible first because a recycled row may still have it
                    // hidden from an earlier bind.
                    helper.setVisible(R.id.view_line,true);
                    // The divider is hidden when the layout position equals the last data index.
                    if(helper.getLayoutPosition()==getData().size()-1){
                        helper.setVisible(R.id.view_line,false);//判断条目是否为最后一位
                    }
                }

            }
    }

    public boolean isBottomCLick(int position) {
        // A position that was never bound returns false, the SparseBooleanArray default.
        return isBottonClick.get(position);
    }
}
