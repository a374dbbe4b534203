/*
 * Shows the user's trade records as a paged, pull-to-refresh list with a status filter. A pull or
 * a load-more sends getOrderList to the injected presenter, with the stored userId and token, the
 * page size and the page number. The presenter answers through showData or showError, and both
 * read isRefresh to decide whether the page replaces or extends orderBeans and which animation to
 * end. The filter popup copies matching rows from orderBeans into orderList and puts in a new
 * adapter over it, so from then on the list and its click handler read orderList. Tapping a row
 * opens TradeDetailActivity with that row's bean, and leaving returns to HomeActivity when the
 * "trade" extra is present.
 */
package com.ixroto.qx.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixroto.qx.R;
import com.ixroto.qx.adapter.TradeAdapter;
import com.ixroto.qx.base.BaseActivity;
import com.ixroto.qx.domain.TradeInfoBean;
import com.ixroto.qx.http.v1.Contract;
import com.ixroto.qx.http.v1.Presenter;
import com.ixroto.qx.ui.HomeActivity;
import com.ixroto.qx.utils.DialogUtil;
import com.ixroto.qx.utils.PreferencesUtil;
import com.ixroto.qx.utils.ToastUtil;
import com.ixroto.qx.widget.PopTradeWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The Contract.View callbacks (showProgress, endProgress, showData, showError) are driven by
 * mPresenter, which initInject fills through the activity component.
 */
