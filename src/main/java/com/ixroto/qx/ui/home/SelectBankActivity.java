/*
 * Lists supported banks or the user's linked cards and returns the picked entry to the caller as
 * an activity result. Intent extras choose the mode: flag "1" requests the bank list through
 * getSupportBank, and flag "2" requests the card list through getUserBankList. showData receives
 * each result and fills the list that matches flag. Until rows arrive, the list is hidden and the
 * empty view is shown. Picking a bank, or a card with status "0", puts its details in an Intent,
 * calls setResult(RESULT_OK) and finishes. A card with status "-1" opens AddCardActivity instead.
 */
package com.ixroto.qx.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixroto.qx.R;
import com.ixroto.qx.adapter.BankAdapter;
import com.ixroto.qx.adapter.SelectAdapter;
import com.ixroto.qx.base.BaseActivity;
import com.ixroto.qx.domain.BankListBean;
import com.ixroto.qx.domain.BankMicrounionBean;
import com.ixroto.qx.http.v1.Contract;
import com.ixroto.qx.http.v1.Presenter;
import com.ixroto.qx.utils.DialogUtil;
import com.ixroto.qx.utils.PreferencesUtil;
import com.ixroto.qx.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:添加选择银行卡
 */

public class SelectBankActivity extends BaseActivity<Presenter> implements Contract.View {

    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.right)
    ImageButton right;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tvNone)
    TextView tvNone;
    private BankAdapter bankAdapter;
    /**
     * Backing list for mode "1". showData refills this same instance instead of replacing it, and
     * the item click handler indexes into it by row position.
     */
    private ArrayList<BankListBean> bankListBeans;
    private SelectAdapter cardPkgAdapter;
    private ArrayList<BankMicrounionBean.ListBean> cardPkgBeans;
    /**
     * flag picks the branch in both initData and showData, and only "1" and "2" do anything.
     * Callers must pass it, because a switch on a null String throws NullPointerException.
     */
    private String flag;
    /**
     * The value "3" only changes the title and skips making the add button visible.
     */
    private String selectbank;
    /**
     * Passed unchanged as the last argument of both presenter requests.
     */
    private String type;
    /**
     * Only used in mode "2", where it is handed to SelectAdapter.
     */
    private String bankIds;
    /**
     * When true, a bank picked in mode "1" is also saved under the changBankName preference.
     */
    boolean changeFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bound_bank);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        flag = getIntent().getStringExtra("flag");
        selectbank = getIntent().getStringExtra("selectbank");
        bankIds = getIntent().getStringExtra("bankIds");
        changeFlag = getIntent().getBooleanExtra("changeFlag", false);
        // initView runs first, so the list starts hidden behind the empty view until showData has
        // rows to show.
        initView();
        initData();
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    public void initView() {
        back.setVisibility(View.VISIBLE);
        // The isEmpty check guards against a missing extra before equals is called. Any other
        // value, including no value, gives the card-selection title and shows the add button.
        if (!TextUtils.isEmpty(selectbank) && selectbank.equals("3")) {
            tvTitle.setText("选择开户行");
        } else {
            tvTitle.setText("选择银行卡");
            right.setVisibility(View.VISIBLE);
        }
        right.setImageResource(R.mipmap.ic_add);
        tvRight.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        tvNone.setVisibility(View.VISIBLE);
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
    public void initData() {
        switch (flag) {
            case "1":
                //银行卡列表
                bankListBeans = new ArrayList<>();
                bankAdapter = new BankAdapter(this, bankListBeans);
                listView.setAdapter(bankAdapter);

                // Position i indexes bankListBeans, the same list given to the adapter, so a
                // clicked row maps to its bean.
                listView.setOnItemClickListener((adapterView, view, i, l) -> {
                    BankListBean bankListBean = bankListBeans.get(i);

                    Intent intent = new Intent();
                    intent.putExtra("bankName", bankListBean.getBankName());
                    intent.putExtra("coupletNumber", bankListBean.getCoupletNumber());//联
                    intent.putExtra("bankId", bankListBean.getBankId());//卡id
                    intent.putExtra("bankUrl", bankListBean.getSmallLogoUrl());//图标
                    intent.putExtra("payWay", bankListBean.getPayWay());
                    if (changeFlag) {
                        PreferencesUtil.putString(this, "changBankName", bankListBean.getBankName());
                    }
                    setResult(RESULT_OK, intent);
                    this.finish();
                });
                // The argument order here is token then userId, while getUserBankList below takes
                // userId then token.
                mPresenter.getSupportBank(PreferencesUtil.getString(this, "token"),
                        PreferencesUtil.getString(this, "userId"), type);

                break;
            case "2":
                //联卡列表
                cardPkgBeans = new ArrayList<>();
                cardPkgAdapter = new SelectAdapter(this, cardPkgBeans, bankIds);
                listView.setAdapter(cardPkgAdapter);

                listView.setOnItemClickListener((adapterView, view, i, l) -> {
                    BankMicrounionBean.ListBean cardPkgBean = cardPkgBeans.get(i);
                    // A card with no status is ignored. Of the known statuses, only "0" returns a
                    // result, "-2" does nothing, and "-1" leaves this screen open while
                    // AddCardActivity starts with the card's details and re-validation extras.
                    if (TextUtils.isEmpty(cardPkgBean.getXykStatus())) {
                        return;
                    }

                    switch (cardPkgBean.getXykStatus()) {
                        case "0"://审核通过
                            Intent intent = new Intent();
                            intent.putExtra("bankName", cardPkgBean.getBankName());
                            intent.putExtra("bankId", cardPkgBean.getWorkId());//联id
                            intent.putExtra("bankUrl", cardPkgBean.getBankLogoUrl());//联图标
                            intent.putExtra("bankNum", cardPkgBean.getCardNum());//联号
                            intent.putExtra("payWay", cardPkgBean.getPayWay());//是否支持
                            intent.putExtra("singleMoney", cardPkgBean.getSingleMoney());//单笔额度
                            intent.putExtra("dayMoney", cardPkgBean.getDayMoney());//日限额
                            intent.putExtra("mobile", cardPkgBean.getReservationMobile());//预留手机号
                            setResult(RESULT_OK, intent);
                            this.finish();
                            break;
                        case "-2"://卡信息过期
                            break;
                        case "-1"://未绑卡
                            // initData only runs from onCreate or from a Boolean showData. Coming
                            // back from AddCardActivity therefore does not reload the list by
                            // itself.
                            startActivity(new Intent(this, AddCardActivity.class).putExtra("type", "1").
                                    putExtra("payWay", cardPkgBean.getPayWay()).
                                    putExtra("bankId", cardPkgBean.getBankId()).
                                    putExtra("bankName", cardPkgBean.getBankName()).
                                    putExtra("cardNum", cardPkgBean.getCardNum()).
                                    putExtra("reservationMobile", cardPkgBean.getReservationMobile()).
                                    putExtra("authen", "3").
                                    putExtra("isReValidate", "1"));
                            break;
                    }
                });


                mPresenter.getUserBankList(PreferencesUtil.getString(this, "userId"),
                        PreferencesUtil.getString(this, "token"), type);
                break;
        }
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
        // data is cast without a type check. Mode "1" expects a List<BankListBean>, and mode "2"
        // expects a Boolean or a BankMicrounionBean. Any other type throws ClassCastException.
        switch (flag) {
            case "1":
                bankListBeans.clear();
                List<BankListBean> beans = (List<BankListBean>) data;

                bankListBeans.addAll(beans);
                // With an empty result, the empty view is shown and the adapter is not notified.
                // Otherwise the list is shown and the adapter refreshed.
                if (bankListBeans.size() == 0) {
                    listView.setVisibility(View.GONE);
                    tvNone.setVisibility(View.VISIBLE);
                } else {
                    listView.setVisibility(View.VISIBLE);
                    tvNone.setVisibility(View.GONE);
                    bankAdapter.notifyDataSetChanged();
                }
                break;
            case "2":
                // a Boolean result means the card list has to be loaded again
                if (data instanceof Boolean) {
                    // Running initData again builds a new list and adapter and sends
                    // getUserBankList again. The next showData call then fills these fresh
                    // objects.
                    initData();
                } else {
                    cardPkgBeans.clear();
                    BankMicrounionBean pkgBeans = (BankMicrounionBean) data;
                    cardPkgBeans.addAll(pkgBeans.getList());
                    if (cardPkgBeans.size() == 0) {
                        listView.setVisibility(View.GONE);
                        tvNone.setVisibility(View.VISIBLE);
                    } else {
                        listView.setVisibility(View.VISIBLE);
                        tvNone.setVisibility(View.GONE);
                        cardPkgAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void showError(String error) {
        // Errors are only toasted. The list and the empty view keep whatever state they had.
        ToastUtil.showToast(this, error);
    }

    @OnClick({R.id.right, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right:
                // The add button passes only type "1". Unlike the status "-1" path, it carries no
                // card details.
                startActivity(new Intent(SelectBankActivity.this, AddCardActivity.class).putExtra("type", "1"));
                break;
            case R.id.back:
                this.finish();
                break;
        }
    }
}
