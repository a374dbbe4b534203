/*
 * Lists the banks the backend supports, in a grid, and hands the chosen bank back to the calling
 * screen as an activity result. onCreate reads the caller's extras and then initView, which sends
 * getSupportBank with the stored token, userId and the passed type. The presenter answers through
 * showData with a list that replaces bankListBeans, switches between the grid and the empty-state
 * text, and rebuilds the adapter. A tap puts the bank's fields into the result Intent, also saves
 * the bank name to preferences when changeFlag is set, and closes the screen.
 */
package com.ixroto.qx.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixroto.qx.R;
import com.ixroto.qx.adapter.base.CommonAdapter;
import com.ixroto.qx.adapter.base.MultiItemTypeAdapter;
import com.ixroto.qx.adapter.base.ViewHolder;
import com.ixroto.qx.base.BaseActivity;
import com.ixroto.qx.common.Constants;
import com.ixroto.qx.domain.BankListBean;
import com.ixroto.qx.http.v1.Contract;
import com.ixroto.qx.http.v1.Presenter;
import com.ixroto.qx.utils.DialogUtil;
import com.ixroto.qx.utils.PreferencesUtil;
import com.ixroto.qx.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择银行
 */
public class ChoiceBankActivity extends BaseActivity<Presenter> implements Contract.View {


    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.right)
    ImageButton right;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.tvNone)
    TextView tvNone;
    /**
     * Built anew by initAdapter on each list result, over the same bankListBeans list that the
     * click handler reads by position.
     */
    CommonAdapter<BankListBean> mBankAdapter;
    private ArrayList<BankListBean> bankListBeans;
    private String type, selectbank;

    /**
     * Set from the "changeFlag" extra, and false when the caller omits it. When true, a selection
     * also stores the bank name under "changBankName".
     */
    boolean changeFlag = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bank);
        ButterKnife.bind(this);

        // type is only forwarded to getSupportBank, so it selects which banks the backend returns.
        type = getIntent().getStringExtra("type");
        selectbank = getIntent().getStringExtra("selectbank");
        changeFlag = getIntent().getBooleanExtra("changeFlag", false);

        initView();

        initData();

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
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initView() {
        back.setVisibility(View.VISIBLE);
        tvTitle.setText("选择银行");
        // The list must exist before the request is sent, since showData clears and fills it when
        // the result comes back.
        bankListBeans = new ArrayList<>();
        mPresenter.getSupportBank(PreferencesUtil.getString(this, "token"), PreferencesUtil.getString(this, "userId"), type);
    }

    @Override
    public void initData() {
    }


    @Override
    public void showData(Object o) {
        // Results that are not a List are ignored, so the current grid stays as it is.
        if (o instanceof List) {
            // Clearing before addAll makes each result replace the old one instead of appending.
            // An empty result hides the grid and shows tvNone instead.
            bankListBeans.clear();
            List<BankListBean> beans = (List<BankListBean>) o;
            bankListBeans.addAll(beans);
            if (bankListBeans.size() == 0) {
                mRecyclerview.setVisibility(View.GONE);
                tvNone.setVisibility(View.VISIBLE);
            } else {
                mRecyclerview.setVisibility(View.VISIBLE);
                tvNone.setVisibility(View.GONE);
            }
            // The adapter, layout manager and click listener are set up again for every list
            // result, not only the first.
            initAdapter();

        }
    }


    @Override
    public void showError(String msg) {
        ToastUtil.showToast(this, msg);
    }


    private void initAdapter() {

        mBankAdapter = new CommonAdapter<BankListBean>(ChoiceBankActivity.this, R.layout.item_select_bank, bankListBeans) {
            @Override
            protected void convert(ViewHolder holder, final BankListBean item, int position) {
                ImageView img_bank = (ImageView) holder.getView(R.id.bankImg);
                // The logo URL is Constants.IMAGE_URL followed by the bean's big-logo path, so
                // getBigLogoUrl must hold a path relative to that base.
                Glide.with(ChoiceBankActivity.this).load(Constants.IMAGE_URL + item.getBigLogoUrl()).into(img_bank);
                TextView tv_bank = (TextView) holder.getView(R.id.tvBankName);
                tv_bank.setText(item.getBankName());
            }
        };
        // Four columns filled row by row: for example 10 banks give rows of 4, 4 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(gridLayoutManager);
        mRecyclerview.setAdapter(mBankAdapter);
        mBankAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes bankListBeans directly, which holds because the adapter was
                // built over this same list.
                BankListBean bankListBean = bankListBeans.get(position);
                Intent intent = new Intent();
                intent.putExtra("bankName", bankListBean.getBankName());
                intent.putExtra("coupletNumber", bankListBean.getCoupletNumber());
                intent.putExtra("bankId", bankListBean.getBankId());
                // The result carries the small logo, while the grid shows the big one.
                intent.putExtra("bankUrl", bankListBean.getSmallLogoUrl());
                intent.putExtra("payWay", bankListBean.getPayWay());
                if (changeFlag) {
                    PreferencesUtil.putString(ChoiceBankActivity.this, "changBankName", bankListBean.getBankName());

                }
                // RESULT_OK together with these extras is what the caller receives in
                // onActivityResult; leaving by back instead gives no data.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // The Umeng onResume/onPause pair marks this screen's session for analytics, so both calls
        // must stay together.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    /**
     * tvTitle is bound here but has no case, so tapping the title does nothing.
     */
    @OnClick({R.id.back, R.id.tvTitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
