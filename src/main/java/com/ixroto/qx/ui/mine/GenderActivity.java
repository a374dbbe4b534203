/*
 * Gender-choice screen in which tapping the male or female row shows that row's check image, hides
 * the other and records the choice in isChecked. Complete shows a toast naming the choice and
 * opens HomeActivity; nothing is sent to the presenter. Back closes the screen. The progress,
 * error and analytics hooks come from the shared view contract and base activity.
 */
package com.ixroto.qx.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixroto.qx.R;
import com.ixroto.qx.base.BaseActivity;
import com.ixroto.qx.http.v1.Contract;
import com.ixroto.qx.http.v1.Presenter;
import com.ixroto.qx.ui.HomeActivity;
import com.ixroto.qx.utils.DialogUtil;
import com.ixroto.qx.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 选择性别
 */
public class GenderActivity extends BaseActivity<Presenter> implements Contract.View {

    @BindView(R.id.tv_Back)
    TextView tvBack;
    @BindView(R.id.tv_Complete)
    TextView tvComplete;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.img_MaleChoose)
    ImageView imgMaleChoose;
    @BindView(R.id.rel_Male)
    RelativeLayout relMale;
    @BindView(R.id.img_FemaleChoose)
    ImageView imgFemaleChoose;
    @BindView(R.id.rel_Female)
    RelativeLayout relFemale;

    /**
     * true stands for male and false for female; it starts true, so tapping Complete without
     * touching a row reports male.
     */
    boolean isChecked = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender);
        // Binding must happen before initView, which writes to tvTitle.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initInject() {
        // Asks the activity component to fill this screen's injected fields, including the
        // presenter.
        getActivityComponent().inject(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("选择性别");

    }

    @Override
    public void initData() {
    }

    @Override
    public void showProgress() {
        // Shows the shared loading dialog; endProgress hides it through the same utility.
        DialogUtil.showLoading(this, "确认中");
    }

    @Override
    public void endProgress() {
        DialogUtil.hideLoading();
    }

    /**
     * Intentionally empty: this screen never asks the presenter for data.
     */
    @Override
    public void showData(Object data) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics agent's onResume and onPause calls are paired with the lifecycle so that
        // each visit is timed.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showToast(this, errorMsg);
    }

    @OnClick({R.id.tv_Back, R.id.tv_Complete, R.id.rel_Male, R.id.rel_Female})
    public void onViewClicked(View mView) {
        switch (mView.getId()) {
            case R.id.tv_Back:
                finish();
                break;
            case R.id.tv_Complete:
                // Chosen from isChecked alone, not from which image is visible.
                String sex;
                if (isChecked) {
                    sex = "男";
                } else {
                    sex = "女";
                }
                ToastUtil.showToast(this, "选择了:" + sex);
                // This screen is not finished, so it stays on the back stack under HomeActivity.
                startActivity(new Intent(this, HomeActivity.class));
                break;
            case R.id.rel_Male:
                // Acts only when the male mark is hidden, so tapping the row that is already
                // selected changes nothing.
                if (imgMaleChoose.getVisibility() == View.GONE) {
                    imgMaleChoose.setVisibility(View.VISIBLE);
                    imgFemaleChoose.setVisibility(View.GONE);
                    //"男"
                    isChecked = true;
                }
                break;
            case R.id.rel_Female:
                // Mirrors the male case: it shows this mark, hides the other and sets isChecked to
                // false.
                if (imgFemaleChoose.getVisibility() == View.GONE) {
                    imgFemaleChoose.setVisibility(View.VISIBLE);
                    imgMaleChoose.setVisibility(View.GONE);
                    isChecked = false;
                }
                break;
        }
    }
}
