/*
 * Shows a withdrawal-status screen with a "提现状态" title and a "完成" label on the right. onCreate
 * binds the views and calls initView but never initData, and every presenter callback is empty, so
 * nothing here loads data or fills tvStatus, tvOrderId, tvBank, tvMoney, tvDrawMoney or tvBankTo.
 * Only back and btnNext are wired to clicks: back closes the screen and btnNext opens
 * TradeRecordActivity. The Umeng calls in onResume and onPause bracket the time spent on the
 * screen.
 */
package com.ixroto.qx.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixroto.qx.R;
import com.ixroto.qx.base.BaseActivity;
import com.ixroto.qx.http.v1.Contract;
import com.ixroto.qx.http.v1.Presenter;
import com.umeng.analytics.MobclickAgent;

public class WithDrawStatusActivity extends BaseActivity<Presenter>
        implements Contract.View {

    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.right)
    ImageButton right;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvOrderId)
    TextView tvOrderId;
    @BindView(R.id.tvBank)
    TextView tvBank;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvDrawMoney)
    TextView tvDrawMoney;
    @BindView(R.id.tvBankTo)
    TextView tvBankTo;
    @BindView(R.id.btnNext)
    Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw_status);
        ButterKnife.bind(this);
        initView();

    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initView() {
        back.setVisibility(View.VISIBLE);
        tvTitle.setText("提现状态");
        // tvRight is made visible, but it is not among the ids handled in onViewClicked.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("完成");
    }

    @Override
    public void initData() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void endProgress() {

    }

    @Override
    public void showData(Object o) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this); //统计时长

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @OnClick({R.id.back, R.id.btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btnNext:
                // This screen is not finished first, so pressing back from the trade records
                // returns here.
                startActivity(new Intent(this, TradeRecordActivity.class));
                break;
        }
    }

}
