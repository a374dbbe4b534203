/*
 * Shows one of two pages, chosen by the argument string passed to newInstance: "0" builds a home
 * page with a server-fed scrolling marquee and shortcut buttons, and "1" builds an account page
 * with the masked phone, the username and links. The withdraw button on the home page runs a chain
 * of calls: it checks the stored userId, asks the server for the user status, then fetches the
 * card list in getStatus. From there it opens the withdraw screen or sends the user to
 * verification, card adding or login. Network calls run on the io scheduler and report on the main
 * thread. The account page's phone and name views are kept in fields so onResume can refresh them
 * from the stored preferences.
 */
package com.ixroto.qx.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.ixroto.qx.R;
import com.ixroto.qx.domain.BankMicrounionBean;
import com.ixroto.qx.domain.HttpResponse;
import com.ixroto.qx.domain.MarqueeBean;
import com.ixroto.qx.http.ParamHelper;
import com.ixroto.qx.http.RetrofitHelper;
import com.ixroto.qx.ui.auth.VerifyResultActivity;
import com.ixroto.qx.ui.dev.RepayActivity;
import com.ixroto.qx.ui.home.AddCardActivity;
import com.ixroto.qx.ui.home.CardPackageActivity;
import com.ixroto.qx.ui.home.TradeRecordActivity;
import com.ixroto.qx.ui.home.VerifyActivity;
import com.ixroto.qx.ui.home.WithDrawActivity;
import com.ixroto.qx.ui.mine.AboutActivity;
import com.ixroto.qx.ui.mine.LoginActivity;
import com.ixroto.qx.ui.mine.PersonInfoActivity;
import com.ixroto.qx.ui.mine.SettingActivity;
import com.ixroto.qx.utils.DialogUtil;
import com.ixroto.qx.utils.PreferencesUtil;
import com.ixroto.qx.utils.ToastUtil;
import com.oushangfeng.marqueelayout.MarqueeLayout;
import com.oushangfeng.marqueelayout.MarqueeLayoutAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Create instances through newInstance: onCreateView switches on the stored argument, so an
 * instance without one has no page to build.
 */
public class UIFragment extends Fragment {
    /**
     * Key under which newInstance stores the page selector and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Request code checked in onActivityResult; only a result with this code and RESULT_OK is
     * forwarded to VerifyResultActivity.
     */
    private static final int PAGE_INTO_LIVENESS = 100;
    /**
     * Page selector: "0" inflates the home page and "1" the account page; any other value inflates
     * nothing and onCreateView returns null.
     */
    private String mParam1;
    private MarqueeLayout marqueeLayout;
    private TextView phone;
    private TextView name;
    /**
     * Marquee texts, one per MarqueeBean detail in server order; recreated on each initHome so a
     * rebuilt view starts empty.
     */
    private ArrayList<String> mSrcList;
    /**
     * Root view of whichever page was inflated, returned by onCreateView.
     */
    private View mView;

    @Override
    public void onResume() {
        super.onResume();
        // phone and name are only assigned in initMy, so this check limits the refresh to the "my"
        // page. It re-reads the stored phone and username each time the page returns to the
        // foreground, for example after PersonInfoActivity closes. After a log out no phone is
        // stored: the page, hidden by then, keeps its text.
        if (phone != null && name != null && !PreferencesUtil.getString(getContext(), "phone").isEmpty()) {
            getTelDataView();
        }
    }

    public static UIFragment newInstance(String param1) {
        // Keeping the value in the arguments Bundle lets it survive when the system recreates the
        // fragment, since onCreate reads it from there again.
        UIFragment fragment = new UIFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The page is fixed per instance: the same argument always inflates the same layout and
        // runs the same init method.
        switch (mParam1) {
            case "0":
                mView = inflater.inflate(R.layout.fragment_home_ui, container, false);
                initHome(mView);
                break;
            case "1":
                mView = inflater.inflate(R.layout.fragment_my_ui, container, false);
                initMy(mView);
                break;
        }

        return mView;
    }


    /**
     * Masks the middle of the stored phone by keeping the first three and the last four
     * characters, so 13812345678 is shown as 138****5678. A phone too short to mask, such as none
     * stored, leaves the phone text as it is.
     */
    private void getTelDataView() {
        String subNumber = PreferencesUtil.getString(getContext(), "phone");
        // The length check guards both substring calls; with exactly 7 characters, such as
        // 1234567, the two parts are 123 and 4567, so it shows as 123****4567.
        if (subNumber.length() >= 7) {
            String telNumber = subNumber.substring(0, 3);
            String telNumberlastfour = subNumber
                    .substring(subNumber.length() - 4);
            phone.setText(telNumber + "****"
                    + telNumberlastfour);
        }
        // The username is written even when the phone is too short to mask.
        name.setText(PreferencesUtil.getString(getContext(), "username"));
    }

