/*
 * Shows a confirmation screen for a transaction between two bank cards and carries it through code
 * verification to a withdraw request. The two cards and the amounts arrive in the launching
 * intent, and initView fills the labels from them. withdrawPage picks either a locally drawn image
 * code ("0") or an SMS code requested from the server ("1"). Both the SMS request and the final
 * submit first ask the presenter for card-holder info, and showData then continues with whichever
 * step sendCode records. The withdraw result or any error ends the screen by opening
 * TradeDetailActivity or a web page.
 */
package com.ixroto.qx.ui.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixroto.qx.R;
import com.ixroto.qx.base.BaseActivity;
import com.ixroto.qx.common.Constants;
import com.ixroto.qx.domain.BankMicrounionBean;
import com.ixroto.qx.domain.UserIdCardBean;
import com.ixroto.qx.domain.WithDrawBean;
import com.ixroto.qx.domain.WithdrawInfo;
import com.ixroto.qx.ui.dev.WebViewActivity;
import com.ixroto.qx.ui.home.contract.HomeContract;
import com.ixroto.qx.ui.home.model.CommonVerifyModel;
import com.ixroto.qx.ui.home.presenter.HomePresenter;
import com.ixroto.qx.utils.CodeUtils;
import com.ixroto.qx.utils.DialogUtil;
import com.ixroto.qx.utils.PreferencesUtil;
import com.ixroto.qx.utils.StringUtil;
import com.ixroto.qx.utils.ToastUtil;
import com.ixroto.qx.utils.UIUtil;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class ComfirInfoActivity extends BaseActivity<HomePresenter> implements HomeContract.View {
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.right)
    ImageButton right;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvWithBank)
    TextView tvWithBank;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvDrawBank)
    TextView tvDrawBank;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.drawImage)
    SimpleDraweeView drawImage;
    @BindView(R.id.withImage)
    SimpleDraweeView withImage;
    /**
     * Holds the image-code generator whose current code the submit check compares against;
     * getCodeData sets it, and onCreate calls that, so it is non-null before any click.
     */
    private CodeUtils codeUtils;
    private String code;
    private double totalMoney;
    private String amount;
    private WithDrawBean bean;
    /**
     * cardBean fills the draw-bank row and pkgBean the with-bank row and the phone fallback; both
     * must be in the intent, since onCreate dereferences them.
     */
    private BankMicrounionBean.ListBean cardBean, pkgBean;
    private String mobile;
    private String mCost;
    private String money;
    /**
     * withdrawPage chooses the verification mode ("0" image code, "1" SMS code), and collectAmount
     * chooses whether the fee is added to the shown money or taken off the received amount.
     */
    private String channelWay, withdrawPage, collectAmount;
    /**
     * Set to "1" by the send-code tap and to "2" by submit, so the card-info reply in showData
     * knows whether to request an SMS code or the withdraw.
     */
    private String sendCode;
    /**
     * quickTransId and smsFlag, like orderNo, come from the verification reply and are passed on
     * unchanged to the withdraw request; they stay null if no verification reply arrived.
     */
    private String quickTransId;
    private String smsFlag;
    private String orderNo;
    private String realName;
    /**
     * Only "0" lets the withdraw result open its htmlPage in a web view; any other value,
     * including null, goes straight to TradeDetailActivity.
     */
    private String returnPattern;
    /**
     * Becomes true once the send-code button is tapped and is never reset, so in SMS mode submit
     * is refused until a code has been requested at least once.
     */
    boolean isClick = false;

    /**
     * Taken from the withdraw reply; showError passes it to TradeDetailActivity, so it is null
     * there if the error comes before any WithdrawInfo.
     */
    private String orderWorkId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comfir_info);
        ButterKnife.bind(this);
        // The intent must carry both cards, because the next lines and initView call methods on
        // them without null checks.
        cardBean = (BankMicrounionBean.ListBean) getIntent().getSerializableExtra("cardBean");
        pkgBean = (BankMicrounionBean.ListBean) getIntent().getSerializableExtra("pkgBean");
        if (!TextUtils.isEmpty(cardBean.getBankLogoUrl())) {
            drawImage.setImageURI(Uri.parse(Constants.IMAGE_URL + cardBean.getBankLogoUrl()));
        }
        if (!TextUtils.isEmpty(pkgBean.getBankLogoUrl())) {
            withImage.setImageURI(Uri.parse(Constants.IMAGE_URL + pkgBean.getBankLogoUrl()));
        }
        // money and mCost must be numeric strings, as initView parses them with
        // Double.parseDouble.
        money = getIntent().getStringExtra("money");
        totalMoney = getIntent().getDoubleExtra("totalMoney", 0);
        amount = getIntent().getStringExtra("amount");
        mobile = getIntent().getStringExtra("mobile");
        mCost = getIntent().getStringExtra("mCost");
        channelWay = getIntent().getStringExtra("channelWay");
        withdrawPage = getIntent().getStringExtra("withdrawPage");
        collectAmount = getIntent().getStringExtra("collectAmount");
        returnPattern = getIntent().getStringExtra("returnPattern");
        initView();
        // Draws the first image code so codeUtils is ready before any submit.
        getCodeData();
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("确认信息");
        back.setVisibility(View.VISIBLE);
        tvDrawBank.setText(cardBean.getBankName() + " (" + StringUtil.getLast(cardBean.getCardNum()) + ")");
        tvWithBank.setText(pkgBean.getBankName() + " (" + StringUtil.getLast(pkgBean.getCardNum()) + ")");
        // An empty mobile extra falls back to the reserved phone number on the with-bank card; the
        // shown text is what the verify and withdraw calls send.
        if (TextUtils.isEmpty(mobile)) {
            tvPhone.setText(pkgBean.getReservationMobile());
        } else {
            tvPhone.setText(mobile);
        }
        DecimalFormat df = new DecimalFormat("0.00");
        // With money "100" and mCost "2", subMoney is 102.0 and subReduceMoney is 98.0.
        Double subMoney = subAdd(Double.parseDouble(money), Double.parseDouble(mCost));
        Double subReduceMoney = subReduce(Double.parseDouble(money), Double.parseDouble(mCost));
        // Only the four pairings of "0" and "1" change the views; an empty withdrawPage or any
        // other value leaves the layout as inflated.
        if (!TextUtils.isEmpty(withdrawPage)) {
            // Image-code mode with the fee taken off: money 100 and fee 2 show ¥100.00 as the
            // money and 98.00 as the amount.
            if (withdrawPage.equals("0") && collectAmount.equals("0")) {
                image.setVisibility(View.VISIBLE);
                tvCode.setVisibility(View.GONE);
                etCode.setHint("填写验证码");
                tvMoney.setText("¥" + df.format(Double.parseDouble(money)));
                tvAmount.setText(df.format(subReduceMoney));
            } else if (withdrawPage.equals("0") && collectAmount.equals("1")) {
                image.setVisibility(View.VISIBLE);
                tvCode.setVisibility(View.GONE);
                etCode.setHint("填写验证码");
                tvMoney.setText("¥" + df.format(subMoney));
                tvAmount.setText(df.format(Double.parseDouble(money)));
            } else if (withdrawPage.equals("1") && collectAmount.equals("0")) {
                image.setVisibility(View.GONE);
                tvCode.setVisibility(View.VISIBLE);
                tvMoney.setText("¥" + df.format(Double.parseDouble(money)));
                tvAmount.setText(df.format(subReduceMoney));
            } else if (withdrawPage.equals("1") && collectAmount.equals("1")) {
                image.setVisibility(View.GONE);
                tvCode.setVisibility(View.VISIBLE);
                tvMoney.setText("¥" + df.format(subMoney));
                tvAmount.setText(df.format(Double.parseDouble(money)));
            }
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
        DialogUtil.showLoading(this, "确认中");
    }

    @Override
    public void endProgress() {
        DialogUtil.hideLoading();
    }

    @Override
    public void showData(Object o) {
        // Replies are told apart by type: a Boolean hands tvCode to UIUtil.setCodeTextView, a
        // CommonVerifyModel stores the verification result, a UserIdCardBean continues the pending
        // step, a String replaces orderNo, and a WithdrawInfo ends the screen.
        if (o instanceof Boolean) {
            UIUtil.setCodeTextView(this, tvCode);
        } else if (o instanceof CommonVerifyModel) {
            CommonVerifyModel info = (CommonVerifyModel) o;
            // An empty order number from the verification reply is replaced with "123456", which
            // is what the withdraw call then sends.
            if (!TextUtils.isEmpty(info.getOrderNo())) {
                orderNo = info.getOrderNo();
            } else {
                orderNo = "123456";
            }
            quickTransId = info.getQuickTransId();
            smsFlag = info.getSmsFlag();

        } else if (o instanceof UserIdCardBean) {
            UserIdCardBean userIdCardBean = (UserIdCardBean) o;
            realName = userIdCardBean.getRealName();
            // In SMS mode a reply to the send-code tap requests the SMS code and stops; a reply to
            // submit, or any reply in image-code mode, falls through to the withdraw call.
            if ("1".equals(withdrawPage) && sendCode.equals("1")) {
                UIUtil.setCodeTextView(this, tvCode);
                // Sends the displayed phone, both cards' details and the real name from the
                // card-info reply; the result comes back as a CommonVerifyModel.
                mPresenter.getYiTongCommonVerifycode(PreferencesUtil.getString(this, "userId"), PreferencesUtil.getString(this, "token"), tvPhone.getText().toString().trim(),
                        pkgBean.getCardNum(), pkgBean.getWorkId(), pkgBean.getBankName(), userIdCardBean.getRealName(), pkgBean.getBankCode(),
                        money, cardBean.getCardNum(), cardBean.getWorkId(), cardBean.getBankName(), cardBean.getBankCode(), channelWay);
                return;
            }
            // Covers image-code mode, where no verification reply has set orderNo.
            if (TextUtils.isEmpty(orderNo)) {
                orderNo = "123456";
            }
            // Adds the entered code, the stored verification results and the draw card's reserved
            // phone to the same arguments as the verify call.
            mPresenter.getYiTongCommonWithdraw(PreferencesUtil.getString(this, "userId"), PreferencesUtil.getString(this, "token"), tvPhone.getText().toString().trim(),
                    pkgBean.getCardNum(), pkgBean.getWorkId(), pkgBean.getBankName(), userIdCardBean.getRealName(), pkgBean.getBankCode(),
                    money, cardBean.getCardNum(), cardBean.getWorkId(), cardBean.getBankName(), cardBean.getBankCode(), channelWay,
                    code, orderNo, quickTransId, smsFlag, cardBean.getReservationMobile());
        } else if (o instanceof String) {
            orderNo = (String) o;
        } else if (o instanceof WithdrawInfo) {
            WithdrawInfo info = (WithdrawInfo) o;
            orderWorkId = info.getOrderWorkId();
            // With returnPattern "0" and a non-empty htmlPage, the page opens in WebViewActivity
            // with flags "3" and the order id; every other case opens TradeDetailActivity, and
            // each path finishes this screen.
            if ("0".equals(returnPattern)) {
                if (TextUtils.isEmpty(info.getHtmlPage())) {
                    startActivity(new Intent(this, TradeDetailActivity.class).putExtra("orderWorkId", info.getOrderWorkId()));
                    finish();
                } else {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("webview_url", info.getHtmlPage());
                    intent.putExtra("webview_title", "收款");
                    intent.putExtra("flags", "3");
                    intent.putExtra("orderWorkId", info.getOrderWorkId());
                    startActivity(intent);
                    finish();
                }
            } else {
                startActivity(new Intent(this, TradeDetailActivity.class).putExtra("orderWorkId", info.getOrderWorkId()));
                finish();
            }
        }
    }

    @Override
    public void showError(String msg) {
        // Any error, at any step, leaves for TradeDetailActivity and closes this screen instead of
        // letting the user retry here.
        startActivity(new Intent(this, TradeDetailActivity.class).putExtra("orderWorkId", orderWorkId));
        finish();

    }

    /**
     * Replaces the shown image with a new one from the CodeUtils instance; the code to match is
     * whatever codeUtils.getCode returns afterwards.
     */
    private void getCodeData() {
        codeUtils = CodeUtils.getInstance();
        Bitmap bitmap = codeUtils.createBitmap();
        image.setImageBitmap(bitmap);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back-key press opens the dialog and consumes it; other keys
        // get the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setCancelText("确认")
                    .setConfirmText("取消")
                    .setTitleText("确认放弃收款吗？")
                    .setConfirmClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismissWithAnimation();
                    })
                    .setCancelClickListener(sDialog -> {
                        finish();
                    })
                    .show();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick({R.id.image, R.id.tvCode, R.id.btnSubmit, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image:
                getCodeData();
                break;
            case R.id.tvCode:
                isClick = true;
                sendCode = "1";
                // Card info is fetched first because the SMS request needs the real name; showData
                // then sends the request, since sendCode is "1".
                mPresenter.getCardInfo(PreferencesUtil.getString(this, "token"), PreferencesUtil.getString(this, "userId"));
                break;
            case R.id.btnSubmit:
                // Set before the checks so that a later card-info reply always leads to the
                // withdraw call.
                sendCode = "2";
                // Checks run in order: SMS code requested, code entered, then in image-code mode
                // an exact match; SMS codes are not checked on the device.
                if ("1".equals(withdrawPage) && !isClick) {
                    ToastUtil.showToast(this, "请先获取验证码");
                } else {
                    code = etCode.getText().toString().trim();
                    if (code.isEmpty()) {
                        ToastUtil.showToast(this, "请输入验证码");
                    } else {
                        if ("0".equals(withdrawPage) && !code.equals(codeUtils.getCode())) {
                            ToastUtil.showToast(this, "验证码输入不正确");
                            // A wrong image code draws a fresh image, so the user must read the
                            // new one.
                            getCodeData();
                        } else {
                            // The withdraw call itself is made in showData once the card-info
                            // reply arrives.
                            mPresenter.getCardInfo(PreferencesUtil.getString(this, "token"), PreferencesUtil.getString(this, "userId"));
                        }
                    }
                }
                break;
            case R.id.back:
                // Same give-up dialog as the back key, with the same crosswise buttons.
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                        .setCancelText("确认")
                        .setConfirmText("取消")
                        .setTitleText("确认放弃收款吗？")
                        .setConfirmClickListener(sweetAlertDialog -> {
                            sweetAlertDialog.dismissWithAnimation();
                        })
                        .setCancelClickListener(sDialog -> {
                            finish();
                        })
                        .show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 提供（相对）精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    private double subAdd(double v1, double v2) {
        // Going through Double.toString makes BigDecimal use the short decimal form, so 0.1 plus
        // 0.2 gives 0.3 rather than 0.30000000000000004; the sum is still returned as a double.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();

    }

    /**
     * 提供（相对）精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    private double subReduce(double v1, double v2) {
        // Same conversion as subAdd, so 1.0 minus 0.9 yields 0.1 rather than 0.09999999999999998.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();

    }
}
