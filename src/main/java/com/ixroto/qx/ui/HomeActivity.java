/*
 * Hosts the app's main screen: a bottom menu switches among three fragments kept in one container,
 * and a separate menu item starts a chain of server checks that ends in the withdrawal screen.
 * clickMenu drives tab changes. It requires a stored login token for two of the tabs, restyles the
 * menu, and hides every fragment before showing or adding the chosen one, all in a single
 * transaction. The withdrawal item runs initUpdata, then getVerification, then getStatus. Each is
 * an asynchronous request whose main-thread callback either opens a screen (login, verification,
 * add card, update, withdraw) or calls the next step. A String received over EventBus is kept in
 * mTag and can block that chain.
 */
package com.ixroto.qx.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixroto.qx.R;
import com.ixroto.qx.base.BaseSimpleActivity;
import com.ixroto.qx.domain.BankMicrounionBean;
import com.ixroto.qx.domain.HttpResponse;
import com.ixroto.qx.http.ParamHelper;
import com.ixroto.qx.http.RetrofitHelper;
import com.ixroto.qx.ui.home.AddCardActivity;
import com.ixroto.qx.ui.home.VerifyActivity;
import com.ixroto.qx.ui.home.WithDrawActivity;
import com.ixroto.qx.ui.home.model.UpdateModel;
import com.ixroto.qx.ui.mine.LoginActivity;
import com.ixroto.qx.update.UpdateUtils;
import com.ixroto.qx.utils.DialogUtil;
import com.ixroto.qx.utils.DoubleClickExitHelper;
import com.ixroto.qx.utils.PreferencesUtil;
import com.ixroto.qx.utils.SystemUtil;
import com.ixroto.qx.utils.ToastUtil;
import com.ixroto.qx.utils.UmengEventUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeActivity extends BaseSimpleActivity {
    @BindView(R.id.flContent)
    FrameLayout flContent;
    @BindView(R.id.iv_menu_home)
    ImageView ivMenuHome;
    @BindView(R.id.tv_menu_home)
    TextView tvMenuHome;
    @BindView(R.id.ll_menu_home)
    LinearLayout llMenuHome;
    @BindView(R.id.iv_menu_me)
    ImageView ivMenuMe;
    @BindView(R.id.tv_menu_me)
    TextView tvMenuMe;
    @BindView(R.id.ll_menu_me)
    LinearLayout llMenuMe;
    @BindView(R.id.iv_menu_talk)
    ImageView ivMenuTalk;
    @BindView(R.id.tv_menu_talk)
    TextView tvMenuTalk;
    @BindView(R.id.ll_menu_friend)
    LinearLayout llMenuFriend;
    @BindView(R.id.iv_menu_friend)
    ImageView ivMenuFriend;
    @BindView(R.id.tv_menu_friend)
    TextView tvMenuFriend;
    @BindView(R.id.ll_menu_k)
    LinearLayout llMenuK;


    /**
     * Set in initView and used by clickMenu, so initView has to run before the first clickMenu
     * call.
     */
    private FragmentManager fManager;
    /**
     * The three tab fragments stay null until their tab is first shown or until initView finds
     * them by tag; once set they are reused and only hidden or shown.
     */
    private HomeFragment mHomeFragment;
    private MyFragment mMyFragment;
    private FriendsFragment mFriendsFragment;
    /**
     * Created at the end of onCreate; onKeyDown hands it every back-key event.
     */
    private DoubleClickExitHelper mDoubleClickExit;
    private Context mContext;
    /**
     * Last String posted over EventBus; the value "3" makes the withdrawal item show a wait
     * message instead of starting initUpdata.
     */
    private String mTag;
    /**
     * Download link, description and numeric version are taken from the latest response with code
     * "408" and handed to UpdateUtils.
     */
    private String upatePath;
    private String description;
    private int version;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Views must be bound before clickMenu, whose setMenuStyle writes to the bound icons and
        // labels.
        ButterKnife.bind(this);
        mContext = this;
        SystemUtil.setStatusColor(this, R.color.select_bottom);
        // Pairs with the unregister in onDestroy; from here on onMessageEvents receives posted
        // Strings.
        EventBus.getDefault().register(this);
        // initView restores the fragment references before clickMenu so a recreated screen reuses
        // existing tabs. clickMenu then selects the home tab, which needs no token.
        initView();
        clickMenu(findViewById(R.id.ll_menu_home));
        initData();
        mDoubleClickExit = new DoubleClickExitHelper(this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The "flag" extra picks a tab when the running activity receives a new intent; a missing
        // flag or any value other than "home" or "my" leaves the current tab as it is.
        String flag = intent.getStringExtra("flag");
        if (flag != null){
            switch (flag){
                case "home":
                    clickMenu(findViewById(R.id.ll_menu_home));
                    break;
                case "my":
                    // Without a stored token the user is sent to login with flag "0" and the tab
                    // stays unchanged.
                    if (PreferencesUtil.getString(this,"token").isEmpty()){
                        startActivity( new Intent(this,LoginActivity.class).putExtra("flag","0"));
                    }else {
                        clickMenu(findViewById(R.id.ll_menu_me));
                        UmengEventUtils.CommonClick(this,"my");
                    }

                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void clickMenu(View v) {
        // Only the me and friend tabs need a token; with an empty stored token, login opens
        // instead of switching. Any other view id goes to the else branch.
        if (v.getId() == R.id.ll_menu_me && PreferencesUtil.getString(this,"token").isEmpty()) {
            startActivity( new Intent(HomeActivity.this,LoginActivity.class).putExtra("flag","0"));
        }else if (v.getId() == R.id.ll_menu_friend && PreferencesUtil.getString(this,"token").isEmpty()) {
            startActivity( new Intent(HomeActivity.this,LoginActivity.class).putExtra("flag","0"));
        }
        else {
            // Styling, hiding and showing happen in one transaction: every existing fragment is
            // hidden first, then setFragment shows or adds the chosen one, so that one ends
            // visible. An id matching no tab leaves all three tabs styled unselected and every
            // fragment hidden.
            FragmentTransaction trans = fManager.beginTransaction();
            setMenuStyle(v.getId());
            hideFrament(trans);
            setFragment(v.getId(), trans);
            trans.commit();
        }
    }

    /**
     * The null checks skip tabs whose fragment has not been created yet.
     */
    private void hideFrament(FragmentTransaction trans) {
        if (mHomeFragment != null) {
            trans.hide(mHomeFragment);
        }
        if (mFriendsFragment != null) {
            trans.hide(mFriendsFragment);
        }
        if (mMyFragment != null) {
            trans.hide(mMyFragment);
        }
    }

    /**
     * Each of the three tabs is set independently: the one matching resId gets the selected icon
     * and color, the others get the unselected ones. The talk icon and label are never changed
     * here.
     */
    private void setMenuStyle(int resId) {
        if (resId == R.id.ll_menu_home) {
            ivMenuHome.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.tab_home_select));
            tvMenuHome.setTextColor(ContextCompat.getColor(this, R.color.select_bottom));
        } else {
            ivMenuHome.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.tab_home_unselect));
            tvMenuHome.setTextColor(ContextCompat.getColor(this, R.color.noraml_bottom));
        }

        if (resId == R.id.ll_menu_friend) {
            ivMenuFriend.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.tab_friend_select));
            tvMenuFriend.setTextColor(ContextCompat.getColor(this, R.color.select_bottom));
        } else {
            ivMenuFriend.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.tab_friend_unselect));
            tvMenuFriend.setTextColor(ContextCompat.getColor(this, R.color.noraml_bottom));
        }

        if (resId == R.id.ll_menu_me) {
            ivMenuMe.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.tab_my_select));
            tvMenuMe.setTextColor(ContextCompat.getColor(this, R.color.select_bottom));
        } else {
            ivMenuMe.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.tab_my_unselect));
            tvMenuMe.setTextColor(ContextCompat.getColor(this, R.color.noraml_bottom));
        }
    }

    /**
     * First step of the withdrawal chain: asks the server for a version judgment. The loading
     * dialog shown here is hidden again in onError and onNext.
     */
    private void initUpdata() {
        DialogUtil.showLoading(HomeActivity.this, "加载中");
        HashMap<String, String> map = new HashMap<>();//请求数据存储
        JSONObject object = new JSONObject();
        try {
            // No business fields are sent: the map passed to ParamHelper.getParams along with an
            // empty JSON object is the one given to getjudgmentVersion.
            ParamHelper.getParams(map, object);

            RetrofitHelper.getInstance().getApiService().getjudgmentVersion(map).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<UpdateModel>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // An error only closes the dialog; the chain stops without any
                            // message.
                            DialogUtil.hideLoading();
                        }

                        @Override
                        public void onNext(HttpResponse<UpdateModel> response) {
                            DialogUtil.hideLoading();
                            // Code "0" continues to getVerification, and "408" starts an update
                            // instead of continuing. Any other code shows the server's error text
                            // and stops.
                            switch (response.getErrorCode()) {
                                case "0":
                                    getVerification();
                                    break;
                                case "408":
                                    upatePath = response.getData().getDownloadLink();
                                    description = response.getData().getDescription();
                                    String latestVersion = response.getData().getLatestVersion(); // 获取版本号，形如 1.1.0
                                    // Dots are removed and the rest is parsed as an int: for
                                    // example "1.1.0" becomes "110" and then 110, which
                                    // UpdateUtils receives as the version.
                                    version = Integer.parseInt(latestVersion.replace(".", ""));
                                    try {
                                        UpdateUtils manager = new UpdateUtils(version, upatePath, description, HomeActivity.this);
                                        manager.checkUpdate();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                default:
                                    ToastUtil.showToast(getBaseContext(), response.getErrorText());
                                    break;
                            }
                        }

                    });

        } catch (Exception e) {
        }
    }

    /**
     * Creates a tab fragment on first use under the tag that initView looks up (home, friend, my);
     * otherwise it shows the existing one. An unknown id adds and shows nothing.
     */
    private void setFragment(int resId, FragmentTransaction trans) {
        switch (resId) {
            case R.id.ll_menu_home:
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                    trans.add(R.id.flContent, mHomeFragment, "home");
                } else {
                    trans.show(mHomeFragment);
                }
                break;
            case R.id.ll_menu_friend:
                // The friend and me tabs record a click through UmengEventUtils each time they are
                // selected; home does not.
                UmengEventUtils.CommonClick(this, "friend");
                if (mFriendsFragment == null) {
                    mFriendsFragment = new FriendsFragment();
                    trans.add(R.id.flContent, mFriendsFragment, "friend");
                } else {
                    trans.show(mFriendsFragment);
                }
                break;
            case R.id.ll_menu_me:
                UmengEventUtils.CommonClick(this, "my");
                if (mMyFragment == null) {
                    mMyFragment = new MyFragment();
                    trans.add(R.id.flContent, mMyFragment, "my");
                } else {
                    trans.show(mMyFragment);
                }

                break;
        }


    }

    @Override
    public void initView() {
        fManager = getSupportFragmentManager();
        // A recreated screen gets its tabs back from the fragment manager; they are hidden and
        // shown again rather than added a second time.
        mHomeFragment = (HomeFragment) fManager.findFragmentByTag("home");
        mFriendsFragment = (FriendsFragment) fManager.findFragmentByTag("friend");
        mMyFragment = (MyFragment) fManager.findFragmentByTag("my");
    }

    /**
     * Delivered on the main thread, the same thread the click listener reads mTag on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvents(String flag) {
        mTag = flag;
    }

    @Override
    public void initData() {
        // Listener for the withdrawal item: mTag "3" stops it with a toast, while any other value,
        // null included, starts initUpdata.
        llMenuK.setOnClickListener(view -> {
            UmengEventUtils.CommonClick(this, "Receivables");
            if (!TextUtils.isEmpty(mTag)&&mTag.equals("3")){
                ToastUtil.showToast(this,"后台更新中,请稍后...");
            }else{
                initUpdata();
            }
        });
    }
    /**
     * Second step: needs a stored userId. Without one it shows a login prompt and opens login
     * without a flag extra. Otherwise it asks the server for the user's status, with the userId in
     * the JSON body and the encrypted token in the map.
     */
    private void getVerification() {

        String userId = PreferencesUtil.getString(this, "userId");
        String token = PreferencesUtil.getString(this, "token");
        if (userId.isEmpty()) {
            ToastUtil.showToast(this, "请先登录");
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            try {
                HashMap<String, String> map = new HashMap<>();
                JSONObject object = new JSONObject();
                object.put("userId", userId);

                // The token is put into the map in encrypted form before getParams is called, the
                // same order getStatus follows.
                map.put("token", ParamHelper.encryptToken(token));
                ParamHelper.getParams(map, object);
                RetrofitHelper.getInstance().getApiService().getUserStatus(map).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<HttpResponse<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A network failure shows the throwable's message and stops the chain; no
                        // loading dialog is open at this point because initUpdata already hid it.
                        ToastUtil.showToast(HomeActivity.this, throwable.getMessage());
                    }

                    @Override
                    public void onNext(HttpResponse<String> response) {
                        switch (response.getErrorCode()) {
                            case "0":
                                // Data "1" opens VerifyActivity and "2" opens AddCardActivity with
                                // type "2". Any other value goes on to getStatus with the same
                                // userId and token.
                                switch (response.getData()) {
                                    case "1":
                                        ToastUtil.showToast(HomeActivity.this, "请先身份认证");
                                        startActivity(new Intent(HomeActivity.this, VerifyActivity.class));
                                        break;
                                    case "2":
                                        ToastUtil.showToast(HomeActivity.this, "请先绑定储蓄卡");
                                        startActivity(new Intent(HomeActivity.this, AddCardActivity.class).putExtra("type", "2"));
                                        break;
                                    default:
                                        getStatus(userId, token);
                                        break;
                                }
                                break;
                            // Code "407" sends the user to login, here and in getStatus alike.
                            case "407":
                                startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                                break;
                            default:
                                ToastUtil.showToast(HomeActivity.this, response.getErrorText());
                                break;
                        }

                    }
                });

            } catch (JSONException e) {

                e.printStackTrace();

            }
        }


    }

    /**
     * Final step: lists the user's cards of all types for the stored channelWay. It opens
     * WithDrawActivity only when a card of type 2 exists; every other outcome leads to adding a
     * card, login or an error toast.
     */
    private void getStatus(String userId, String token) {
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("payWay",PreferencesUtil.getString(this,"channelWay"));
            jsonObject.put("cardType","3");//2储蓄卡，1信用卡，3全部
            hashMap.put("token", ParamHelper.encryptToken(token));
            ParamHelper.getParams(hashMap, jsonObject);
            RetrofitHelper.getInstance().getApiService().getUserBankList(hashMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<BankMicrounionBean>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {

                            ToastUtil.showToast(HomeActivity.this, throwable.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<BankMicrounionBean> response) {
                            switch (response.getErrorCode()) {
                                case "0":
                                    BankMicrounionBean.ListBean cardBean = null;    //储蓄卡
                                    BankMicrounionBean.ListBean pkgBean = null;     //信用卡
                                    // An empty list goes straight to adding a card, the same
                                    // result as a list with no type-2 card below.
                                    if (response.getData().getList().isEmpty()) {
                                        ToastUtil.showToast(HomeActivity.this, "请先绑定储蓄卡");
                                        startActivity(new Intent(HomeActivity.this, AddCardActivity.class).putExtra("type", "2"));

                                    } else {
                                        List<BankMicrounionBean.ListBean> list = response.getData().getList();
                                        // Takes the first type-2 card, and only if one was found,
                                        // the first type-1 card. That card may stay null and is
                                        // still put as the pkgBean extra. For example, types [1,
                                        // 2, 2] give cardBean the second entry and pkgBean the
                                        // first.
                                        for (BankMicrounionBean.ListBean b : list) {
                                            if (b.getCardType() == 2) {
                                                cardBean = b;
                                                break;
                                            }
                                        }
                                        if (cardBean != null) {
                                            for (BankMicrounionBean.ListBean b : list) {
                                                if (b.getCardType() == 1) {
                                                    pkgBean = b;
                                                    break;
                                                }
                                            }
                                            startActivity(new Intent(HomeActivity.this, WithDrawActivity.class).putExtra("cardBean", cardBean).putExtra("pkgBean", pkgBean));
                                        } else {
                                            ToastUtil.showToast(HomeActivity.this, "请先绑定储蓄卡");
                                            startActivity(new Intent(HomeActivity.this, AddCardActivity.class).putExtra("type", "2"));
                                        }
                                    }
                                    break;
                                case "407":
                                    startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                                    break;
                                default:
                                    ToastUtil.showToast(HomeActivity.this, response.getErrorText());
                                    break;
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handed entirely to DoubleClickExitHelper, whose return value decides
        // whether the event is consumed; other keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return mDoubleClickExit.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
