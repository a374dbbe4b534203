/*
 * Shows one trade's details: bank, status, amounts, cards, time, order number, failure reason and
 * bank logo. With an orderWorkId extra it asks the presenter for the order using the stored userId
 * and token, and fills the views when the OrderDetailBean comes back through showData. Otherwise
 * it fills them at once from the TradeInfoBean.ListBean passed as "bean". When a screen opened by
 * order id is left, through the back button or a back press, TradeRecordActivity is also started
 * with trade "0".
 */
package com.ixroto.qx.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixroto.qx.R;
import com.ixroto.qx.base.BaseActivity;
import com.ixroto.qx.common.Constants;
import com.ixroto.qx.common.Constent;
import com.ixroto.qx.domain.OrderDetailBean;
import com.ixroto.qx.domain.TradeInfoBean;
import com.ixroto.qx.http.v1.Contract;
import com.ixroto.qx.http.v1.Presenter;
import com.ixroto.qx.ui.dev.WebViewActivity;
import com.ixroto.qx.utils.DialogUtil;
import com.ixroto.qx.utils.PreferencesUtil;
import com.ixroto.qx.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public class TradeDetailActivity extends BaseActivity<Presenter> implements Contract.View {


    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.right)
    ImageButton right;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.imgDetail)
    ImageView imgDetail;
    @BindView(R.id.tvBank)
    TextView tvBank;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvMoneyTo)
    TextView tvMoneyTo;
    @BindView(R.id.tvMoneyFrom)
    TextView tvMoneyFrom;
    @BindView(R.id.tvFrom)
    TextView tvFrom;
    @BindView(R.id.tvTo)
    TextView tvTo;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvOrderId)
    TextView tvOrderId;
    @BindView(R.id.lin_failReason)
    LinearLayout linFailReason;
    @BindView(R.id.tvReason)
    TextView tvReason;
    /**
     * Set from the "bean" extra and read only when no orderWorkId was given.
     */
    private TradeInfoBean.ListBean listBean;
    /**
     * A non-empty value selects the server lookup and the return to the trade record screen.
     */
    private String orderWorkId;//订单号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_detail);
        ButterKnife.bind(this);
        listBean = (TradeInfoBean.ListBean) getIntent().getSerializableExtra("bean");
        orderWorkId = getIntent().getStringExtra("orderWorkId");
        initView();
    }


    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initView() {
        back.setVisibility(View.VISIBLE);
        tvTitle.setText("交易详情");

        if (!TextUtils.isEmpty(orderWorkId)) {
            mPresenter.getOrderWithdrawInfo(PreferencesUtil.getString(this, "userId"), orderWorkId, PreferencesUtil.getString(this, "token"));
        } else {
            if (!TextUtils.isEmpty(listBean.getBankName_CXK()) || listBean.getBankName_CXK() != null) {
                tvBank.setText(listBean.getBankName_CXK().equals("") ? "" : listBean.getBankName_CXK());
            }

            // Status codes: "0" is success, "1" and "9" are processing, and "2" is failed; any
            // other code leaves tvStatus unchanged.
            switch (listBean.getStatus()) {
                case "0":
                    tvStatus.setText("成功");
                    tvStatus.setTextColor(getResources().getColor(R.color.gray));
                    break;
                case "1"://处理中
                case "9":
                    tvStatus.setText("处理中");
                    tvStatus.setTextColor(getResources().getColor(R.color.origin));
                    break;
                case "2":
                    tvStatus.setText("失败");
                    tvStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
                    break;
            }
            tvMoneyTo.setText("¥" + listBean.getPayAmount());
            tvMoneyFrom.setText(listBean.getCollectAmount());
            tvFrom.setText(listBean.getBankName_XYK());
            tvTo.setText(listBean.getBankName_CXK());
            tvTime.setText(listBean.getCreateTime());
            tvOrderId.setText(listBean.getOrderNo());
            // An empty return message is shown as 无.
            tvReason.setText(listBean.getRetMsg().equals("") ? "无" : listBean.getRetMsg());

            // The logo path is appended to Constants.IMAGE_URL; if loading fails, Glide shows
            // app_loading_pic instead.
            Glide.with(this).load(Constants.IMAGE_URL + listBean.getBankLogoUrl()).error(R.mipmap.app_loading_pic).into(imgDetail);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent is told of each resume and pause so the analytics library can time visits
        // to this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    public void showProgress() {
        DialogUtil.showLoading(this, "加载中");
    }

    @Override
    public void endProgress() {
        DialogUtil.hideLoading();
    }

    @Override
    public void showData(Object data) {
        // Any other data type is ignored. The fields map the same way as in the local branch of
        // initView.
        if (data instanceof OrderDetailBean) {
            OrderDetailBean detailBean = (OrderDetailBean) data;
            if (!TextUtils.isEmpty(detailBean.getBankName_CXK())){
                tvBank.setText(detailBean.getBankName_CXK());
            }
            switch (detailBean.getStatus()) {
                case "0":
                    tvStatus.setText("成功");
                    tvStatus.setTextColor(getResources().getColor(R.color.gray));
                    break;
                case "1"://处理中
                case "9":
                    tvStatus.setText("处理中");
                    tvStatus.setTextColor(getResources().getColor(R.color.origin));
                    break;
                case "2":
                    tvStatus.setText("失败");
                    tvStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
                    break;
            }
            tvMoneyTo.setText("¥" + detailBean.getPayAmount());
            tvMoneyFrom.setText(detailBean.getCollectAmount());
            tvFrom.setText(detailBean.getBankName_XYK());
            tvTo.setText(detailBean.getBankName_CXK());
            tvTime.setText(detailBean.getCreateTime());
            tvOrderId.setText(detailBean.getOrderNo());
            tvReason.setText(detailBean.getRetMsg().equals("") ? "无" : detailBean.getRetMsg());

            Glide.with(this).load(Constants.IMAGE_URL + detailBean.getBankLogoUrl()).error(R.mipmap.app_loading_pic).into(imgDetail);
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @OnClick({R.id.back, R.id.tvDoubt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // A detail screen opened by order id returns to the trade record screen instead of
                // only closing.
                if (!TextUtils.isEmpty(orderWorkId)) {
                    startActivity(new Intent(TradeDetailActivity.this, TradeRecordActivity.class).putExtra("trade", "0"));
                    finish();
                } else {
                    finish();
                }

                break;
            //常见问题
            case R.id.tvDoubt:
                // tvDoubt opens the common-problems page in WebViewActivity.
                WebViewActivity.skip(this, Constent.COMOMMONPROBLEM_URL, "常见问题");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; the extra start matches the
        // back-button branch.
        super.onBackPressed();
        if (!TextUtils.isEmpty(orderWorkId)) {
            startActivity(new Intent(TradeDetailActivity.this, TradeRecordActivity.class).putExtra("trade", "0"));
            finish();
        } else {
            finish();
        }
    }
}
