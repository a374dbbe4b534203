/*
 * Shows the stored profile: the id, the nickname and a masked phone number, all read from
 * preferences in initView, under a white title bar whose back button finishes the activity.
 * Tapping the sex row opens GenderActivity. The presenter callbacks only show or hide a loading
 * dialog or show an error toast, and showData does nothing.
 */
package com.ixroto.qx.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixroto.qx.R;
import com.ixroto.qx.base.BaseActivity;
import com.ixroto.qx.http.v1.Contract;
import com.ixroto.qx.http.v1.Presenter;
import com.ixroto.qx.utils.DialogUtil;
import com.ixroto.qx.utils.PreferencesUtil;
import com.ixroto.qx.utils.SystemUtil;
import com.ixroto.qx.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

/**
 *  个人资料
 */
public class PersonInfoActivity extends BaseActivity<Presenter> implements Contract.View {
    @BindView(R.id.tvId)
    TextView tvId;
    @BindView(R.id.tvNick)
    TextView tvNick;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvPhone)
    TextView tvPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        ButterKnife.bind(this);
        initView();
    }
    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initView() {
        // The title bar views are looked up with findViewById, and their colours are set here
        // rather than taken from the layout.
        SystemUtil.setStatusColor(this, R.color.white);
        ImageButton back = findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(view -> finish());
        RelativeLayout toolBar = findViewById(R.id.titleBar);
        toolBar.setBackgroundColor(getResources().getColor(R.color.white));
        TextView title = findViewById(R.id.tvTitle);
        title.setText("个人资料");
        title.setTextColor(getResources().getColor(R.color.text));

        // Preference values are read once when the screen is created, so later changes appear only
        // when the activity is created again.
        tvId.setText(PreferencesUtil.getString(this, "luid"));
        tvNick.setText(PreferencesUtil.getString(this, "username"));
        String subNumber = PreferencesUtil.getString(this,"phone");
        // If no phone is stored, tvPhone keeps its layout text.
        if (!TextUtils.isEmpty(subNumber)) {
            // The number is masked by keeping the first three and last four characters; for
            // example, 12345678901 becomes 123****8901.
            String telNumber = subNumber.substring(0,3);
            String telNumberlastfour = subNumber.substring(subNumber.length()-4);
            tvPhone.setText(telNumber+"****"+telNumberlastfour);
        }



    }

    @Override
    public void initData() {

    }


    @Override
    public void onResume() {
        super.onResume();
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
    public void showData(Object o) {

    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @OnClick({R.id.tvSex, R.id.tvPhone})
    public void onViewClicked(View view) {
        // tvPhone is also routed to this handler, but no case matches it, so tapping it does
        // nothing.
        switch (view.getId()) {
            case R.id.tvSex:
                startActivity(new Intent(this, GenderActivity.class));
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to super; GenderActivity is started with startActivity, so no result is
        // requested here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