public class TradeRecordActivity extends BaseActivity<Presenter> implements Contract.View {

    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvNone)
    TextView tvNone;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.listView)
    StickyListHeadersListView listView;
    @BindView(R.id.sm_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvScreen)
    CheckBox tvScreen;

    /**
     * Set before each request: true for a pull-to-refresh and false for a load-more. showData and
     * showError read it to replace or append rows and to end the matching animation. It starts
     * false.
     */
    private boolean isRefresh;

    /**
     * Page number sent with each request, starting at 1. A refresh resets it to 1 and each
     * load-more adds one, so after two load-mores page 3 is requested.
     */
    private int currentPage = 1;
    /**
     * Rows requested per page, sent as the string "30".
     */
    private int pageSize = 30;
    /**
     * Adapter on the list; each filter callback replaces it with one over orderList, so it is not
     * always backed by orderBeans.
     */
    private TradeAdapter tradeAdapter;
    /**
     * Holds every page loaded so far. The filter callbacks read from it but never modify it; each
     * new page runs the chosen filter again.
     */
    private ArrayList<TradeInfoBean.ListBean> orderBeans;
    /**
     * String extra "trade" from the launching intent; when it is non-empty, leaving the screen
     * opens HomeActivity with flag "my" before finishing.
     */
    private String trade;
    private PopTradeWindow mPopupWindow;
    /**
     * Rows matching the last chosen filter; each filter callback clears it and refills it from
     * orderBeans, and it backs the adapter those callbacks install.
     */
    private ArrayList<TradeInfoBean.ListBean> orderList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_record);
        ButterKnife.bind(this);
        // Null when the extra is absent, which TextUtils.isEmpty treats the same as an empty
        // string.
        trade = getIntent().getStringExtra("trade");
        initView();
        initData();
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initView() {
        // Both lists must exist before initData builds the adapter over orderBeans and before any
        // filter callback runs.
        orderBeans = new ArrayList<>();
        orderList = new ArrayList<>();
        mPopupWindow = new PopTradeWindow(this);
        back.setVisibility(View.VISIBLE);
        tvTitle.setText("交易记录");
    }

    @Override
    public void initData() {
        tradeAdapter = new TradeAdapter(this, orderBeans);
        listView.setAdapter(tradeAdapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Rows are dropped before the request is sent, and the list is told so; showData
            // clears the list again when the first page arrives.
            orderBeans.clear();
            tradeAdapter.notifyDataSetChanged();
            isRefresh = true;
            currentPage = 1;
            // Sends the stored userId and token, with the page size and page number as strings;
            // the reply arrives in showData or showError.
            mPresenter.getOrderList(
                    PreferencesUtil.getString(this,"userId"),
                    PreferencesUtil.getString(this,"token"),
                    String.valueOf(pageSize),
                    String.valueOf(currentPage)
            );
        });
        refreshLayout.setOnLoadmoreListener(refreshlayout -> {
            isRefresh = false;
            // Moves to the next page before the request is sent, so the number sent is the page
            // being asked for.
            currentPage += 1;
            mPresenter.getOrderList(PreferencesUtil.getString(this, "userId"),
                    PreferencesUtil.getString(this, "token"), String.valueOf(pageSize),
                    String.valueOf(currentPage));
        });
        // Position i indexes orderBeans; the filter callbacks replace this listener with ones that
        // index orderList instead.
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            startActivity(new Intent(this, TradeDetailActivity.class).putExtra("bean", orderBeans.get(i)));
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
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
    public void showData(Object o) {
        // Replies that are not a List are ignored, and the unchecked cast assumes each element is
        // a TradeInfoBean.ListBean.
        if (o instanceof List) {
            List<TradeInfoBean.ListBean> list = (List<TradeInfoBean.ListBean>) o;
            // A refresh replaces all rows with the first page and a load-more appends: for
            // example, 30 rows plus a 12-row second page gives 42. Each branch ends its own
            // animation.
            if (isRefresh) {
                orderBeans.clear();
                orderBeans.addAll(list);
                refreshLayout.finishRefresh();
            } else {
                orderBeans.addAll(list);
                refreshLayout.finishLoadmore();
            }
            // The empty text replaces the list only when no row at all has been loaded.
            if (orderBeans.size() > 0) {
                tvNone.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                tradeAdapter.notifyDataSetChanged();
            } else {
                tvNone.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
            // A chosen filter is applied again, so the rows it shows include the new ones.
            mPopupWindow.chooseAgain();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; when a trade extra was given, HomeActivity is then
        // started with flag "my".
        super.onBackPressed();
        if (!TextUtils.isEmpty(trade)) {
            startActivity(new Intent(this, HomeActivity.class).putExtra("flag", "my"));
            finish();
        } else {
            finish();
        }
    }

    /**
     * Shows the message and stops whichever animation the failed request started; the null check
     * covers a call that comes before the views are bound.
     */
    @Override
    public void showError(String msg) {
        ToastUtil.showToast(this, msg);
        if (refreshLayout != null) {
            if (isRefresh) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadmore();
            }
        }
    }


    /**
     * Back does what onBackPressed does but without the super call; tvScreen opens the filter
     * popup anchored at the checkbox.
     */
    @OnClick({R.id.back, R.id.tvScreen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (!TextUtils.isEmpty(trade)) {
                    startActivity(new Intent(this, HomeActivity.class).putExtra("flag", "my"));
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.tvScreen:
                // Each callback relabels the checkbox with the chosen filter, rebuilds orderList
                // from every loaded row, and installs a new adapter and item listener over it.
                mPopupWindow.showPopupWindow(findViewById(R.id.tvScreen), new PopTradeWindow.PopCallback() {
                    @Override
                    public void popAll() {
                        tvScreen.setText("全部");
                        orderList.clear();
                        // Copies every loaded row, so "all" shows the same rows as orderBeans but
                        // through orderList.
                        for (int i = 0; i < orderBeans.size(); i++) {
                            orderList.add(orderBeans.get(i));
                        }
                        // A new adapter is needed because the list now reads orderList instead of
                        // orderBeans.
                        tradeAdapter = new TradeAdapter(TradeRecordActivity.this, orderList);
                        listView.setAdapter(tradeAdapter);
                        tradeAdapter.notifyDataSetChanged();
                        listView.setOnItemClickListener((adapterView, view, i, l) -> {
                            startActivity(new Intent(TradeRecordActivity.this, TradeDetailActivity.class).putExtra("bean", orderList.get(i)));
                        });
                        initShow();
                    }

                    @Override
                    public void popSuccess() {
                        tvScreen.setText("成功");
                        orderList.clear();
                        // status "0": successful trades
                        for (int i = 0; i < orderBeans.size(); i++) {
                            // Each row's status must be non-null here, since equals is called on
                            // it.
                            if (orderBeans.get(i).getStatus().equals("0")) {
                                orderList.add(orderBeans.get(i));
                            }
                        }
                        tradeAdapter = new TradeAdapter(TradeRecordActivity.this, orderList);
                        listView.setAdapter(tradeAdapter);
                        tradeAdapter.notifyDataSetChanged();
                        listView.setOnItemClickListener((adapterView, view, i, l) -> {
                            startActivity(new Intent(TradeRecordActivity.this, TradeDetailActivity.class).putExtra("bean", orderList.get(i)));
                        });
                        initShow();
                    }

                    @Override
                    public void popFail() {
                        tvScreen.setText("失败");
                        orderList.clear();
                        // status "2": failed trades
                        for (int i = 0; i < orderBeans.size(); i++) {
                            // Same copy as above but keeping only status "2"; with no such row,
                            // initShow hides the list.
                            if (orderBeans.get(i).getStatus().equals("2")) {
                                orderList.add(orderBeans.get(i));
                            }
                        }
                        tradeAdapter = new TradeAdapter(TradeRecordActivity.this, orderList);
                        listView.setAdapter(tradeAdapter);
                        tradeAdapter.notifyDataSetChanged();
                        listView.setOnItemClickListener((adapterView, view, i, l) -> {
                            startActivity(new Intent(TradeRecordActivity.this, TradeDetailActivity.class).putExtra("bean", orderList.get(i)));
                        });
                        initShow();
                    }

                    @Override
                    public void popHandle() {
                        tvScreen.setText("处理中");
                        orderList.clear();
                        // status "1" or "9": trades still in progress
                        for (int i = 0; i < orderBeans.size(); i++) {
                            // A row qualifies on either code, so each row is added at most once.
                            if (orderBeans.get(i).getStatus().equals("1")
                                    || orderBeans.get(i).getStatus().equals("9")) {
                                orderList.add(orderBeans.get(i));
                            }
                        }
                        tradeAdapter = new TradeAdapter(TradeRecordActivity.this, orderList);
                        listView.setAdapter(tradeAdapter);
                        tradeAdapter.notifyDataSetChanged();
                        listView.setOnItemClickListener((adapterView, view, i, l) -> {
                            startActivity(new Intent(TradeRecordActivity.this, TradeDetailActivity.class).putExtra("bean", orderList.get(i)));
                        });
                        initShow();
                    }

                });
                break;
        }
    }

    /**
     * Toggles the empty text against the filtered rows in orderList, as showData does for
     * orderBeans; with no match the list is hidden even when other rows are loaded.
     */
    private void initShow() {
        if (orderList.size() > 0) {
            tvNone.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            tradeAdapter.notifyDataSetChanged();
        } else {
            tvNone.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }
}
