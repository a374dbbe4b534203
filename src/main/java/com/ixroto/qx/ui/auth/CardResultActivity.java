package com.ixroto.qx.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ixroto.qx.R;
import com.ixroto.qx.base.BaseActivity;
import com.ixroto.qx.common.MessageEvent;
import com.ixroto.qx.http.v1.Contract;
import com.ixroto.qx.http.v1.Presenter;
import com.ixroto.qx.utils.DialogUtil;
import com.ixroto.qx.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ends a card binding that went through the face liveness screen. AddCardActivity hands over the
 * liveness extras ("result") with the card form: userName, cardNo, userId, token, cardType,
 * bankName, bankId, cardNum, reservationMobile, cvn2, timeValidity, smsCode. A passed check binds
 * the card by its four elements and closes AddCardActivity ("card"); a failed one shows why.
 */
public class CardResultActivity extends BaseActivity<Presenter> implements Contract.View {
    private TextView tvResult;

    public static void startActivity(Context mContext, Bundle bundle) {
        mContext.startActivity(new Intent(mContext, CardResultActivity.class).putExtras(bundle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_result);
        initView();
        initData();
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initView() {
        findViewById(R.id.back).setOnClickListener(view -> finish());
        tvResult = (TextView) findViewById(R.id.tvResult);
    }

    @Override
    public void initData() {
        Bundle b = getIntent().getExtras();
        try {
            JSONObject result = new JSONObject(b.getString("result"));
            if (result.getInt("resultcode") == R.string.verify_success) {
                // no payWay travels with the form; the four-element binding does not send one
                mPresenter.getBindingBankCard4Elements(b.getString("userName"), null, b.getString("cardNo"),
                        b.getString("cardNum"), b.getString("reservationMobile"), b.getString("token"),
                        b.getString("userId"), b.getString("cardType"), b.getString("bankName"), b.getString("bankId"),
                        b.getString("cardNum"), b.getString("cvn2"), b.getString("timeValidity"), b.getString("smsCode"));
            } else {
                tvResult.setText(result.getString("result"));
            }
        } catch (JSONException e) {
            tvResult.setText("人脸识别失败");
        }
    }

    @Override
    public void showProgress() {
        DialogUtil.showLoading(this, "绑定中");
    }

    @Override
    public void endProgress() {
        DialogUtil.hideLoading();
    }

    @Override
    public void showData(Object data) {
        ToastUtil.showToast(this, "绑定成功");
        EventBus.getDefault().post(new MessageEvent("card"));
        finish();
    }

    @Override
    public void showError(String msg) {
        tvResult.setText(msg);
    }
}
