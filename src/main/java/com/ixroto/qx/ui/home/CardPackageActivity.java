/*
 * Shows the user's bound bank cards, lets the user unbind one through a confirmation dialog, and
 * routes to card-adding or identity screens. Each onResume runs initData, which asks the presenter
 * for the card list; replies come back through showData, which either refills the list and stores
 * the card counts or, for any other object, treats it as a finished unbind and reloads. The
 * right-hand button opens a PopWinShare menu whose item clicks go to getStatus. That method
 * queries the user's status directly through Retrofit and chooses a screen from the reply and from
 * the savings-card count saved by the last list load. The list, dialog, menu and counts are fields
 * shared across these callbacks.
 */
package com.ixroto.qx.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ixroto.qx.R;
import com.ixroto.qx.adapter.CardPkgAdapter;
import com.ixroto.qx.base.BaseActivity;
import com.ixroto.qx.domain.BankMicrounionBean;
import com.ixroto.qx.domain.HttpResponse;
import com.ixroto.qx.http.ParamHelper;
import com.ixroto.qx.http.RetrofitHelper;
import com.ixroto.qx.http.v1.Contract;
import com.ixroto.qx.http.v1.Presenter;
import com.ixroto.qx.ui.mine.LoginActivity;
import com.ixroto.qx.utils.DialogUtil;
import com.ixroto.qx.utils.PreferencesUtil;
import com.ixroto.qx.utils.SystemUtil;
import com.ixroto.qx.utils.ToastUtil;
import com.ixroto.qx.utils.UmengEventUtils;
import com.ixroto.qx.widget.PopWinShare;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CardPackageActivity extends BaseActivity<Presenter> implements Contract.View {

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
    /**
     * Backing list handed to the adapter; showData clears and refills this same object, so the
     * adapter sees the new rows, and the click callbacks read rows from it by position.
     */
    private ArrayList<BankMicrounionBean.ListBean> cardPkgBeans;
    private CardPkgAdapter cardPkgAdapter;
    /**
     * Unbind confirmation; initData dismisses and clears it, so the reload that follows a
     * successful unbind also closes it.
     */
    private SweetAlertDialog dialog;
    /**
     * Add-card menu, null when it is not showing; onPause and several getStatus branches dismiss
     * it and set it back to null.
     */
    private PopWinShare popWinShare;
    /**
     * Counts arrive as strings; getStatus parses depositCardCount with Integer.parseInt to decide
     * whether a savings card is already bound.
     */
    private String creditCardCount;
    private String depositCardCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_package);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Starts with the list hidden and the empty-state text shown until showData reports rows; the
     * right button becomes an add icon.
     */
    @Override
    public void initView() {
        back.setVisibility(View.VISIBLE);
        tvTitle.setText("卡包");
        tvRight.setVisibility(View.GONE);
        right.setVisibility(View.VISIBLE);
        right.setImageResource(R.mipmap.ic_add);
        listView.setVisibility(View.GONE);
        tvNone.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // After an unbind, showData calls initData again, so this is where the open confirmation
        // dialog is closed.
        if (dialog != null) {
            dialog.dismissWithAnimation();
            dialog = null;
        }

        String userId = PreferencesUtil.getString(this, "userId");
        String token = PreferencesUtil.getString(this, "token");
        // With no stored token the login screen opens and this activity finishes; the list setup
        // below still runs.
        if (token.isEmpty()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            // The reply is delivered later to showData, which fills cardPkgBeans.
            mPresenter.getUserBankList(userId, token, "3");
        }
        // A new list and adapter are made on every call, so each resume rebinds the ListView.
        cardPkgBeans = new ArrayList<>();
        cardPkgAdapter = new CardPkgAdapter(this, cardPkgBeans);
        listView.setAdapter(cardPkgAdapter);
        // The unbind dialog uses the userId and token read in this call, and pos indexes
        // cardPkgBeans.
        cardPkgAdapter.setClickLisener(pos -> {
            //删除银行卡弹窗提示
            dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("解绑")
                    .setContentText("确定要解绑此银行卡?")
                    .setConfirmText("确定")
                    .setCancelText("取消")
                    .setCancelClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismissWithAnimation();
                    })
                    .setConfirmClickListener(sweetAlertDialog -> {
                        // Sends the row's card number, card type as a string, the stored
                        // channelWay and the row's workId; a successful reply reaches showData as
                        // a non-list object and triggers a reload.
                        mPresenter.getDelBankCard(userId, token,
                                cardPkgBeans.get(pos).getCardNum(),
                                String.valueOf(cardPkgBeans.get(pos).getCardType()),
                                PreferencesUtil.getString(this, "channelWay"),
                                cardPkgBeans.get(pos).getWorkId());
                    });
            // Tapping outside the dialog cancels it without unbinding.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        });
        //卡片认证
        cardPkgAdapter.setAuthLister(new CardPkgAdapter.onAuthentionClickLisenter() {
            @Override
            public void onAuthClick(int position) {
                startActivity(new Intent(CardPackageActivity.this, AddCardActivity.class)
                        .putExtra("type", "1")
                        .putExtra("payWay", cardPkgBeans.get(position).getPayWay())
                        .putExtra("bankId", cardPkgBeans.get(position).getBankId())
                        .putExtra("bankName", cardPkgBeans.get(position).getBankName())
                        .putExtra("cardNum", cardPkgBeans.get(position).getCardNum())
                        .putExtra("reservationMobile", cardPkgBeans.get(position).getReservationMobile())
                        .putExtra("authen", "3")
                        .putExtra("isReValidate", "1"));
            }
        });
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
        // A card-list reply saves both counts and replaces the rows; any other object is taken as
        // the unbind result.
        if (o instanceof BankMicrounionBean) {
            BankMicrounionBean list = (BankMicrounionBean) o;
            creditCardCount = list.getCreditCardCount();//信用卡数量
            depositCardCount = list.getDepositCardCount();//储蓄卡数量
            cardPkgBeans.clear();
            cardPkgBeans.addAll(list.getList());
            // Example: a reply with 2 cards shows the list and refreshes the adapter; a reply with
            // 0 cards hides the list and shows tvNone.
            if (cardPkgBeans.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                tvNone.setVisibility(View.GONE);
                cardPkgAdapter.notifyDataSetChanged();
            } else {
                listView.setVisibility(View.GONE);
                tvNone.setVisibility(View.VISIBLE);
            }
        } else {
            // initData reloads the list and also dismisses the unbind dialog.
            ToastUtil.showToast(this, "解绑成功");
            initData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume makes cards added in AddCardActivity, or after login or
        // verification, show up on return.
        initData();
        MobclickAgent.onResume(this);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @OnClick({R.id.right, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right:
                UmengEventUtils.CommonClick(this, "addCard");
                // The menu is rebuilt on each tap, replacing any previous popWinShare reference.
                showMenu();
                break;
            case R.id.back:
                this.finish();
                break;
        }
    }

    private void showMenu() {
        // Each menu item passes its view id to getStatus, which acts on tvCardOne and tvCardTwo.
        View.OnClickListener onClickListener = (View view) -> {
            getStatus(view.getId());
        };

        // Example: on a 1080×1920 screen the popup is 360 wide and 320 tall.
        int popupWidth = SystemUtil.getScreenWidth(this) / 3;//弹窗宽度为屏幕宽度的1/3
        int popupHeight = SystemUtil.getScreenHeight(this) / 6;//弹窗高度为屏幕高度的1/6
        popWinShare = new PopWinShare(this, onClickListener, popupWidth, popupHeight);
        // The x offset is negative and shifts the popup left of the button: 1080 / 4.6 ≈ 234.78,
        // cast to -234.
        popWinShare.showAsDropDown(right, (int) (-SystemUtil.getScreenWidth(this) / 4.6), 0);

        //监听焦点，是否点击到弹窗以外的区域
        popWinShare.getContentView().setOnFocusChangeListener((view, hasFocus) -> {
            // Losing focus is taken as a tap outside the popup, so the menu closes.
            if (!hasFocus) {
                popWinShare.dismiss();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing the menu here keeps it from staying open over another screen; clearing the field
        // lets the null checks in getStatus see that it is gone.
        if (popWinShare != null) {
            popWinShare.dismiss();
            popWinShare = null;
        }
        MobclickAgent.onPause(this);
    }

    /**
     * 获取认证状态
     */
    public void getStatus(int id) {
        // userId goes into the JSON body and the encrypted token into the map;
        // ParamHelper.getParams combines them before the request is sent.
        try {
            //取出本地储存的 userId,token
            String userId = PreferencesUtil.getString(this, "userId");
            String token = PreferencesUtil.getString(this, "token");
            HashMap<String, String> map = new HashMap<>();
            JSONObject object = new JSONObject();
            object.put("userId", userId);
            map.put("token", ParamHelper.encryptToken(token));//加密token
            ParamHelper.getParams(map, object);
            // Work runs on the io scheduler and results are observed on the Android main thread,
            // so the toasts, dialogs and startActivity calls below run there.
            RetrofitHelper.getInstance().getApiService().getUserStatus(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            ToastUtil.showToast(CardPackageActivity.this, throwable.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<String> response) {
                            String errorCode = response.getErrorCode();
                            String data = response.getData();
                            // "0" means the query succeeded and data carries the status; "407"
                            // opens login with flag "0"; any other code shows the server's error
                            // text.
                            switch (errorCode) {
                                case "0":
                                    switch (data) {
                                        // Status "1" means identity is not verified, so the user
                                        // is sent to VerifyActivity whichever menu item was
                                        // tapped.
                                        case "1":
                                            //尚未进行身份认证，不允许添加银行卡
                                            ToastUtil.showToast(CardPackageActivity.this, "请先进行身份认证");
                                            startActivity(new Intent(CardPackageActivity.this, VerifyActivity.class));
                                            break;
                                        case "2":
                                            // With status "2", either item opens AddCardActivity
                                            // with type "2"; tvCardOne also shows a
                                            // savings-card-first toast and closes the menu if it
                                            // is still open.
                                            switch (id) {
                                                case R.id.tvCardOne:
                                                    if (popWinShare != null) {
                                                        ToastUtil.showToast(CardPackageActivity.this, "请先绑定储蓄卡");
                                                        popWinShare.dismiss();
                                                        popWinShare = null;
                                                    }
                                                    startActivity(new Intent(CardPackageActivity.this, AddCardActivity.class).putExtra("type", "2"));
                                                    break;
                                                case R.id.tvCardTwo:
                                                    startActivity(new Intent(CardPackageActivity.this, AddCardActivity.class).putExtra("type", "2"));
                                                    break;
                                            }
                                            break;
                                        case "3":
                                            switch (id) {
                                                case R.id.tvCardOne:
                                                    // Example: depositCardCount "0" prompts for a
                                                    // savings card and opens type "2"; "1" opens type
                                                    // "1" directly.
                                                    if (Integer.parseInt(depositCardCount) == 0) {
                                                        if (popWinShare != null) {
                                                            ToastUtil.showToast(CardPackageActivity.this, "请先绑定储蓄卡");
                                                            popWinShare.dismiss();
                                                            popWinShare = null;
                                                        }
                                                        startActivity(new Intent(CardPackageActivity.this, AddCardActivity.class).putExtra("type", "2"));
                                                    } else {
                                                        startActivity(new Intent(CardPackageActivity.this, AddCardActivity.class).putExtra("type", "1"));
                                                    }
                                                    break;
                                                case R.id.tvCardTwo:
                                                    // With a savings card already bound, tvCardTwo only
                                                    // warns that one savings card is allowed; with none,
                                                    // it opens type "2".
                                                    if (Integer.parseInt(depositCardCount) > 0) {
                                                        if (popWinShare != null) {
                                                            popWinShare.dismiss();
                                                            popWinShare = null;
                                                            // The warning appears only while the menu is still
                                                            // open, because it sits inside the popWinShare null
                                                            // check.
                                                            new SweetAlertDialog(CardPackageActivity.this, SweetAlertDialog.WARNING_TYPE)
                                                                    .setTitleText("提醒")
                                                                    .setContentText("只能绑定一张储蓄卡，请先解绑")
                                                                    .setConfirmText("确定")
                                                                    .setConfirmClickListener(sweetAlertDialog -> {
                                                                        sweetAlertDialog.dismissWithAnimation();
                                                                    })
                                                                    .show();
                                                        }
                                                    } else {
                                                        startActivity(new Intent(CardPackageActivity.this, AddCardActivity.class).putExtra("type", "2"));
                                                    }
                                                    break;
                                            }
                                            break;
                                    }
                                    break;
                                case "407":
                                    startActivity(new Intent(CardPackageActivity.this, LoginActivity.class).putExtra("flag", "0"));
                                    break;
                                default:
                                    ToastUtil.showToast(CardPackageActivity.this, response.getErrorText());
                                    break;
                            }
                        }
                    });
        } catch (JSONException e) {
            // A JSONException can only come from building the JSON body, so no request is sent and
            // only the stack trace is printed.
            e.printStackTrace();
        }
    }
}
