/*
 * Home screen fragment. It inflates its layout once and caches it. It then fills a banner carousel
 * and a sectioned list from the presenter's index data, which arrives in showData, and a marquee
 * that it requests directly through Retrofit. It fades the title bar in as the page scrolls past
 * the banner. Tapping the money entry starts a chain of requests: a version check, then the user
 * status, then the bank card list, after which the withdrawal screen opens. State shared across
 * these paths includes the lists rebuilt by initData, the banner height measured after the first
 * layout, and the last String posted on EventBus, which can block the money entry.
 */
package com.ixroto.qx.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixroto.qx.R;
import com.ixroto.qx.adapter.SectionAdapter;
import com.ixroto.qx.base.BaseFragment;
import com.ixroto.qx.common.Constants;
import com.ixroto.qx.common.Constent;
import com.ixroto.qx.common.MessageEvent;
import com.ixroto.qx.domain.BankMicrounionBean;
import com.ixroto.qx.domain.HttpResponse;
import com.ixroto.qx.domain.MarqueeBean;
import com.ixroto.qx.http.ParamHelper;
import com.ixroto.qx.http.RetrofitHelper;
import com.ixroto.qx.ui.auth.VerifyResultActivity;
import com.ixroto.qx.ui.dev.WebViewActivity;
import com.ixroto.qx.ui.home.AddCardActivity;
import com.ixroto.qx.ui.home.CardPackageActivity;
import com.ixroto.qx.ui.home.StagingCalculationActivity;
import com.ixroto.qx.ui.home.VerifyActivity;
import com.ixroto.qx.ui.home.WithDrawActivity;
import com.ixroto.qx.ui.home.contract.HomeContract;
import com.ixroto.qx.ui.home.model.BannerInfoBean;
import com.ixroto.qx.ui.home.model.HomeListBean;
import com.ixroto.qx.ui.home.model.UpdateModel;
import com.ixroto.qx.ui.home.presenter.HomePresenter;
import com.ixroto.qx.ui.mine.LoginActivity;
import com.ixroto.qx.update.UpdateUtils;
import com.ixroto.qx.utils.DialogUtil;
import com.ixroto.qx.utils.PreferencesUtil;
import com.ixroto.qx.utils.SharedPreferencesUtils;
import com.ixroto.qx.utils.ToastUtil;
import com.ixroto.qx.utils.UmengEventUtils;
import com.ixroto.qx.widget.FullyLinearLayoutManager;
import com.ixroto.qx.widget.ScrollInterceptScrollView;
import com.oushangfeng.marqueelayout.MarqueeLayout;
import com.oushangfeng.marqueelayout.MarqueeLayoutAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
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