    private void initMy(View mView) {
        TextView view = (TextView) mView.findViewById(R.id.tvInvite);
        TextView setting = (TextView) mView.findViewById(R.id.tvSetting);
        // Assigning these two fields is what makes onResume refresh this page; on the home page
        // they stay null.
        phone = (TextView) mView.findViewById(R.id.tvPhone);
        name = (TextView) mView.findViewById(R.id.tvName);
        // First fill of the phone and name text, before any onResume has run.
        getTelDataView();
        TextView verify = (TextView) mView.findViewById(R.id.tvVerify);
        // Each of these entries opens its activity with no extras.
        verify.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), VerifyActivity.class));
        });
        TextView cardPk = (TextView) mView.findViewById(R.id.tvPackage);
        cardPk.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), CardPackageActivity.class));
        });
        TextView record = (TextView) mView.findViewById(R.id.tvRecord);
        record.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), TradeRecordActivity.class));
        });
        RelativeLayout info = (RelativeLayout) mView.findViewById(R.id.rlHead);
        info.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), PersonInfoActivity.class));
        });
        setting.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), SettingActivity.class));
        });
    }

    private void initHome(View mView) {
        // Only the home page creates the list, and the marquee callback adds to it.
        mSrcList = new ArrayList<>();
        marqueeLayout = (MarqueeLayout) mView.findViewById(R.id.marquee);
        // The loading dialog is hidden in both onError and onNext; onCompleted does nothing.
        DialogUtil.showLoading(getContext(), "加载中");
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            // The JSON object stays empty here: unlike the withdraw requests, no userId or token
            // is put into it or into the map before getParams.
            ParamHelper.getParams(map, object);
            // The request runs on an io thread, while the callbacks, which touch the dialog, toast
            // and marquee views, run on the main thread.
            RetrofitHelper.getInstance().getApiService().getMarquee(map)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<List<MarqueeBean>>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            DialogUtil.hideLoading();
                        }

                        @Override
                        public void onNext(HttpResponse<List<MarqueeBean>>listHttpResponse) {
                            DialogUtil.hideLoading();
                            XLog.d(listHttpResponse.toString());
                            // Error code "0" marks success; any other code shows the server's
                            // error text and leaves the marquee without an adapter.
                            if ("0".equals(listHttpResponse.getErrorCode())) {
                                for (MarqueeBean marqueeBean : listHttpResponse.getData()) {
                                    mSrcList.add(marqueeBean.getDetail());
                                }
                                // Each string is rendered into item_simple_text, whose root view
                                // initView casts straight to TextView.
                                marqueeLayout.setAdapter(new MarqueeLayoutAdapter<String>(mSrcList) {
                                    @Override
                                    protected int getItemLayoutId() {
                                        return R.layout.item_simple_text;
                                    }

                                    @Override
                                    protected void initView(View view, int position, String item) {
                                        ((TextView) view).setText(item);
                                    }

                                });
                                // Scrolling starts only after the adapter holds the complete list.
                                marqueeLayout.start();
                            } else {
                                ToastUtil.showToast(getContext(),listHttpResponse.getErrorText());
                            }
                        }
                    });
        } catch (Exception e) {
        }
        RelativeLayout about = (RelativeLayout) mView.findViewById(R.id.rlAbout);
        about.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), AboutActivity.class));
        });
        TextView huankuan = (TextView) mView.findViewById(R.id.tvRefund);
        huankuan.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), RepayActivity.class));
        });
        TextView tixian = (TextView) mView.findViewById(R.id.tvWithdraw);
        tixian.setOnClickListener(v -> {

            // An empty userId is taken to mean no one is logged in, so the user is sent to
            // LoginActivity and no request is made.
            String userId = PreferencesUtil.getString(getContext(), "userId");
            String token = PreferencesUtil.getString(getContext(), "token");
            if (userId.isEmpty()) {
                ToastUtil.showToast(getContext(), "请先登录");
                startActivity(new Intent(getContext(), LoginActivity.class));
            } else {
                try {
                    HashMap<String, String> map1 = new HashMap<>();
                    JSONObject object1 = new JSONObject();
                    // userId goes into the JSON body, while the token is encrypted and put into
                    // the map under "token" before getParams merges the two.
                    object1.put("userId", userId);
                    map1.put("token", ParamHelper.encryptToken(token));
                    ParamHelper.getParams(map1, object1);
                    RetrofitHelper.getInstance().getApiService().getUserStatus(map1)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<HttpResponse<String>>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    ToastUtil.showToast(getContext(), throwable.getMessage());
                                }

                                @Override
                                public void onNext(HttpResponse<String> response) {
                                    // An answer that arrives after the page left its activity
                                    // is dropped.
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    // Only error code "0" looks at the data: "1" means identity
                                    // verification is missing, "2" means no savings card is bound,
                                    // and any other value, such as "3", moves on to the card check
                                    // in getStatus.
                                    switch (response.getErrorCode()) {
                                        case "0":
                                            switch (response.getData()) {
                                                case "1":
                                                    ToastUtil.showToast(getContext(), "请先身份认证");
                                                    startActivity(new Intent(getContext(), VerifyActivity.class));
                                                    break;
                                                case "2":
                                                    ToastUtil.showToast(getContext(), "请先绑定储蓄卡");
                                                    startActivity(new Intent(getContext(), AddCardActivity.class).putExtra("type", "2"));
                                                    break;
                                                default:
                                                    getStatus(userId, token);
                                                    break;
                                            }
                                            break;
                                        // Code "407" sends the user to log in, started through the
                                        // activity, which the null check above has confirmed.
                                        case "407":
                                            getActivity().startActivity(new Intent(getContext(), LoginActivity.class));
                                            break;
                                        default:
                                            ToastUtil.showToast(getContext(), response.getErrorText());
                                            break;
                                    }
                                }
                            });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches every card the user holds and picks the first card of type 2 as the debit card and
     * the first of type 1 as the credit card. For the list [type 1, type 2, type 2] the debit card
     * is the second entry and the credit card the first. WithDrawActivity opens only when a debit
     * card exists; otherwise AddCardActivity opens with type "2".
     */
    private void getStatus(String userId, String token) {
        try {
            // 查询卡包
            HashMap<String, String> hashMap = new HashMap<>();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            // The pay way comes from the stored "channelWay" preference and goes into the request
            // with the user id.
            jsonObject.put("payWay", PreferencesUtil.getString(getActivity(), "channelWay"));
            jsonObject.put("cardType", "3");// 3:所有卡
            // Same token encryption and parameter merge as the user status request.
            hashMap.put("token", ParamHelper.encryptToken(token));
            ParamHelper.getParams(hashMap, jsonObject);
            RetrofitHelper.getInstance().getApiService().getUserBankList(hashMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<BankMicrounionBean>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            ToastUtil.showToast(getContext(), throwable.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<BankMicrounionBean> response) {
                            if (getActivity() == null) {
                                return;
                            }
                            switch (response.getErrorCode()) {
                                case "0":
                                    // Both start as null, so a missing credit card reaches
                                    // WithDrawActivity as a null "pkgBean" extra.
                                    BankMicrounionBean.ListBean debitBean = null;
                                    BankMicrounionBean.ListBean creditBean = null;
                                    // An empty card list skips the search and goes straight to
                                    // adding a card.
                                    if (response.getData().getList().isEmpty()) {
                                        startActivity(new Intent(getContext(), AddCardActivity.class).putExtra("type", "2"));
                                    } else {
                                        List<BankMicrounionBean.ListBean> data = response.getData().getList();
                                        for (BankMicrounionBean.ListBean cardPkgBean : data) {
                                            if (cardPkgBean.getCardType() == 2) {
                                                debitBean = cardPkgBean;
                                                break;
                                            }
                                        }
                                        if (debitBean != null) {
                                            // The credit card search runs only once a debit card
                                            // is found; a list of only type 1 cards still leads to
                                            // AddCardActivity.
                                            for (BankMicrounionBean.ListBean pkgBean : data) {
                                                if (pkgBean.getCardType() == 1) {
                                                    creditBean = pkgBean;
                                                    break;
                                                }
                                            }
                                            // Passing the beans with putExtra requires ListBean to
                                            // be Serializable or Parcelable; the receiving screen
                                            // reads them under "cardBean" and "pkgBean".
                                            startActivity(new Intent(getContext(), WithDrawActivity.class).putExtra("cardBean", debitBean).putExtra("pkgBean", creditBean));
                                        } else {
                                            startActivity(new Intent(getContext(), AddCardActivity.class).putExtra("type", "2"));
                                        }
                                    }
                                    break;
                                // Same login redirect as in the user status check.
                                case "407":
                                    getActivity().startActivity(new Intent(getContext(), LoginActivity.class));
                                    break;
                                default:
                                    ToastUtil.showToast(getContext(), response.getErrorText());
                                    break;
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match before the extras of the returned Intent
        // are read.
        if (requestCode == PAGE_INTO_LIVENESS && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            // The whole extras Bundle is handed over unchanged to VerifyResultActivity.
            VerifyResultActivity.startActivity(getActivity(), bundle);
        }
    }

}
