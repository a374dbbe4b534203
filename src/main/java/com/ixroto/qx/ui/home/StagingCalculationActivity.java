/*
 * Lets the user estimate instalment repayments: pick an instalment type, load that type's period
 * and rate table from the server, pick a period, then enter an amount to see the fee, the total
 * and the amount per period. The type options arrive from the presenter through showData. Choosing
 * a type sets bankName. Tapping the period field sends bankName to the rate service, refills
 * mInterest, mapList and mRateList, and opens the period picker. Picking a period writes its rate
 * into edInterest, whose watcher runs initMoneyDate through handler after a 150 ms pause, while
 * edits to the amount recalculate at once.
 */
package com.ixroto.qx.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.android.dialog.picker.DataPickerDialog;
import com.ixroto.qx.R;
import com.ixroto.qx.base.BaseActivity;
import com.ixroto.qx.domain.HttpResponse;
import com.ixroto.qx.http.ParamHelper;
import com.ixroto.qx.http.RetrofitHelper;
import com.ixroto.qx.ui.home.contract.HomeContract;
import com.ixroto.qx.ui.home.model.InterestModel;
import com.ixroto.qx.ui.home.presenter.HomePresenter;
import com.ixroto.qx.ui.mine.LoginActivity;
import com.ixroto.qx.utils.DialogUtil;
import com.ixroto.qx.utils.SystemUtil;
import com.ixroto.qx.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StagingCalculationActivity extends BaseActivity<HomePresenter> implements HomeContract.View {

    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.right)
    ImageButton right;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvStagesType)
    TextView tvStagesType;
    @BindView(R.id.edStagesMoney)
    EditText edStagesMoney;
    @BindView(R.id.tvStagesNumber)
    TextView tvStagesNumber;
    @BindView(R.id.edInterest)
    EditText edInterest;
    @BindView(R.id.tvEachMoney)
    TextView tvEachMoney;
    @BindView(R.id.tvCharge)
    TextView tvCharge;
    @BindView(R.id.tvRepaymentMoney)
    TextView tvRepaymentMoney;
    @BindView(R.id.question)
    ImageButton question;
    private String bankName;//银行名
    private String periodsNumber;//期数
    private List<String> mList;//分期类型
    private List<InterestModel> mInterest;//利率
    private List<String> mRateList;//期数
    private String mRepaymentMoney;//分期还款总金额
    private String mCharge;//手续费
    private String mEachMoney;//每期应还
    /**
     * Maps each period to its rate and is built from mInterest in interestDate. A later entry with
     * the same period overwrites an earlier one. edInterest is filled from this map when a period
     * is picked.
     */
    Map<String,String> mapList;
    /**
     * The what code for the delayed recalculation. handleMessage does not check it, so any message
     * posted to handler recalculates.
     */
    public static int MSG_SEARCH = 1;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so initMoneyDate runs where it may touch the views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //计算金额
            initMoneyDate();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staging_lauout);
        // Binding must come before initView and initData, because both read the bound views.
        ButterKnife.bind(this);
        SystemUtil.setStatusColor(this, R.color.white);
        initView();
        initData();
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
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
    public void initView() {
        tvTitle.setText("分期计算");
        mList = new ArrayList<>();
        mInterest = new ArrayList<>();
        mRateList = new ArrayList<>();
        mapList=new HashMap<>();
        // The answer comes back through showData, which replaces mList with the type options;
        // until then the type picker gets the empty list.
        mPresenter.getRateBank();

    }

    @Override
    public void initData() {
        edStagesMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty amount resets all three results. A missing type, period or rate leaves
                // them as they are. Otherwise the result is recomputed at once, without the delay
                // used for the rate field.
                if (TextUtils.isEmpty(edStagesMoney.getText().toString().trim())) {
                    tvEachMoney.setText("0.00");
                    tvCharge.setText("0.00");
                    tvRepaymentMoney.setText("0.00");
                } else if (TextUtils.isEmpty(tvStagesType.getText().toString().trim()) || TextUtils.isEmpty(tvStagesNumber.getText().toString().trim())
                        || TextUtils.isEmpty(edInterest.getText().toString().trim())) {

                } else {
                    initMoneyDate();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        edInterest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Removing a pending message before posting restarts the 150 ms wait, so while the
                // user keeps typing only the last change runs initMoneyDate; setText from the
                // pickers fires this too.
                if (handler.hasMessages(MSG_SEARCH)) {
                    handler.removeMessages(MSG_SEARCH);
                }
                handler.sendEmptyMessageDelayed(MSG_SEARCH, 150);
            }
        });
    }

    @Override
    public void showData(Object data) {
        // Only a List changes state here: it becomes the type options that initDate shows.
        if (data instanceof List) {
            //分期类型
            mList = (List<String>) data;
        } else if (data instanceof InterestModel) {
            //利率
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @OnClick({R.id.back, R.id.tvStagesType, R.id.tvStagesNumber})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            //分期类型
            case R.id.tvStagesType:
                initDate(tvStagesType);
                break;
            //期数
            case R.id.tvStagesNumber:
                // No request is sent until a type has been chosen, because the rate table is
                // looked up by bankName.
                if (!TextUtils.isEmpty(bankName)) {
                    getInterestRate(bankName);
                }
                break;
        }
    }

    //分期类型
    private void initDate(TextView tvDate) {
        final DataPickerDialog dialog = new DataPickerDialog.Builder(this).setUnit("")
                .setData(mList)
                .setSelection(1)
                .setTitle("选择分期类型").setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemValue) {
                        // The chosen item is also the bank name sent with the rate request.
                        // Another type's period and rate no longer hold; clearing the rate resets
                        // the results through its watcher.
                        if (!itemValue.equals(bankName)) {
                            periodsNumber = null;
                            tvStagesNumber.setText("");
                            edInterest.setText("");
                        }
                        bankName = itemValue;
                        // Showing the type makes tvStagesType non-empty, which the emptiness
                        // checks before each calculation require.
                        tvDate.setText(itemValue);
                        tvDate.setTextColor(getResources().getColor(R.color.text));
                    }
                }).create();
        dialog.show();
    }

    //期数
    private void interestDate(TextView tvDate) {
        // The caller clears mapList and mRateList before each call, so only the current type's
        // periods reach the picker.
        for (int i = 0; i < mInterest.size(); i++) {
            mapList.put(mInterest.get(i).getPeriod(),mInterest.get(i).getRate());
        }
        final Set<String> keySet = mapList.keySet();
        for (String keys : keySet) {
            mRateList.add(keys);
        }
        // Sorting compares strings, so for example "12" comes before "3" in the picker.
        Collections.sort(mRateList);

        final DataPickerDialog dialog = new DataPickerDialog.Builder(this).setUnit("")
                .setData(mRateList)
                .setSelection(1)
                .setTitle("选择期数").setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemValue) {
                        // periodsNumber keeps the bare period for the calculation, while the field
                        // shows it with the 期 suffix. Setting edInterest fires its watcher, which
                        // schedules the recalculation.
                        periodsNumber = itemValue;
                        tvDate.setText(itemValue+"期");
                        edInterest.setText(mapList.get(itemValue));
                        edInterest.setTextColor(getResources().getColor(R.color.text));
                        tvDate.setTextColor(getResources().getColor(R.color.text));
                    }
                }).create();
        dialog.show();
    }

    //计算金额
    private void initMoneyDate() {
        // An empty rate zeroes the results, while a missing amount, type or period leaves them
        // untouched.
        if (TextUtils.isEmpty(edInterest.getText().toString().trim())) {
            tvEachMoney.setText("0.00");
            tvCharge.setText("0.00");
            tvRepaymentMoney.setText("0.00");
        } else if (TextUtils.isEmpty(edStagesMoney.getText().toString().trim()) || TextUtils.isEmpty(tvStagesType.getText().toString().trim())
                || TextUtils.isEmpty(tvStagesNumber.getText().toString().trim())) {

        } else {
            DecimalFormat df = new DecimalFormat("0.00");
            double strStagesNumber;//期数
            // When no period has been picked, periodsNumber is null or empty and the count is
            // taken as 0.
            if (TextUtils.isEmpty(periodsNumber)) {
                strStagesNumber = 0;
            } else {
                strStagesNumber = Double.parseDouble(periodsNumber);//期数

            }
            // Text that is no decimal number yet, such as a lone ".", counts as no amount.
            double strStagesMoney;
            double strInterest;
            try {
                strStagesMoney = Double.parseDouble(edStagesMoney.getText().toString().trim());//分期金额
                strInterest = Double.parseDouble(edInterest.getText().toString().trim());//利率
            } catch (NumberFormatException e) {
                tvEachMoney.setText("0.00");
                tvCharge.setText("0.00");
                tvRepaymentMoney.setText("0.00");
                return;
            }
            // Fee = amount × periods × rate / 100, so the rate is a percentage per period. For
            // example, 1000 over 12 periods at 0.6 gives a fee of 72.00, a total of 1072.00 and
            // 1072.00 / 12 = 89.33 per period.
            mCharge = df.format((strStagesMoney * strStagesNumber * strInterest) / 100);//手续费
            mRepaymentMoney = df.format(Double.parseDouble(edStagesMoney.getText().toString().trim()) + (strStagesMoney * strStagesNumber * strInterest) / 100);//还款总金额
            // The amount per period divides the already rounded total string, not the unrounded
            // sum.
            mEachMoney = df.format(Double.parseDouble(mRepaymentMoney) / strStagesNumber);//每期应还

            tvEachMoney.setText(mEachMoney);
            tvCharge.setText(mCharge);
            tvRepaymentMoney.setText(mRepaymentMoney);
        }
    }

    /**
     * 获取利率
     */
    private void getInterestRate(String bankName) {
        // The loading dialog is hidden again in onNext or onError.
        DialogUtil.showLoading(this, "加载中");
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("bankName", bankName);
            // ParamHelper.getParams gets both the JSON body and map, and map is what the API call
            // sends.
            ParamHelper.getParams(map, object);
            // Network work runs on the io scheduler and the callbacks on the main thread, so the
            // callbacks may update views and the shared lists.
            RetrofitHelper.getInstance().getApiService().getInterestRate(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<List<InterestModel>>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            DialogUtil.hideLoading();
                            showError(e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<List<InterestModel>> listHttpResponse) {
                            DialogUtil.hideLoading();
                            // Error code "0" is success, "407" opens LoginActivity with flag "0",
                            // and any other code shows the server's error text.
                            switch (listHttpResponse.getErrorCode()) {
                                case "0":
                                    // All three collections are emptied first so the new type's
                                    // periods replace the old ones. With an empty result the
                                    // picker still opens, with no entries.
                                    mInterest.clear();
                                    mRateList.clear();
                                    mapList.clear();
                                    if (listHttpResponse.getData().size() > 0) {
                                        mInterest.addAll(listHttpResponse.getData());
                                    }
                                    interestDate(tvStagesNumber);
                                    break;
                                case "407":
                                    startActivity(new Intent(StagingCalculationActivity.this, LoginActivity.class).putExtra("flag", "0"));
                                    break;
                                default:
                                    showError(listHttpResponse.getErrorText());
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            // Failures while building the JSON or the request are printed, not shown to the user.
            e.printStackTrace();
        }
    }
}
