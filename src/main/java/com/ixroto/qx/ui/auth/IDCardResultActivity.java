package com.ixroto.qx.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ixroto.qx.R;
import com.ixroto.qx.base.BaseActivity;
import com.ixroto.qx.http.v1.Contract;
import com.ixroto.qx.http.v1.Presenter;
import com.megvii.livenesslib.LivenessActivity;

/**
 * Shows what the OCR read from both sides of the ID card (extras userName, idCard, place, time
 * from VerifyActivity). The button starts the face liveness screen; its result, together with
 * the card data, goes on to VerifyResultActivity for the face check and the save.
 */
public class IDCardResultActivity extends BaseActivity<Presenter> implements Contract.View {
    private static final int PAGE_INTO_LIVENESS = 101;
    private String userName;
    private String idCard;
    private String place;
    private String time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idcard_result);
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
        findViewById(R.id.btnNext).setOnClickListener(view ->
                startActivityForResult(new Intent(this, LivenessActivity.class), PAGE_INTO_LIVENESS));
    }

    @Override
    public void initData() {
        userName = getIntent().getStringExtra("userName");
        idCard = getIntent().getStringExtra("idCard");
        place = getIntent().getStringExtra("place");
        time = getIntent().getStringExtra("time");
        ((TextView) findViewById(R.id.tvName)).setText(userName);
        ((TextView) findViewById(R.id.tvIdCard)).setText(idCard);
        ((TextView) findViewById(R.id.tvPlace)).setText(place);
        ((TextView) findViewById(R.id.tvTime)).setText(time);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PAGE_INTO_LIVENESS && resultCode == RESULT_OK) {
            // The liveness extras (result, delta, images) travel on with the card data under the
            // names VerifyResultActivity reads.
            Bundle bundle = data.getExtras();
            bundle.putString("userName", userName);
            bundle.putString("cardNo", idCard);
            bundle.putString("place", place);
            bundle.putString("time", time);
            VerifyResultActivity.startActivity(this, bundle);
            finish();
        }
    }

    @Override
    public void showData(Object data) {
    }

    @Override
    public void showError(String msg) {
    }
}
