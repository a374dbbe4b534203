/*
 * Lets a signed-in user bind a credit card (type "1") or savings card (type "2"), or re-verify an
 * existing card when the "authen" extra is non-empty. onCreate reads the launch extras and shapes
 * the form, and onResume asks the presenter for the identity data shown masked at the top. The
 * bank, province/city and branch pickers fill fields through onActivityResult and the city wheel
 * callback. The code button and the submit button each check the form in a fixed order, then pass
 * the collected values to the presenter, whose replies come back through showData or showError.
 * Two field sets run side by side: payWay, bankName, bankCode and cardNum for a bank picked here,
 * and payWays, bankNames, bankIds and cardNums taken from the intent for the verify flow, chosen
 * by whether authens is empty.
 */
package com.ixroto.qx.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixroto.qx.R;
import com.ixroto.qx.base.BaseActivity;
import com.ixroto.qx.common.MessageEvent;
import com.ixroto.qx.domain.BackWeiCodeBean;
import com.ixroto.qx.domain.HttpResponse;
import com.ixroto.qx.domain.UserIdCardBean;
import com.ixroto.qx.http.ParamHelper;
import com.ixroto.qx.http.RetrofitHelper;
import com.ixroto.qx.http.v1.Contract;
import com.ixroto.qx.http.v1.Presenter;
import com.ixroto.qx.ui.auth.CardResultActivity;
import com.ixroto.qx.ui.mine.LoginActivity;
import com.ixroto.qx.utils.DialogUtil;
import com.ixroto.qx.utils.PreferencesUtil;
import com.ixroto.qx.utils.ToastUtil;
import com.ixroto.qx.utils.UIUtil;
import com.ixroto.qx.utils.UmengEventUtils;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.citywheel.CityPickerView;
import com.megvii.livenesslib.LivenessActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * View side of the presenter contract; showData tells the presenter's replies apart only by the
 * runtime class of the object it receives.
 */
public class AddCardActivity extends BaseActivity<Presenter> implements Contract.View {

