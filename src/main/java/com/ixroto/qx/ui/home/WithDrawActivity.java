/*
 * Collects a withdrawal amount, quotes its service fee and, once the presenter accepts the
 * request, opens ComfirInfoActivity with the details. initView reads the optional "cardBean" card
 * from the intent, and initData asks HomePresenter for the user's bank list. showData handles
 * every presenter result by its runtime type: a BankMicrounionBean fills pkgBean and its limits, a
 * String is the fee, and a WithdrawModel starts the confirmation screen. Typing in etMoney is
 * debounced through handler into initChargeData, and choosing a different card in onActivityResult
 * rewrites pkgBean and asks for a new fee. channelWay, singleMoney, pkgBean, amount and inputmoney
 * are shared across these steps and must be set before btnNext can send a request.
 */
package com.ixroto.qx.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixroto.qx.R;
import com.ixroto.qx.base.BaseActivity;
import com.ixroto.qx.common.Constants;
import com.ixroto.qx.common.Constent;
import com.ixroto.qx.domain.BankMicrounionBean;
import com.ixroto.qx.ui.dev.WebViewActivity;
import com.ixroto.qx.ui.home.contract.HomeContract;
import com.ixroto.qx.ui.home.model.WithdrawModel;
import com.ixroto.qx.ui.home.presenter.HomePresenter;
import com.ixroto.qx.utils.DialogUtil;
import com.ixroto.qx.utils.PreferencesUtil;
import com.ixroto.qx.utils.StringUtil;
import com.ixroto.qx.utils.SystemUtil;
import com.ixroto.qx.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;