/**
 * Acts as the presenter's view through HomeContract.View and listens to its own scroll view's
 * scroll changes. mPresenter is used by initData and initView, so injection and view binding must
 * both be done before onResume runs.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements ScrollInterceptScrollView.onScrollChangedListener, HomeContract.View {
    private static final String ARG_PARAM1 = "param1";
    private String mParam1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lin_Parent)
    RelativeLayout mParentView;
    @BindView(R.id.banners)
    MZBannerView mMZBanner;
    @BindView(R.id.tvNew)
    TextView tvNew;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.sm_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.marquee)
    MarqueeLayout marquee;
    private SectionAdapter adapter;
    @BindView(R.id.tvAbout)
    TextView tvAbout;
    @BindView(R.id.rlAbout)
    RelativeLayout rlAbout;
    @BindView(R.id.linMoney)
    LinearLayout linMoney;
    @BindView(R.id.linCalculator)
    LinearLayout linCalculator;
    @BindView(R.id.linCard)
    LinearLayout linCard;
    @BindView(R.id.linAuthentd)
    LinearLayout linAuthentd;
    @BindView(R.id.scrollview)
    ScrollInterceptScrollView mScrollview;
    @BindView(R.id.linMarquee)
    LinearLayout mLinMarquee;
    @BindView(R.id.rlStrategy)
    RelativeLayout rlStrategy;
    @BindView(R.id.linOperation)
    LinearLayout linOperation;
    @BindView(R.id.ivAbout)
    ImageView ivAbout;
    @BindView(R.id.ivNew)
    ImageView ivNew;
    @BindView(R.id.relaVerify)
    RelativeLayout relaVerify;
    @BindView(R.id.tvVerify)
    TextView tvVerify;
    /**
     * Read from SharedPreferencesUtils on every initView call; only the value "1" shows the verify
     * prompt row.
     */
    private String verifiedStatus;
    /**
     * Request code checked in onActivityResult; only a RESULT_OK result with this code is
     * forwarded to VerifyResultActivity.
     */
    private static final int PAGE_INTO_LIVENESS = 100;

    /**
     * Holds the banner type of the group currently being processed in showData; after the loop it
     * keeps the last group's type.
     */
    private String type;
    /**
     * Set to true by pull-to-refresh. It decides whether a String result in showData ends the
     * refresh or the load-more animation.
     */
    private boolean isRefresh;
    private View mView;
    /**
     * Carousel pages, filled only from groups of type "1". A new list is made on each initData
     * call, so pages are not appended across resumes.
     */
    private ArrayList<BannerInfoBean> mImagerList;
    /**
     * Flat list fed to SectionAdapter, with each group's title entry followed by its item entries.
     * Click positions index directly into it.
     */
    private ArrayList<HomeListBean> mList;
    /**
     * Raw groups as delivered to showData by the presenter.
     */
    private ArrayList<HomeListBean> mBannerInfoBeen;
    /**
     * Marquee texts, recreated on every initHome call and cleared before each refill.
     */
    private ArrayList<String> mSrcList;
    /**
     * Banner height in pixels, measured once after the first layout. It stays 0 until then, so the
     * title fade band is empty before measurement.
     */
    private int height;
    /**
     * Last String posted on EventBus; the money entry refuses to start when it equals "3".
     */
    private String mTag;
    /**
     * Download link, description and numeric version from a "408" version-check reply, handed to
     * UpdateUtils.
     */
    private String upatePath;
    private String description;
    private int version;


    /**
     * Stores the argument in the fragment's arguments Bundle so onCreate can read it back,
     * including after the system recreates the fragment.
     */
    public static HomeFragment newInstance(String param1) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Receives every String posted to the default EventBus on the main thread. It only records the
     * value; the money click handler reads it later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvents(String flag) {
        mTag = flag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    /**
     * Scrolls the page back to the top when a MessageEvent carries "top". equals is called on the
     * message, so it must not be null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMentEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("top")) {
            mScrollview.scrollTo(0, 0);
        }
    }

    /**
     * Requests injection of this fragment from the component supplied by BaseFragment.
     */
    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached. Binding, EventBus registration and the scroll and layout
        // listeners are therefore set up only the first time, and later calls return the same
        // view. The registration lasts until onDestroy.
        if (mView == null) {
            // Inflated without a parent, and the result is kept in mView. The guard above keeps
            // the bind and EventBus register calls from running a second time.
            mView = inflater.inflate(R.layout.fragment_my_home, null);
            ButterKnife.bind(this, mView);
            EventBus.getDefault().register(this);
            // initView and initHome also run again in onResume, so the first resume repeats these
            // requests right after creation.
            initView();
            initHome();
            PushAgent.getInstance(getActivity()).onAppStart();
            mScrollview.addOnScrollChangedListener(this);
            // The banner has no height until layout has run, so the height is read in a one-shot
            // global layout callback. The title color is then re-applied for whatever scroll
            // position already exists.
            mParentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener is removed first, so later layout passes do not re-measure or
                    // re-trigger onScrollChanged.
                    mParentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    //获取到ＨＥＡＤ的高度；
                    height = mMZBanner.getHeight();
                    //再一次初始化；
                    onScrollChanged(mScrollview.getScrollY());
                }
            });
        }
        return mView;
    }

    /**
     * Replaces the three lists with empty ones before asking the presenter for index banners, so
     * each resume rebuilds the carousel and sections from scratch. The result arrives in showData.
     */
    @Override
    public void initData() {
        mImagerList = new ArrayList<>();
        mBannerInfoBeen = new ArrayList<>();
        mList = new ArrayList<>();
        mPresenter.getIndexBanner();
    }


    /**
     * The click listener uses the page position to index mImagerList, so the carousel pages and
     * that list must stay in the same order. Indicators appear only for two or more pages; for
     * example, one image hides them. This runs once per type-"1" group, and each call resets the
     * pages to the combined list so far.
     */
    private void initBanners() {
        mMZBanner.setBannerPageClickListener((view, position) ->
        {
            UmengEventUtils.CommonClick(getActivity(), "banner");
            WebViewActivity.skip(getActivity(), Constants.IMAGE_URL + mImagerList.get(position).getUrl(), mImagerList.get(position).getDetailTitle());
        });
        if (mImagerList.size() > 1) {
            mMZBanner.setIndicatorVisible(true);
            mMZBanner.setIndicatorRes(R.mipmap.ic_circular_unselect, R.mipmap.ic_circular_select);
        } else {
            mMZBanner.setIndicatorVisible(false);
        }
        mMZBanner.setPages(mImagerList, () -> new BannerViewHolder());

    }

    /**
     * Every resume re-runs view setup, the index-banner request and the marquee request, then
     * jumps back to the top. MobclickAgent.onResume pairs with the onPause call below.
     */
    @Override
    public void onResume() {
        super.onResume();
        initView();
        initData();
        initHome();
        MobclickAgent.onResume(getActivity());
        mScrollview.scrollTo(0, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }

    /**
     * Loads marquee texts. The request runs on the io scheduler and its results are delivered on
     * the main thread, so views can be touched in onNext. The loading dialog is hidden on both
     * success and error. A non-"0" error code shows the server's error text. A successful but
     * empty list hides the whole marquee row.
     */
    private void initHome() {
        mSrcList = new ArrayList<>();
        DialogUtil.showLoading(getContext(), "加载中");
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            // Builds the request parameters into map from the JSON body, which is empty for this
            // call.
            ParamHelper.getParams(map, object);
            RetrofitHelper.getInstance().getApiService().getMarquee(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<List<MarqueeBean>>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            DialogUtil.hideLoading();
                        }

                        @Override
                        public void onNext(HttpResponse<List<MarqueeBean>> listHttpResponse) {
                            DialogUtil.hideLoading();
                            if ("0".equals(listHttpResponse.getErrorCode())) {
                                if (listHttpResponse.getData().size() > 0) {
                                    // Cleared before filling so a repeated onNext does not
                                    // duplicate entries.
                                    mSrcList.clear();
                                    for (MarqueeBean marqueeBean : listHttpResponse.getData()) {
                                        mSrcList.add(marqueeBean.getDetail());
                                    }
                                    // A new adapter is built for every successful response. Each
                                    // MarqueeBean detail becomes one text row inflated from
                                    // item_simple_text.
                                    marquee.setAdapter(new MarqueeLayoutAdapter<String>(mSrcList) {
                                        @Override
                                        protected int getItemLayoutId() {
                                            return R.layout.item_simple_text;
                                        }

                                        @Override
                                        protected void initView(View view, int i, String s) {
                                            ((TextView) view).setText(s);
                                        }
                                    });
                                    marquee.start();
                                } else {
                                    // The row is only hidden here; nothing in this class makes it
                                    // visible again.
                                    mLinMarquee.setVisibility(View.GONE);
                                }

                            } else {
                                ToastUtil.showToast(getContext(), listHttpResponse.getErrorText());
                            }

                        }
                    });
        } catch (Exception e) {

        }
        // Set on every initHome call; setOnClickListener replaces the previous listener, so
        // repeated calls do not stack handlers.
        rlStrategy.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), VerifyActivity.class));

        });

    }


    /**
     * Sets up pull-to-refresh, the verify prompt and all entry click listeners, and requests the
     * YingYongBao switch. That switch's String result reaches showData and chooses between the
     * money entry and the authentication entry. Because listeners are replaced rather than added,
     * calling this from both onCreateView and onResume is harmless for clicks. equals is called on
     * verifiedStatus, so the stored value must not be null.
     */
    private void initView() {
        //下拉刷新
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // A pull only re-requests the switch value; banners and the marquee are reloaded on
        // resume, not on refresh.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            isRefresh = true;
            mPresenter.getYingYongBaoSwitch();
        });
        verifiedStatus = SharedPreferencesUtils.getString(getActivity(), "verified_status");
        if (verifiedStatus.equals("1")) {
            relaVerify.setVisibility(View.VISIBLE);
            tvVerify.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            tvVerify.getPaint().setAntiAlias(true);//抗锯齿
        } else {
            relaVerify.setVisibility(View.GONE);
        }
        mPresenter.getYingYongBaoSwitch();
        String userId = SharedPreferencesUtils.getString(getActivity(), "userId");
        if (!TextUtils.isEmpty(userId)) {
        }
        // When mTag is "3" only a toast is shown; any other value, including null or empty, starts
        // the version check in initUpdata.
        linMoney.setOnClickListener(view -> {
            UmengEventUtils.CommonClick(getActivity(), "Receivables");
            if (!TextUtils.isEmpty(mTag) && mTag.equals("3")) {
                ToastUtil.showToast(getActivity(), "后台更新中,请稍后...");
            } else {
                initUpdata();
            }

        });
        linCalculator.setOnClickListener(view -> {
            UmengEventUtils.CommonClick(getActivity(), "StagingCalculation");
            startActivity(new Intent(getActivity(), StagingCalculationActivity.class));
        });
        linCard.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), CardPackageActivity.class));
        });
        linAuthentd.setOnClickListener(view -> startActivity(new Intent(getActivity(), VerifyActivity.class)));
        linOperation.setOnClickListener(view -> WebViewActivity.skip(getActivity(), Constent.OPERATIONHELP_URL, "操作帮助"));
        tvVerify.setOnClickListener(view -> startActivity(new Intent(getActivity(), VerifyActivity.class)));

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void endProgress() {

    }

    /**
     * Dispatches on the runtime type of the presenter's result. A List carries banner groups, and
     * a String carries the switch value. Group type "1" feeds the carousel. Type "2", or any type
     * starting with "3" or "4", adds a title entry plus one entry per item to mList. Any other
     * type is skipped. For example, "31" matches the "3" prefix and builds article items with
     * title, publish date and read count; "25" is neither equal to "2" nor prefixed by "3" or "4",
     * so it is dropped.
     */
    @Override
    public void showData(Object o) {
        if (o instanceof List) {
            // Unchecked cast; the presenter must deliver an ArrayList of HomeListBean here.
            mBannerInfoBeen = (ArrayList) o;
            if (mBannerInfoBeen.size() > 0) {
                for (int i = 0; i < mBannerInfoBeen.size(); i++) {
                    type = mBannerInfoBeen.get(i).getBannerType();
                    if (type.equals("1")) {
                        // Pages accumulate across type-"1" groups, and initBanners is re-run after
                        // each one with the combined list.
                        mImagerList.addAll(mBannerInfoBeen.get(i).getBannerInfo());
                        initBanners();
                    } else if (type.equals("2") || type.substring(0, 1).equals("3") || type.substring(0, 1).equals("4")) {
                        // An entry made with the flag true and the group title comes before that
                        // group's items in the flat list.
                        mList.add(new HomeListBean(true, mBannerInfoBeen.get(i).getTitle()));
                        for (BannerInfoBean t : mBannerInfoBeen.get(i).getBannerInfo()) {
                            // The exact "2" check runs first, so "2" items keep only image, url
                            // and detail title, while "4"-prefixed items also carry the remark.
                            if (type.equals("2")) {
                                mList.add(new HomeListBean(new BannerInfoBean(t.getImgUrl(), t.getUrl(), t.getDetailTitle())));
                            } else if (type.substring(0, 1).equals("4")) {
                                mList.add(new HomeListBean(new BannerInfoBean(t.getImgUrl(), t.getRemark(), t.getUrl(), t.getDetailTitle())));
                            } else {
                                mList.add(new HomeListBean(new BannerInfoBean(t.getImgUrl(), t.getTitle(), t.getPublishDateShow(), t.getReadCount(), t.getUrl(), t.getDetailTitle())));
                            }

                        }

                    }

                }
                // Rebuilt only when at least one group arrived; an empty list leaves the previous
                // adapter in place.
                initRedata();
            }
        } else if (o instanceof String) {
            // A String result ends whichever refresh animation is running. Once isRefresh is true
            // it stays true, so later results call finishRefresh.
            if (isRefresh) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadmore();
            }
            // "1" shows the money entry and hides authentication; any other value does the
            // reverse.
            if (((String) o).equals("1")) {
                linMoney.setVisibility(View.VISIBLE);
                linAuthentd.setVisibility(View.GONE);
            } else {
                linMoney.setVisibility(View.GONE);
                linAuthentd.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Creates a fresh layout manager and adapter over mList each time. Only a footer is added and
     * no header, so adapter positions 0 to n-1 match mList indices in the click handler. Clicks on
     * the lin_rele child with an empty URL do nothing. URLs containing ".xhtm" open
     * WebViewActivity through explicit extras, including flags "4"; all others go through
     * WebViewActivity.skip.
     */
    private void initRedata() {
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        adapter = new SectionAdapter(R.layout.item_marvellous_info, R.layout.item_home_text, mList, getActivity());
        View footView = getActivity().getLayoutInflater().inflate(R.layout.item_bottom_layout, null);
        footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.addFooterView(footView);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.lin_rele) {
                UmengEventUtils.CommonClick(getActivity(), "banner");
                HomeListBean bean = mList.get(position);

                if (TextUtils.isEmpty(bean.t.getUrl())) {
                    return;
                } else {
                    if (bean.t.getUrl().contains(".xhtm")) {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("webview_url", bean.t.getUrl());
                        intent.putExtra("webview_title", bean.t.getDetailTitle());
                        intent.putExtra("flags", "4");
                        startActivity(intent);
                    } else {
                        WebViewActivity.skip(getActivity(), bean.t.getUrl(), bean.t.getDetailTitle());
                    }

                }
            }
        });
    }


    @Override
    public void showError(String msg) {
        ToastUtil.showToast(getActivity(), msg);
    }


    /**
     * Forwards the extras of a successful PAGE_INTO_LIVENESS result to VerifyResultActivity. data
     * is read without a null check, so such a result must carry an Intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PAGE_INTO_LIVENESS && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            VerifyResultActivity.startActivity(getActivity(), bundle);
        }
    }

    /**
     * Static, so it holds no reference to the fragment. createView caches the ImageView that
     * onBind later loads into. Glide loads Constants.IMAGE_URL plus the page's image path and
     * shows app_loading_pic if loading fails.
     */
    public static class BannerViewHolder implements MZViewHolder<BannerInfoBean> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, BannerInfoBean data) {
            Glide.with(context).load(Constants.IMAGE_URL + data.getImgUrl())
                    .error(R.mipmap.app_loading_pic)
                    .into(mImageView);
        }
    }

    /**
     * Three bands. At zero or above the top, the background is fully transparent. Between 1 and
     * the banner height, the background alpha grows with the scroll. Past the banner, solid colors
     * and the text "首页" are set. For example, height 400 and scrollY 100 give scale 0.25 and alpha
     * 63, since 63.75 is truncated. While height is still 0, any positive scroll falls straight
     * into the last band. The top band only resets the background, so the text color from the
     * other bands remains.
     */
    @Override
    public void onScrollChanged(int scrollY) {
        if (scrollY <= 0) {   //设置标题的背景颜色
            tvTitle.setBackgroundColor(Color.argb(0, 0x1F, 0x64, 0xF0));
        } else if (scrollY > 0 && scrollY <= height) {
            float scale = (float) scrollY / height;
            float alpha = (255 * scale);

            tvTitle.setTextColor(getResources().getColor(R.color.state_aplh));
            tvTitle.setBackgroundColor(Color.argb((int) alpha, 255, 99, 71));
        } else {    //滑动到banner下面设置普通颜色
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setBackgroundColor(getResources().getColor(R.color.select_bottom));
            tvTitle.setText("首页");
            tvTitle.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    /**
     * Version check that gates the money entry. "0" means no update is needed, and the flow
     * continues to getVerification. "408" reads the update info and hands it to UpdateUtils. Any
     * other code shows the server's error text. The loading dialog is hidden on both outcomes.
     */
    private void initUpdata() {
        DialogUtil.showLoading(getActivity(), "加载中");
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            ParamHelper.getParams(map, object);
            RetrofitHelper.getInstance().getApiService().getjudgmentVersion(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<UpdateModel>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            DialogUtil.hideLoading();
                        }

                        @Override
                        public void onNext(HttpResponse<UpdateModel> response) {
                            DialogUtil.hideLoading();
                            switch (response.getErrorCode()) {
                                case "0":
                                    getVerification();
                                    break;
                                case "408":
                                    upatePath = response.getData().getDownloadLink();
                                    description = response.getData().getDescription();
                                    String latestVersion = response.getData().getLatestVersion();
                                    // Dots are stripped before parsing, so "1.2.3" becomes 123.
                                    // Multi-digit parts merge, so "1.10.0" becomes 1100.
                                    version = Integer.parseInt(latestVersion.replace(".", ""));
                                    try {
                                        UpdateUtils manager = new UpdateUtils(version, upatePath, description, getActivity());
                                        manager.checkUpdate();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    break;
                                default:
                                    ToastUtil.showToast(getActivity(), response.getErrorText());
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * Uses PreferencesUtil rather than the SharedPreferencesUtils read in initView. An empty
     * userId sends the user to LoginActivity. Otherwise the user-status data decides the next
     * step. "1" opens VerifyActivity, "2" opens AddCardActivity with type "2", and any other value
     * continues to getStatus with the same userId and token. Error code "407" opens login, and
     * other codes show the server text.
     */
    private void getVerification() {
        String userId = PreferencesUtil.getString(getActivity(), "userId");
        String token = PreferencesUtil.getString(getActivity(), "token");
        if (userId.isEmpty()) {
            ToastUtil.showToast(getActivity(), "请先登录");
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            try {
                HashMap<String, String> map = new HashMap<>();
                JSONObject object = new JSONObject();
                object.put("userId", userId);
                // The token goes into the parameter map in encrypted form, separately from the
                // JSON body that carries userId.
                map.put("token", ParamHelper.encryptToken(token));
                ParamHelper.getParams(map, object);
                RetrofitHelper.getInstance().getApiService().getUserStatus(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<HttpResponse<String>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.showToast(getActivity(), e.getMessage());
                            }

                            @Override
                            public void onNext(HttpResponse<String> response) {
                                switch (response.getErrorCode()) {
                                    case "0":
                                        switch (response.getData()) {
                                            case "1":
                                                ToastUtil.showToast(getActivity(), "请先身份认证");
                                                startActivity(new Intent(getActivity(), VerifyActivity.class));
                                                break;
                                            case "2":
                                                ToastUtil.showToast(getActivity(), "请先绑定储蓄卡");
                                                startActivity(new Intent(getActivity(), AddCardActivity.class).putExtra("type", "2"));
                                                break;
                                            default:
                                                getStatus(userId, token);
                                                break;
                                        }
                                        break;
                                    case "407":
                                        startActivity(new Intent(getActivity(), LoginActivity.class));
                                        break;
                                    default:
                                        ToastUtil.showToast(getActivity(), response.getErrorText());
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
     * Fetches the bank card list with cardType "3" and the stored channelWay as payWay. An empty
     * list, or no card of type 2, sends the user to add a card. Otherwise the first type-2 card
     * and the first type-1 card, which may be null, go to WithDrawActivity. For example, the list
     * [type 1 A, type 2 B, type 2 C] gives cardBean B and pkgBean A.
     */
    private void getStatus(String userId, String token) {
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("payWay", PreferencesUtil.getString(getActivity(), "channelWay"));
            jsonObject.put("cardType", "3");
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
                        public void onError(Throwable e) {
                            ToastUtil.showToast(getActivity(), e.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<BankMicrounionBean> response) {
                            switch (response.getErrorCode()) {
                                case "0":

                                    // Both start as null; only cardBean is required before opening
                                    // the withdrawal screen.
                                    BankMicrounionBean.ListBean cardBean = null;
                                    BankMicrounionBean.ListBean pkgBean = null;
                                    if (response.getData().getList().isEmpty()) {
                                        ToastUtil.showToast(getActivity(), "请先绑定储蓄卡");
                                        startActivity(new Intent(getActivity(), AddCardActivity.class).putExtra("type", "2"));
                                        return;
                                    } else {
                                        List<BankMicrounionBean.ListBean> list = response.getData().getList();
                                        for (BankMicrounionBean.ListBean bean : list) {
                                            if (bean.getCardType() == 2) {
                                                cardBean = bean;
                                                break;
                                            }
                                        }
                                        if (cardBean == null) {
                                            ToastUtil.showToast(getActivity(), "请先绑定储蓄卡");
                                            startActivity(new Intent(getActivity(), AddCardActivity.class).putExtra("type", "2"));
                                            return;
                                        }
                                        for (BankMicrounionBean.ListBean bean : list) {
                                            if (bean.getCardType() == 1) {
                                                pkgBean = bean;
                                                break;
                                            }
                                        }
                                        // Passing ListBean objects as extras requires
                                        // BankMicrounionBean.ListBean to be Serializable or
                                        // Parcelable.
                                        startActivity(new Intent(getActivity(), WithDrawActivity.class).putExtra("cardBean", cardBean).putExtra("pkgBean", pkgBean));
                                    }
                                    break;
                                case "407":
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                    break;
                                default:
                                    ToastUtil.showToast(getActivity(), response.getErrorText());
                                    break;
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The view stays cached in mView, so a later onCreateView returns it without re-binding or
     * re-registering.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Matches the single register call made when the view was first created. Unregistering
        // before super ends EventBus delivery to this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