    @BindView(R.id.root_view)
    LinearLayout rootview;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.right)
    ImageButton right;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvIdCard)
    TextView tvIdCard;
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    @BindView(R.id.ivSelect)
    ImageView ivSelect;
    @BindView(R.id.vis_Province)
    View vis_Province;
    @BindView(R.id.tvSelectBank)
    TextView tvSelectBank;
    @BindView(R.id.ivSelectBank)
    ImageView ivSelectBank;
    @BindView(R.id.lin_Provinces)
    LinearLayout lin_Provinces;
    @BindView(R.id.vis_Branch)
    View vis_Branch;
    @BindView(R.id.etSearch)
    TextView etSearch;
    @BindView(R.id.img_Search)
    ImageView imgSearch;
    @BindView(R.id.lin_OpeningBranch)
    LinearLayout lin_OpeningBranch;
    @BindView(R.id.etBankNo)
    EditText etBankNo;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvCVN)
    EditText tvCVN;
    @BindView(R.id.etTime)
    EditText etTime;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.llCredit)
    LinearLayout llCredit;
    @BindView(R.id.tvPrompt)
    TextView tvPrompt;
    @BindView(R.id.tvExample)
    TextView tvExample;
    /**
     * Sent to the bank chooser as an extra; true when the branch field text is empty at the moment
     * the chooser opens, recomputed on every open.
     */
    boolean changeFlag = false;

    /**
     * Unmasked real name and ID number from UserIdCardBean; only the masked forms reach the views,
     * while these go into every presenter call and the liveness bundle.
     */
    private String real ;
    private String idCard;
    /**
     * Set only from the bank chooser result and null until then; the code and submit handlers
     * treat an empty bankName as "no bank picked" outside the verify flow.
     */
    private String bankName = null;
    private String bankCode = null;
    private String bankUrl = null;
    private String reservationMobile ;
    private String code;
    private String cardNum;
    /**
     * Read from the credit-card fields just before a code request or a bind, so they hold whatever
     * was typed at the last click.
     */
    private String cvn2 = null;
    private String timeValidity = null;
    private String userId ;
    private String token ;
    private CityPickerView cityPicker;
    private String provinces;
    private String citys;
    private String bankBranchName;
    /**
     * Region ids from the city wheel, sent only with the savings-card bind together with the names
     * in provinces and citys.
     */
    private String provinceCode;
    private String address;//银行逻辑需要的地址（省+市）
    private String cityCode;
    /**
     * Branch number returned by the branch chooser and sent with the savings bind; distinct from
     * coupletNumber, which comes from the bank chooser and is passed into the branch chooser.
     */
    private String couplNumber;
    private UserIdCardBean userIdCardBean;
    private String type;
    /**
     * Request codes routed in onActivityResult; each needs its own value so a result reaches the
     * right branch.
     */
    private static final int SELECT_CARD_LIST = 200;
    private static final int PAGE_INTO_LIVENESS = 100;
    private static final int SELECT_BRANCH_LIST = 300;
    private BackWeiCodeBean backWeiCodeBean;
    /**
     * Copied from BackWeiCodeBean when the payWay "2" code request answers; the payWay "2" bind
     * sends them, so they stay null unless a code was requested through that channel first.
     */
    private String newMerchantNo;
    private String newOrderNum;
    private String oldOrderNum;
    private String randomStr;
    /**
     * Channel of the bank picked in the chooser, null until that result arrives; "2" switches both
     * the code request and the bind to their separate presenter methods.
     */
    private String payWay ;
    /**
     * Non-null means a successful bind returns the chosen bank to the caller with RESULT_OK
     * instead of just closing.
     */
    private String flag;
    private String coupletNumber;
    /**
     * Verify-flow values copied from the intent in onCreate; payWays may later be replaced by the
     * initObtain lookup.
     */
    private String payWays ;
    private String bankIds;
    private String bankNames;
    private String cardNums;
    private String reservationMobiles;
    private String authens;
    /**
     * Passed unchanged into every code and bind call; becomes "0" when the extra is missing or
     * empty.
     */
    private String isReValidate;
    /**
     * Last text read from the branch field and the province/city field, used to compare against
     * their prompt strings.
     */
    private String et_Search;
    private String tv_SelectBank;

    /**
     * Closes this screen when a posted MessageEvent carries the message "card"; ThreadMode.MAIN
     * delivers it on the main thread, and the subscription lives from onCreate until onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("card")) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetches the identity data each time the screen returns to the foreground, including
        // after each picker screen closes.
        initData();
        // Paired with onPause so the analytics library can time the session of this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the subscription made in onCreate; without it the bus would keep a reference to
        // this destroyed activity and still deliver events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_credit);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Selects the form layout here and the request path later; values other than "1" and "2"
        // leave the layout as inflated.
        type = getIntent().getStringExtra("type");
        bankIds = getIntent().getStringExtra("bankId");
        // The caller's pay channel serves until the lookup in initObtain answers.
        payWays = getIntent().getStringExtra("payWay");
        bankNames = getIntent().getStringExtra("bankName");
        cardNums = getIntent().getStringExtra("cardNum");
        reservationMobiles = getIntent().getStringExtra("reservationMobile");
        authens = getIntent().getStringExtra("authen");
        isReValidate = getIntent().getStringExtra("isReValidate");
        // A null or empty extra becomes "0"; any other value is read again unchanged, for example
        // "1" stays "1".
        if(TextUtils.isEmpty(isReValidate)){
            isReValidate = "0";
        }else{
            isReValidate = getIntent().getStringExtra("isReValidate");
        }
        flag = getIntent().getStringExtra("flag");//不为空时，绑定成功后把所选银行信息回传给上一页
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "1":
                    tvTitle.setText("添加信用卡");
                    tvPrompt.setText("提示：银行预留手机号是需要银行验证的，如果填错，信用卡会绑定不成功");
                    etBankNo.setHint("请填写信用卡号");
                    // A credit card hides the province and branch rows, since only the savings
                    // bind sends region and branch data.
                    vis_Province.setVisibility(View.GONE);
                    lin_Provinces.setVisibility(View.GONE);
                    vis_Branch.setVisibility(View.GONE);
                    lin_OpeningBranch.setVisibility(View.GONE);
                    btnSubmit.setText("完成");
                    break;
                case "2":
                    tvTitle.setText("添加储蓄卡");
                    etBankNo.setHint("请填写储蓄卡号");
                    tvPrompt.setText("提示：银行预留手机号是需要银行验证的，如果填错，储蓄卡会绑定不成功");
                    lin_Provinces.setVisibility(View.VISIBLE);
                    lin_OpeningBranch.setVisibility(View.VISIBLE);
                    vis_Province.setVisibility(View.VISIBLE);
                    vis_Branch.setVisibility(View.VISIBLE);
                    // A savings card hides the credit-only row holding the CVN2 and validity
                    // inputs.
                    llCredit.setVisibility(View.GONE);
                    btnSubmit.setText("完成");
                    break;
                default:
                    break;
            }
        }
        //用于银行验证，只需验证（无需再选择银行）
        if (!TextUtils.isEmpty(authens)) {
            // Pre-fills from the intent and locks the card number and bank chooser so verification
            // uses the caller's card as given.
            etBankNo.setText(cardNums);
            tvSelect.setText(bankNames);
            etPhone.setText(reservationMobiles);
            tvSelect.setTextColor(getResources().getColor(R.color.text));
            etBankNo.setFocusable(false);
            tvSelect.setEnabled(false);
            ivSelect.setEnabled(false);
            ivSelect.setVisibility(View.GONE);
            // Zero width with weight 1.21 lets tvSelect take the space left by the hidden arrow
            // icon.
            LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,1.21f);
            tvSelect.setLayoutParams(lp);//设置权重
            // Runs only in the verify flow; until it answers, or if it fails, payWays keeps the
            // value from the intent.
            initObtain();
        }
        initView();
    }

    @Override
    public void initInject() {
        // Injects this activity's dependencies through the component provided by BaseActivity.
        getActivityComponent().inject(this);
    }


    @Override
    public void initView() {//标题栏按钮显示设置
        // Title bar shows only the back button; the right icon and text stay hidden.
        back.setVisibility(View.VISIBLE);
        right.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
    }

    /**
     * Looks up the pay channel for bankIds. The token is encrypted before ParamHelper builds the
     * signed request map. Error code "0" replaces payWays with the channel string, and "407" opens
     * the login screen with flag "0". Any other code is shown as a toast.
     */
    private void initObtain() {
        DialogUtil.showLoading(this,"加载中");
        HashMap<String, String> map = new HashMap<>();
        // The JSON body holds only bankId; ParamHelper merges it with the token map into the final
        // request parameters.
        JSONObject object = new JSONObject();
        try {
            object.put("bankId", bankIds);
            // The stored token is encrypted for this request, while initData passes the plain
            // stored token to the presenter.
            map.put("token", ParamHelper.encryptToken(PreferencesUtil.getString(this, "token")));
            ParamHelper.getParams(map, object);
            RetrofitHelper.getInstance().getApiService().getPayWayByBankId(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<Object>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            DialogUtil.hideLoading();
                            // showError also clears the code field.
                            showError(throwable.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<Object> response) {
                            DialogUtil.hideLoading();
                            switch (response.getErrorCode()) {
                                case "0":
                                    // On success the response data is cast to String and replaces
                                    // the intent's pay channel.
                                    payWays = (String) response.getData();
                                    break;
                                case "407":
                                    startActivity(new Intent(AddCardActivity.this, LoginActivity.class).putExtra("flag", "0"));
                                    break;
                                default:
                                    showError(response.getErrorText());
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            // If building the parameters throws, the exception is only printed and no request is
            // made.
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        // Fetches the user's identity record; the reply arrives in showData as a UserIdCardBean.
        mPresenter.getCardInfo(PreferencesUtil.getString(this, "token"), PreferencesUtil.getString(this, "userId"));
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
    public void showData(Object o) {
        // A Boolean reply updates tvCode through UIUtil and hides the loading dialog only when it
        // is true; false changes nothing.
        if (o instanceof Boolean) {
            boolean isSuccess = (Boolean) o;
            if (isSuccess) {
                UIUtil.setCodeTextView(this, tvCode);
                DialogUtil.hideLoading();
            }
        } else if (o instanceof UserIdCardBean) {
            userIdCardBean = (UserIdCardBean) o;
            String subname = userIdCardBean.getRealName();
            // Keeps the first character and replaces each remaining one with a star, e.g. a
            // three-character name "ABC" becomes "A **".
            String cardName = subname.substring(0, 1);
            String cardNameChang = subname.substring(1);
            StringBuffer cardNameNewChang = new StringBuffer();
            for (int i = 0; i < cardNameChang.length(); i++) {
                cardNameNewChang.append("*");
            }
            String realNames = cardName + " " + cardNameNewChang;
            String subno = userIdCardBean.getCardNo();
            // Shows the first six and last four digits, e.g. "123456789012345678" becomes "123456
            // **** **** 5678".
            String cardNosix = subno.substring(0, 6);
            String cardNolastfour = subno.substring(subno.length() - 4);
            tvUserName.setText(realNames);
            tvIdCard.setText(cardNosix + " **** **** " + cardNolastfour);
            // The unmasked values are kept for the requests, since the views hold only the masked
            // text.
            real = userIdCardBean.getRealName();
            idCard = userIdCardBean.getCardNo();
        } else if (o instanceof BackWeiCodeBean) {//微众银行返回参数
            DialogUtil.hideLoading();
            UIUtil.setCodeTextView(this, tvCode);
            // Stores the order fields of the payWay "2" channel for its later bind call in
            // BankCardMethod.
            backWeiCodeBean = (BackWeiCodeBean) o;
            newMerchantNo = backWeiCodeBean.getNewMerchantNo();
            newOrderNum = backWeiCodeBean.getNewOrderNum();
            oldOrderNum = backWeiCodeBean.getOldOrderNum();
            randomStr = backWeiCodeBean.getRandomStr();
        } else if (o instanceof String) {
            ToastUtil.showToast(this, o.toString());
            if (flag != null) {
                Intent intent = new Intent();
                intent.putExtra("bankName", bankName);
                intent.putExtra("bankId", bankCode);
                intent.putExtra("bankUrl", bankUrl);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                finish();
            }
        }
    }


    @Override
    public void showError(String msg) {
        ToastUtil.showToast(this, msg);
        // Every error clears the typed code, so the user must enter a code again after any failed
        // request, including a failed initObtain lookup.
        etCode.setText("");
    }

    /**
     * One click handler for the form; each branch validates in order and stops at the first
     * missing field with a toast.
     */
    @OnClick({R.id.tvSelect, R.id.ivSelect, R.id.tvSelectBank, R.id.ivSelectBank, R.id.etSearch, R.id.img_Search, R.id.tvCode,R.id.tvExample,R.id.btnSubmit, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSelect:
            case R.id.ivSelect://选择银行开户
                changeFlag = false;
                // Example: an empty branch field sends changeFlag true, and any branch text sends
                // false.
                et_Search = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(et_Search)) {
                    changeFlag = true;
                } else {
                    changeFlag = false;
                }
                startActivityForResult(new Intent(this, ChoiceBankActivity.class).putExtra("type", type).putExtra("flag", "1").putExtra("selectbank", "3").putExtra("changeFlag", changeFlag), SELECT_CARD_LIST);
                break;
            case R.id.tvSelectBank:
            case R.id.ivSelectBank://点击选择开户行所在市
                initSelectProvince();
                break;
            case R.id.etSearch:
            case R.id.img_Search://输入关键字选择开户行支行
                // Branch search needs a bank, then a card number, then a province/city, and passes
                // the bank chooser's coupletNumber to the branch chooser.
                cardNum = etBankNo.getText().toString().trim();
                tv_SelectBank = tvSelectBank.getText().toString().trim();
                if (TextUtils.isEmpty(bankName)) {
                    ToastUtil.showToast(this, "请选择开户银行");
                } else {
                    if (TextUtils.isEmpty(cardNum)) {
                        ToastUtil.showToast(this, "请填写银行卡号");
                    } else {
                        // The field still holding its prompt means no city was picked, since the
                        // wheel callback overwrites it with the address.
                        if (tv_SelectBank.equals("请选择开户行省市")) {
                            ToastUtil.showToast(this, "请选择开户省市");
                        } else {
                            startActivityForResult(new Intent(this, ChoiceBrancheActivity.class).putExtra("coupletNumber", coupletNumber), SELECT_BRANCH_LIST);
                        }
                    }
                }
                break;
            case R.id.tvExample://点击说明
                DialogUtil.showExample(this);
                break;
            case R.id.tvCode://发送验证码
                cardNum = etBankNo.getText().toString().trim();
                // In the verify flow the bank comes from the intent, so the bank check is skipped.
                if (TextUtils.isEmpty(authens) && TextUtils.isEmpty(bankName)) {   //为空说明是选择银行  不为空说明是银行验证（只需验证，信息无需改变）
                    ToastUtil.showToast(this, "请选择开户银行");
                } else {
                    if (TextUtils.isEmpty(cardNum)) {
                        ToastUtil.showToast(this, "请填写银行卡号");
                    } else {
                        // Credit path checks validity, then CVN2, then the phone; the code field
                        // is read but not required to request a code.
                        if (type.equals("1")) {//当是信用卡时才需要验证
                            cvn2 = tvCVN.getText().toString().trim();
                            timeValidity = etTime.getText().toString().trim();
                            if (TextUtils.isEmpty(timeValidity)) {
                                ToastUtil.showToast(this, "请填写银行卡有效期");
                            } else {
                                if (TextUtils.isEmpty(cvn2)) {
                                    ToastUtil.showToast(this, "请填写CVN2码");
                                } else {
                                    reservationMobile = etPhone.getText().toString().trim();
                                    code = etCode.getText().toString().trim();
                                    userId = PreferencesUtil.getString(this, "userId");
                                    token = PreferencesUtil.getString(this, "token");
                                    if (TextUtils.isEmpty(reservationMobile)) {
                                        ToastUtil.showToast(this, "请填写银行预留手机号码");
                                    } else {
                                        // showData hides this dialog when a Boolean true or a
                                        // BackWeiCodeBean arrives.
                                        DialogUtil.showLoading(this, "发送中");
                                        if(TextUtils.isEmpty(authens)){
                                            // A bank picked here uses payWay: "2" goes to
                                            // getObtainCode, whose BackWeiCodeBean reply stores
                                            // the order fields, and any other value goes to
                                            // getObtainSavingsCode. Because type is "1" inside
                                            // this branch, the card type code sent is "03".
                                            if (!payWay.equals("2")) {//判断是否为微众银行 微众其他传值有区别
                                                mPresenter.getObtainSavingsCode(userId, token,real,payWay,idCard,type,bankName,bankCode,cardNum,reservationMobile, cvn2, timeValidity, type.equals("1") ? "03" : "04", isReValidate);
                                            } else if (payWay.equals("2")) {
                                                mPresenter.getObtainCode(userId, token, real, payWay, idCard, type,bankName,bankCode, cardNum, reservationMobile, cvn2, timeValidity, type.equals("1") ? "03" : "04", isReValidate);
                                            }
                                        }else{
                                            // The verify flow sends the intent's bank name, id,
                                            // card number and channel, but the phone typed in the
                                            // form, which was pre-filled from the intent.
                                            if (!payWays.equals("2")) {//判断是否为微众银行 微众其他传值有区别
                                                mPresenter.getObtainSavingsCode(userId, token,real,payWays,idCard,type,bankNames,bankIds,cardNums,reservationMobile, cvn2, timeValidity, type.equals("1") ? "03" : "04", isReValidate);
                                            } else if (payWays.equals("2")) {
                                                mPresenter.getObtainCode(userId, token, real, payWays, idCard, type,bankNames,bankIds, cardNums, reservationMobile, cvn2, timeValidity, type.equals("1") ? "03" : "04", isReValidate);
                                            }
                                        }
                                    }
                                }
                            }
                        } else {//非信用卡
                            // Savings path checks the province/city, then that a branch was
                            // chosen, then the phone.
                            tv_SelectBank = tvSelectBank.getText().toString().trim();
                            et_Search = etSearch.getText().toString().trim();
                            cvn2 = tvCVN.getText().toString().trim();
                            timeValidity = etTime.getText().toString().trim();
                            if (tv_SelectBank.equals("请选择开户行省市")) {
                                ToastUtil.showToast(this, "请选择开户省市");
                            } else {
                                // This is the prompt text written back when a different bank is
                                // picked, so a branch must be chosen again after changing banks.
                                if (et_Search.equals("输入关键词搜索,如西湖")) {
                                    ToastUtil.showToast(this, "请输入支行搜索关键词");
                                } else {
                                    reservationMobile = etPhone.getText().toString().trim();
                                    code = etCode.getText().toString().trim();
                                    userId = PreferencesUtil.getString(this, "userId");
                                    token = PreferencesUtil.getString(this, "token");
                                    if (TextUtils.isEmpty(reservationMobile)) {
                                        ToastUtil.showToast(this, "请填写银行预留手机号码");
                                    } else {
                                        DialogUtil.showLoading(this, "发送中");
                                        // Inside this check the card type code is "04", and the
                                        // savings call takes no CVN2 or validity.
                                        if (type.equals("2")) {//储蓄卡
                                            if (TextUtils.isEmpty(authens)) {
                                                mPresenter.getObtainSavingsCode(userId, token, real, payWay, idCard, type,bankName,bankCode,cardNum, reservationMobile, type.equals("1") ? "03" : "04", isReValidate);
                                            } else {
                                                mPresenter.getObtainSavingsCode(userId, token, real, payWays, idCard, type,bankNames,bankIds,cardNums, reservationMobile, type.equals("1") ? "03" : "04", isReValidate);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.btnSubmit://完成 判断是储蓄卡还是信用卡 还是绑定
                cardNum = etBankNo.getText().toString().trim();
                // Same checks as the code request, with the SMS code also required before any bind
                // call is made.
                if (TextUtils.isEmpty(authens) && TextUtils.isEmpty(bankName)) {   //为空说明是选择银行  不为空说明是银行验证（只需验证，信息无需改变）
                    ToastUtil.showToast(this, "请选择开户银行");
                } else {
                    if (TextUtils.isEmpty(cardNum)) {
                        ToastUtil.showToast(this, "请填写银行卡号");
                    } else {
                        if (type.equals("1")) {
                            cvn2 = tvCVN.getText().toString().trim();
                            timeValidity = etTime.getText().toString().trim();
                            if (TextUtils.isEmpty(timeValidity)) {
                                ToastUtil.showToast(this, "请填写银行卡有效期");
                            } else {
                                if (TextUtils.isEmpty(cvn2)) {
                                    ToastUtil.showToast(this, "请填写CVN2码");
                                } else {
                                    reservationMobile = etPhone.getText().toString().trim();
                                    code = etCode.getText().toString().trim();
                                    userId = PreferencesUtil.getString(AddCardActivity.this, "userId");
                                    token = PreferencesUtil.getString(AddCardActivity.this, "token");
                                    if (TextUtils.isEmpty(reservationMobile)) {
                                        ToastUtil.showToast(this, "请填写银行预留手机号码");
                                    } else {
                                        if (TextUtils.isEmpty(code)) {
                                            ToastUtil.showToast(this, "请填写验证码");
                                        } else {
                                            // Records a bind-attempt analytics event before the
                                            // request is sent.
                                            UmengEventUtils.CommonClick(this,"TieOnCard");
                                            // type is "1" inside this branch, so only the credit
                                            // case runs and BankCardMethod makes the call.
                                            switch (type) {
                                                case "1"://信用卡
                                                    BankCardMethod("1");
                                                    break;
                                                case "2"://储蓄卡
                                                    mPresenter.getAddSavingBankCard(userId, token, real, provinces, citys, bankBranchName, provinceCode, cityCode, address, couplNumber, idCard, "2", bankCode, cardNum, reservationMobile, code,isReValidate);
                                                    break;
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Savings path: province/city, branch, phone and code must all be
                            // filled before binding.
                            tv_SelectBank = tvSelectBank.getText().toString().trim();
                            et_Search = etSearch.getText().toString().trim();
                            if (tv_SelectBank.equals("请选择开户行省市")) {
                                ToastUtil.showToast(this, "请选择开户省市");
                            } else {
                                if (et_Search.equals("输入关键词搜索,如西湖")) {
                                    ToastUtil.showToast(this, "请输入支行搜索关键词");
                                } else {
                                    reservationMobile = etPhone.getText().toString().trim();
                                    code = etCode.getText().toString().trim();
                                    userId = PreferencesUtil.getString(AddCardActivity.this, "userId");
                                    token = PreferencesUtil.getString(AddCardActivity.this, "token");
                                    if (TextUtils.isEmpty(reservationMobile)) {
                                        ToastUtil.showToast(this, "请填写银行预留手机号码");
                                    } else {
                                        if (TextUtils.isEmpty(code)) {
                                            ToastUtil.showToast(this, "请填写验证码");
                                        } else {
                                            UmengEventUtils.CommonClick(this,"TieOnCard");
                                            switch (type) {
                                                case "1"://信用卡
                                                    BankCardMethod("1");
                                                    break;
                                                case "2"://储蓄卡
                                                    // Binds with region and branch data, and takes the
                                                    // bank id from the chooser or from the intent
                                                    // depending on the verify flow; cardNum is read from
                                                    // the field, which the verify flow pre-fills.
                                                    mPresenter.getAddSavingBankCard(userId, token, real, provinces, citys, bankBranchName, provinceCode, cityCode, address, couplNumber, idCard, "2", TextUtils.isEmpty(authens) ? bankCode : bankIds, cardNum, reservationMobile, code,isReValidate);
                                                    break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.back:
                // Closes the screen without returning a result.
                finish();
                break;
        }
    }

    ///选择开户城市
    private void initSelectProvince() {
        // The wheel opens on the last picked province and city, or on a default pair when none was
        // picked; PRO_CITY shows only province and city wheels.
        CityConfig cityConfig = new CityConfig.Builder(this)
                .title("选择地区")
                .titleBackgroundColor("#bbbbbb")
                .textSize(18)
                .titleTextColor("#666666")
                .textColor("#000000")
                .confirTextColor("#666666")
                .cancelTextColor("#666666")
                .province(provinces == null ? "浙江" : provinces)
                .city(citys == null ? "杭州" : citys)
                .visibleItemsCount(5)
                .provinceCyclic(true)
                .cityCyclic(true)
                .showBackground(true)
                .districtCyclic(true)
                .itemPadding(8)
                .setCityInfoType(CityConfig.CityInfoType.DETAIL)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY)//只显示省市
                .build();

        CityPickerView cityPicker = new CityPickerView(cityConfig);
        cityPicker.show();
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Stores the ids and names, and builds address by joining them, e.g. "浙江" and "杭州"
                // give "浙江杭州".
                provinceCode = province.getId();
                cityCode = city.getId();
                //省份
                provinces = province.getName();
                //城市
                citys = city.getName();
                address = province.getName() + city.getName();
                tvSelectBank.setText(address);
                // Black text marks a chosen value in place of the grey prompt.
                tvSelectBank.setTextColor(Color.BLACK);

            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Opens the liveness screen; its result is handled under PAGE_INTO_LIVENESS in
     * onActivityResult.
     */
    private void getVerify() {
        Intent intent = new Intent(this, LivenessActivity.class);
        startActivityForResult(intent, PAGE_INTO_LIVENESS);
    }

    /**
     * 信用卡
     */
    private void BankCardMethod(String type) {
        // The verify flow sends intent-derived values; otherwise the chooser's bank and the typed
        // card number are used.
        if(!TextUtils.isEmpty(authens)){
            if (!payWays.equals("2")) {//非微众银行
                mPresenter.getAddBankCard(userId, token, real, payWays, idCard, type,bankNames,bankIds, cardNums, reservationMobile, cvn2, timeValidity, code, isReValidate);
            } else if (payWays.equals("2")) {//微众银行
                // The payWay "2" bind sends the four order fields stored from that channel's code
                // reply, which stay null if no code was requested through it.
                mPresenter.getAddWeiBankCard(userId, token, real, payWays, newMerchantNo, newOrderNum, oldOrderNum, randomStr, idCard, type, bankIds, cardNums, reservationMobile, cvn2, timeValidity, code, isReValidate);
            }
        }else{
            if (!payWay.equals("2")) {//非微众银行
                mPresenter.getAddBankCard(userId, token, real, payWay, idCard, type,bankName,bankCode, cardNum, reservationMobile, cvn2, timeValidity, code, isReValidate);
            } else if (payWay.equals("2")) {//微众银行
                mPresenter.getAddWeiBankCard(userId, token, real, payWay, newMerchantNo, newOrderNum, oldOrderNum, randomStr, idCard, type, bankCode, cardNum, reservationMobile, cvn2, timeValidity, code, isReValidate);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is processed, so a cancelled picker leaves every field as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {//请求码
                case SELECT_CARD_LIST://选择银行
                    // The bank chooser returns name, id, icon url, the couplet number used for
                    // branch search, and the pay channel.
                    bankName = data.getStringExtra("bankName");
                    tvSelect.setText(bankName);
                    tvSelect.setTextColor(Color.BLACK);
                    bankCode = data.getStringExtra("bankId");
                    bankUrl = data.getStringExtra("bankUrl");
                    coupletNumber = data.getStringExtra("coupletNumber");
                    payWay = data.getStringExtra("payWay");
                    //监听保存到本地的银行名称与选择的银行名称，如果一致那么不清除输入框的 若不一致，清除输入框的内容，重新输入；
                    if (!PreferencesUtil.getString(this, "changBankName").equals(bankName)) {
                        etSearch.setText("输入关键词搜索,如西湖");
                        etSearch.setTextColor(Color.parseColor("#bbbbbb"));
                    }
                    break;
                case PAGE_INTO_LIVENESS://活体识别结束
                    // Adds the form and identity values to the liveness screen's extras and
                    // forwards them to the result screen.
                    Bundle bundle = data.getExtras();
                    bundle.putString("userName", real);
                    bundle.putString("cardNo", idCard);
                    bundle.putString("userId", userId);
                    bundle.putString("token", token);
                    bundle.putString("cardType", type);
                    bundle.putString("bankName", bankName);
                    bundle.putString("bankId", bankCode);
                    bundle.putString("cardNum", cardNum);
                    bundle.putString("reservationMobile", reservationMobile);
                    bundle.putString("cvn2", cvn2);
                    bundle.putString("timeValidity", timeValidity);
                    bundle.putString("smsCode", code);
                    CardResultActivity.startActivity(AddCardActivity.this,bundle);
                    break;
                case SELECT_BRANCH_LIST://选择支行
                    // The branch chooser returns the number sent with the savings bind and the
                    // branch name shown in the search field.
                    couplNumber = data.getStringExtra("coupletNumber");
                    bankBranchName = data.getStringExtra("bankBranchName");
                    etSearch.setText(bankBranchName);
                    etSearch.setTextColor(Color.BLACK);
                    break;
            }
        }
    }
}