public class WithDrawActivity extends BaseActivity<HomePresenter>
        implements HomeContract.View {

    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.bankIcon)
    SimpleDraweeView bankIcon;
    @BindView(R.id.question)
    ImageButton mQuestion;
    @BindView(R.id.right)
    ImageButton right;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvBank)
    TextView tvBank;
    @BindView(R.id.imgBank)
    ImageView imgBank;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.tvlimitMoney)
    TextView tvlimitMoney;
    @BindView(R.id.tvsingleMoney)
    TextView tvsingleMoney;
    @BindView(R.id.tvTime)
    TextView tvTime;
    /**
     * Request code for AddCardActivity, which is opened when no card is shown yet; a RESULT_OK
     * reply reloads the whole list.
     */
    private final int BANDID = 0x01;
    /**
     * Request code for SelectBankActivity; its reply carries the chosen card's fields, which are
     * copied into pkgBean.
     */
    private final int SELECT = 0x02;
    /**
     * Stays null when the caller passes no "cardBean" extra, and btnNext then stops before any
     * request.
     */
    private BankMicrounionBean.ListBean cardBean;
    /**
     * Set by showData to the last list entry whose xykStatus is "0", and updated in place by the
     * SELECT result, so the SELECT branch needs showData to have found such an entry.
     */
    private BankMicrounionBean.ListBean pkgBean;
    /**
     * Fee text from the presenter's String result; it is "" until the first fee arrives.
     */
    private String amount = "";
    private double totalMoney = 0;
    private String inputmoney;
    /**
     * Single-transaction limit kept as text, because btnNext compares it with Integer.parseInt.
     */
    private String singleMoney;
    private String dayMoney;
    private String payWay;
    private String bankIds;
    /**
     * Pay way of the selected card; while it is empty, no fee request and no withdraw request is
     * sent.
     */
    private String channelWay;
    private String mobile;

  @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw);
        ButterKnife.bind(this);
        initView();
        initData();
    }


    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initView() {
        SystemUtil.setStatusColor(this, R.color.white);
        back.setVisibility(View.VISIBLE);
        tvTitle.setText("收款");
        right.setVisibility(View.VISIBLE);
        mQuestion.setVisibility(View.VISIBLE);
        right.setImageResource(R.mipmap.ic_question_doubt);
        tvRight.setVisibility(View.GONE);
        cardBean = (BankMicrounionBean.ListBean) getIntent().getSerializableExtra("cardBean");
        if(cardBean!=null){
            if(!TextUtils.isEmpty(cardBean.getBankName())&&!TextUtils.isEmpty(cardBean.getCardNum())) {
                tvBankName.setText(cardBean.getBankName() + "(" + StringUtil.getLast(cardBean.getCardNum()) + ")");
            }
        }


        etMoney.addTextChangedListener(textWatcher);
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
        // The reply comes back through showData as a BankMicrounionBean; the same call runs again
        // after a new card is bound.
        mPresenter.getUserBankList(PreferencesUtil.getString(this, "userId"),
                PreferencesUtil.getString(this, "token"), "1");
    }

    @Override
    public void showProgress() {
        DialogUtil.showLoading(this, "加载中");
    }

    @Override
    public void endProgress() {
        DialogUtil.hideLoading();
    }
    private  int money = 0;

    @Override
    public void showData(Object data) {
        // Every presenter reply comes through here, so the instanceof order decides how each
        // result is handled.
        if (data instanceof BankMicrounionBean) {
            BankMicrounionBean cardPkgBeans = (BankMicrounionBean) data;
            tvTime.setText(cardPkgBeans.getAccountDescrip());
            if (cardPkgBeans.getList().size() > 0) {
                // The loop does not stop at the first match: if entries 1 and 3 both have status
                // "0", entry 3's card, limits and pay way are the ones kept.
                for (int i = 0; i < cardPkgBeans.getList().size(); i++) {
                    if (cardPkgBeans.getList().get(i).getXykStatus().equals("0")) {
                        singleMoney = cardPkgBeans.getList().get(i).getSingleMoney();
                        bankIcon.setVisibility(View.VISIBLE);
                        bankIds = cardPkgBeans.getList().get(i).getWorkId();
                        tvBank.setText(cardPkgBeans.getList().get(i).getBankName() + "(" + StringUtil.getLast(cardPkgBeans.getList().get(i).getCardNum()) + ")");
                        // The logo address is IMAGE_URL followed by the string form of the parsed
                        // logo path.
                        bankIcon.setImageURI(Constants.IMAGE_URL + Uri.parse(cardPkgBeans.getList().get(i).getBankLogoUrl()));
                        channelWay = cardPkgBeans.getList().get(i).getPayWay();
                        tvlimitMoney.setText(cardPkgBeans.getList().get(i).getSingleMoney());
                        tvsingleMoney.setText(cardPkgBeans.getList().get(i).getDayMoney());
                        pkgBean  = cardPkgBeans.getList().get(i);
                    }


                }
            } else {
                // This prompt text also acts as the "no card" marker that btnNext and the card
                // clicks test for.
                tvBank.setText("点击绑定银行卡");
                bankIcon.setVisibility(View.GONE);
            }
        } else if (data instanceof String) {
            amount = (String) data;
            tvAmount.setText("¥" + data);
        } else if (data instanceof WithdrawModel) {
            WithdrawModel withdrawModel = (WithdrawModel) data;
            // The "amount" extra is the entered amount minus the fee, computed by sub; for
            // example, input "1000" and fee "6.5" give "993.5". Both values must parse as doubles
            // here, so a fee must already have arrived.
            startActivity(new Intent(WithDrawActivity.this, ComfirInfoActivity.class)
                    .putExtra("pkgBean",pkgBean)
                    .putExtra("cardBean", cardBean)
                    .putExtra("mCost", amount)
                    .putExtra("money", inputmoney)
                    .putExtra("totalMoney", totalMoney)
                    .putExtra("amount", String.valueOf(sub(Double.parseDouble(inputmoney), Double.parseDouble(amount))))
                    .putExtra("channelWay", channelWay)
                    .putExtra("withdrawPage", withdrawModel.getWithdrawPage())
                    .putExtra("collectAmount", withdrawModel.getCollectAmount())
                    .putExtra("returnPattern", withdrawModel.getReturnPattern())
                    .putExtra("mobile", mobile));
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(this, msg);
        // Clearing the field also fires the text watcher, so tvAmount goes back to ¥0.00 150 ms
        // later.
        etMoney.setText("");
    }

    @OnClick({R.id.back, R.id.btnNext, R.id.tvBank, R.id.imgBank, R.id.tvAmount, R.id.question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btnNext:
                if (tvBank.getText().toString().trim().equals("点击绑定银行卡")) {
                    ToastUtil.showToast(this, "请先绑定银行卡");
                    return;
                }
                // The debit card comes from the caller; without one there is nowhere to collect to.
                if (cardBean == null) {
                    ToastUtil.showToast(this, "请先绑定储蓄卡");
                    return;
                }
                inputmoney = etMoney.getText().toString().trim();
                if (inputmoney.isEmpty()) {
                    ToastUtil.showToast(this, "请输入提现金额");
                    return;
                } else if(Integer.parseInt(inputmoney)<10){
                    ToastUtil.showToast(this, "输入金额需要大于等于501");
                    return;
                }else if (Integer.parseInt(inputmoney) > Integer.parseInt(singleMoney)) {
                    ToastUtil.showToast(this, "输入金额不能大于单笔限额");
                    return;
                }
                // On success the presenter calls back with a WithdrawModel, which showData turns
                // into the confirmation screen.
                if (!TextUtils.isEmpty(channelWay)) {
                    mPresenter.getnextCommonCollectWithdraw(PreferencesUtil.getString(this, "userId"),
                            PreferencesUtil.getString(this, "token"), pkgBean.getCardNum(), pkgBean.getBankName(), inputmoney,
                            cardBean.getCardNum(),cardBean.getBankName(), channelWay);
                }
                break;
            case R.id.tvBank:
            case R.id.imgBank:
                // tvBank and imgBank share this branch: with no card it opens binding, otherwise
                // selection, passing the current workId as "bankIds".
                if (tvBank.getText().toString().trim().equals("点击绑定银行卡")) {
                    startActivityForResult(new Intent(this, AddCardActivity.class)
                            .putExtra("type", "1")
                            .putExtra("flag", "2"), BANDID);
                } else {
                    startActivityForResult(new Intent(this, SelectBankActivity.class)
                            .putExtra("type", "1")
                            .putExtra("selectbank", "4")
                            .putExtra("bankIds", bankIds)
                            .putExtra("flag", "2"), SELECT);
                }
                break;
            case R.id.question:
                WebViewActivity.skip(this, Constent.COMOMMONPROBLEM_URL, "常见问题");
                break;
        }
    }

    // Debounces input: the fee is requested 150 ms after the last change
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Dropping the pending message restarts the 150 ms wait, so typing "1", "0", "0" in
            // quick succession sends one fee request, for "100".
            if (handler.hasMessages(MSG_SEARCH)) {
                handler.removeMessages(MSG_SEARCH);
            }
            handler.sendEmptyMessageDelayed(MSG_SEARCH, 150);
        }
    };

    private String enteredMoney;

    /**
     * Checks the value in enteredMoney but sends the live field text. When called from the SELECT
     * result, enteredMoney is whatever the last debounce run stored. Token comes before userId
     * here, the reverse of getUserBankList's order.
     */
    private void initChargeData() {
        String money = etMoney.getText().toString().trim();
        if (!TextUtils.isEmpty(channelWay) && !TextUtils.isEmpty(enteredMoney) && !enteredMoney.equals("0")) {
            mPresenter.getCommonServiceFee(PreferencesUtil.getString(this, "token"),
                    PreferencesUtil.getString(this, "userId"), money, channelWay);
        }
    }

    /**
     * The message "what" code that the watcher posts and removes on handler.
     */
    public static int MSG_SEARCH = 1;
    /**
     * Built without an explicit Looper, so it uses the looper of the creating thread, the UI
     * thread here; handleMessage can therefore update views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // enteredMoney must be set before initChargeData, which only sends the fee request
            // when enteredMoney is non-empty and not "0".
            enteredMoney = etMoney.getText().toString().trim();
            if (enteredMoney.isEmpty()) {
                tvAmount.setText("¥0.00");
            } else {
                // Both fields come from the same whole-number parse; totalMoney is later passed as
                // the "totalMoney" extra.
                money = Integer.parseInt(etMoney.getText().toString().trim());
                totalMoney = Integer.parseInt(etMoney.getText().toString().trim());
                initChargeData();
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so the current card and fee stay as they are.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // After a new card is bound, the whole bank list is reloaded.
                case BANDID:
                    initData();
                    break;
                case SELECT:
                    // Copies the chosen card into the existing pkgBean instead of replacing it,
                    // then refreshes limits, display and fee for the new pay way.
                    bankIds = data.getStringExtra("bankId");
                    pkgBean.setWorkId(bankIds);
                    pkgBean.setBankLogoUrl(data.getStringExtra("bankUrl"));
                    pkgBean.setBankName(data.getStringExtra("bankName"));
                    pkgBean.setCardNum(data.getStringExtra("bankNum"));
                    bankIcon.setImageURI(Constants.IMAGE_URL + Uri.parse(pkgBean.getBankLogoUrl()));
                    tvBank.setText(pkgBean.getBankName() + "(" + StringUtil.getLast(pkgBean.getCardNum()) + ")");
                    channelWay = data.getStringExtra("payWay");
                    singleMoney = data.getStringExtra("singleMoney");
                    dayMoney = data.getStringExtra("dayMoney");
                    mobile = data.getStringExtra("mobile");
                    tvlimitMoney.setText(singleMoney);
                    tvsingleMoney.setText(dayMoney);
                    initChargeData();
                    break;
            }
        }
    }

    /**
     * Going through Double.toString before BigDecimal avoids binary fraction noise: 0.3 minus 0.1
     * with plain doubles gives 0.19999999999999998, while this gives 0.2.
     */
    private double sub(double d1, double d2) {
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.subtract(b2).doubleValue();
    }
}
