/*
 * Shows the invite-friends reward screen. It has four counters filled from an InviteBean, a share
 * menu whose link data comes from an ExtensionBean, and a two-tab pager of InviteFriendFragment
 * lists. onCreateView builds the view once. initData then wires the tabs and pager, initView
 * requests the reward totals and attaches the click handlers, and getLinkedInfo requests the share
 * link. Both presenter replies arrive through showData, which fills the shared link fields and
 * totalRewardMoney that later share and withdrawal actions read. Withdrawals go through
 * showInviteDialog and getSaveCashAmount, which call the API service directly rather than the
 * presenter.
 */
package com.ixroto.qx.ui;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixroto.qx.R;
import com.ixroto.qx.base.BaseFragment;
import com.ixroto.qx.common.Constants;
import com.ixroto.qx.domain.HttpResponse;
import com.ixroto.qx.http.ParamHelper;
import com.ixroto.qx.http.RetrofitHelper;
import com.ixroto.qx.ui.mine.LoginActivity;
import com.ixroto.qx.ui.mine.contract.MineContract;
import com.ixroto.qx.ui.mine.model.ExtensionBean;
import com.ixroto.qx.ui.mine.model.InviteBean;
import com.ixroto.qx.ui.mine.presenter.MinePresenter;
import com.ixroto.qx.utils.DialogUtil;
import com.ixroto.qx.utils.PreferencesUtil;
import com.ixroto.qx.utils.QRCode;
import com.ixroto.qx.utils.ShareUtils;
import com.ixroto.qx.utils.SystemUtils;
import com.ixroto.qx.utils.ToastUtil;
import com.ixroto.qx.utils.UmengEventUtils;
import com.scrollablelayout.ScrollableLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the MineContract.View for the injected MinePresenter. mPresenter must already be set
 * when onCreateView runs, because getInfo and getLinkedInfo call it there.
 */
public class FriendsFragment extends BaseFragment<MinePresenter> implements MineContract.View {

    @BindView(R.id.btn_rewardGold)
    ImageView mRewardGold;
    @BindView(R.id.my_publicity)
    ImageView myPublicity;
    @BindView(R.id.tvPerson)
    TextView tvPerson;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvRepay)
    TextView tvRepay;
    @BindView(R.id.tvRepayd)
    TextView tvRepayd;
    /**
     * Reassigned by every showInviteDialog call, so the getSaveCashAmount callbacks write the
     * message to, and animate, the most recently built withdrawal dialog.
     */
    private LinearLayout lin_animator;
    private TextView tv_msg;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.scrollview)
    ScrollableLayout mScrollView;
    /**
     * Page titles indexed by pager position. The order must match mFragmetns: index 0 is the
     * cumulative reward list and index 1 is the withdrawal list.
     */
    private String[] mTitles = new String[]{"累计奖励明细", "提取奖励明细"};
    /**
     * Both tab pages, created once in initData. The adapter, the tab listener and the
     * post-withdrawal refresh of index 1 all read from this list.
     */
    private ArrayList<InviteFriendFragment> mFragmetns;
    /**
     * Cached root view. Inflation, binding and every init call happen only while this is null, so
     * a recreated view hierarchy reuses it and the requests are sent once per fragment instance.
     */
    private View mView;
    /**
     * Copied from the last InviteBean in showData and sent with each withdrawal request. It is
     * null until that reply arrives.
     */
    private String totalRewardMoney;

    /**
     * Share-link data, filled by showData from an ExtensionBean and null until then. The
     * face-invitation and copy-link actions check linkInfo first.
     */
    String linkInfo;
    String linkImage;
    String linkInfoSlogan;
    String linkInfoTest;

    private static final String ARG_PARAM1 = "param1";

    private String mParam1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them mParam1 stays null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            // Inflated without a parent, so the container's layout params are not applied. Binding
            // must come next because initData and initView use the bound views immediately.
            mView = inflater.inflate(R.layout.activity_invite_friend, null);
            ButterKnife.bind(this, mView);
            //开启推送
            PushAgent.getInstance(getActivity()).onAppStart();
            // initData has to run before initView, because the pager and tabs it sets up must
            // exist first. The two requests that follow answer through showData.
            initData();
            initView();
            getLinkedInfo();
        }
        return mView;
    }

    private void initView() {
        getInfo();
        mRewardGold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInviteDialog(getActivity());
            }
        });
        myPublicity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengEventUtils.CommonClick(getActivity(), "invite");
                DialogUtil.shareDialog(getActivity(), new DialogUtil.shareDialogCallback() {
                    @Override
                    public void faceInvitation() {
                        // The QR dialog encodes linkInfo, so this action does nothing until the
                        // link reply has arrived.
                        if (!TextUtils.isEmpty(linkInfo)) {
                            showEditDialog(getActivity());
                        }
                    }

                    @Override
                    public void copyLink() {
                        // Copies the raw link as plain text labelled "linkInfo", or reports that
                        // there is nothing to copy.
                        if (!TextUtils.isEmpty(linkInfo)) {
                            ClipboardManager myClipboard;
                            myClipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData myClip;
                            myClip = ClipData.newPlainText("linkInfo", linkInfo);
                            myClipboard.setPrimaryClip(myClip);
                            ToastUtil.showToast(getActivity(), "复制成功");
                        } else {
                            ToastUtil.showToast(getActivity(), "复制内容不能为空");
                        }
                    }

                    // All four share targets send the same link, slogan, text, image URL and
                    // fallback logo; only the SHARE_MEDIA value differs.
                    @Override
                    public void qq() {
                        ShareUtils.shareWeb(getActivity(), linkInfo, linkInfoSlogan, linkInfoTest, Constants.IMAGE_URL + linkImage, R.mipmap.logo, SHARE_MEDIA.QQ);
                    }

                    @Override
                    public void qqzone() {
                        ShareUtils.shareWeb(getActivity(), linkInfo, linkInfoSlogan, linkInfoTest, Constants.IMAGE_URL + linkImage, R.mipmap.logo, SHARE_MEDIA.QZONE);
                    }

                    @Override
                    public void wx() {
                        ShareUtils.shareWeb(getActivity(), linkInfo, linkInfoSlogan, linkInfoTest, Constants.IMAGE_URL + linkImage, R.mipmap.logo, SHARE_MEDIA.WEIXIN);
                    }

                    @Override
                    public void wxpy() {
                        ShareUtils.shareWeb(getActivity(), linkInfo, linkInfoSlogan, linkInfoTest, Constants.IMAGE_URL + linkImage, R.mipmap.logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                    }
                });
            }
        });
    }


    @Override
    public void showData(Object o) {
        // One view receives both presenter replies, so this dispatches on the runtime type and
        // ignores anything else. The values are shown as received, without formatting.
        if (o instanceof InviteBean) {
            InviteBean inviteBean = (InviteBean) o;
            totalRewardMoney = inviteBean.getTotalRewardMoney();
            tvMoney.setText(inviteBean.getAvailableAmount());
            tvRepay.setText(inviteBean.getTotalRewardMoney());
            tvRepayd.setText(inviteBean.getTotalCashAmount());
            tvPerson.setText(inviteBean.getCountInvite());
        } else if (o instanceof ExtensionBean) {
            ExtensionBean extensionBean = (ExtensionBean) o;
            linkInfo = extensionBean.getAppLingInfoUrl();
            linkImage = extensionBean.getAppLinkImage();
            linkInfoSlogan = extensionBean.getAppLinkInfoSlogan();
            linkInfoTest = extensionBean.getAppLinkInfoTest();
        }
    }


    @Override
    public void initInject() {
        // Asks the fragment component to fill the injectable members; the injector below sets
        // mPresenter.
        getFragmentComponent().inject(this);
    }


    @Override
    public void initData() {
        // Page 0 and page 1 are created with arguments "0" and "1". Page 0 is registered as the
        // scroll container first, so ScrollableLayout scrolls the first list until a tab change.
        mFragmetns = new ArrayList<>();
        mFragmetns.add(InviteFriendFragment.newInstance("0"));
        mFragmetns.add(InviteFriendFragment.newInstance("1"));
        mScrollView.getHelper().setCurrentScrollableContainer(mFragmetns.get(0));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position equals the list index, so this keeps the scroll container in
                // step with the visible page.
                mScrollView.getHelper().setCurrentScrollableContainer(mFragmetns.get(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Uses the child fragment manager because the pages are nested inside this fragment.
        final MyAdapter myAdapter = new MyAdapter(getChildFragmentManager());
        viewPager.setAdapter(myAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(myAdapter);
        SystemUtils.setIndicator(tabLayout, 40, 40);
    }

    @Override
    public void showProgress() {
        DialogUtil.showLoading(getActivity(), "加载中");
    }

    @Override
    public void endProgress() {
        DialogUtil.hideLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics sessions follow the host activity's resume and pause.
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(getActivity(), msg);
    }


    /**
     * Serves the prebuilt pages by position. The count is the list size, two after initData, and
     * getPageTitle indexes mTitles, which has the same length.
     */
    class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmetns.get(position);
        }

        @Override
        public int getCount() {
            return mFragmetns.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }


    /**
     * Builds a new withdrawal dialog on each call, sized to 80% of screen width and 31% of height.
     * On a 1080x1920 screen that is 864 x 595 px, since 595.2 is truncated. The message and
     * animation views go into fields so the request callbacks can reach them.
     */
    public void showInviteDialog(Context context) {
        View mView = LayoutInflater.from(context).inflate(R.layout.layout_invite_detailsmoney, null);
        TextView submit = (TextView) mView.findViewById(R.id.tvSubmit);
        lin_animator = (LinearLayout) mView.findViewById(R.id.lin_Animator);
        tv_msg = (TextView) mView.findViewById(R.id.tv_msg);
        TextView cancel = (TextView) mView.findViewById(R.id.tvCancel);
        EditText text = (EditText) mView.findViewById(R.id.etMoney);
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(mView);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        //按屏幕比例设置dialog的宽高
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int displayWidth = dm.widthPixels;
        int displayHeight = dm.heightPixels;
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (displayWidth * 0.8);    //宽度为屏幕80%
        p.height = (int) (displayHeight * 0.31);   //高度设置为屏幕31%
        dialog.setCanceledOnTouchOutside(true);  //点击外部Dialog消失
        dialog.getWindow().setAttributes(p);  //设置生效
        submit.setOnClickListener(view -> {
            // Only blank input is rejected here. Any other text, including non-numbers, is sent
            // untrimmed, and the reply decides the outcome.
            if (text.getText().toString().trim().isEmpty()) {
                ToastUtil.showToast(context, "输入金额不能为空");
            } else {
                getSaveCashAmount(dialog, text.getText().toString());
            }
        });
        cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }


    /**
     * Encodes linkInfo into a QR bitmap, with 265 passed as the size argument. It shows the bitmap
     * in a dialog 80% of screen width and 50% of height, which is 864 x 960 px on a 1080x1920
     * screen.
     */
    public void showEditDialog(Context context) {
        View mView = LayoutInflater.from(context).inflate(R.layout.layout_generate_orcode, null);
        ImageView qrImage = (ImageView) mView.findViewById(R.id.img_orcode);
        Bitmap bitmap = QRCode.createQRCode(linkInfo, 265);
        qrImage.setImageBitmap(bitmap);
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(mView);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        //按屏幕比例设置dialog的宽高
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int displayWidth = dm.widthPixels;
        int displayHeight = dm.heightPixels;
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (displayWidth * 0.8);    //宽度为屏幕80%
        p.height = (int) (displayHeight * 0.5);   //高度设置为屏幕50%
        dialog.setCanceledOnTouchOutside(true);  //点击外部Dialog消失
        dialog.getWindow().setAttributes(p);  //设置生效
    }


    private void getInfo() {
        // Reads userId and token at call time, so the refresh after a successful withdrawal uses
        // the session stored at that moment.
        mPresenter.getRewardCashAmount(PreferencesUtil.getString(getActivity(), "userId"), PreferencesUtil.getString(getActivity(), "token"));
    }

    private void getLinkedInfo() {
        mPresenter.getLinkedInfo(PreferencesUtil.getString(getActivity(), "userId"), PreferencesUtil.getString(getActivity(), "token"));
    }

    /**
     * Sends a withdrawal of cashAmount together with the last known totalRewardMoney.
     * ParamHelper.getParams merges the JSON body into map beside the encrypted token. The call
     * runs on the io scheduler, but its callbacks run on the main thread so they can touch views.
     */
    private void getSaveCashAmount(Dialog dialog, String cashAmount) {
        DialogUtil.showLoading(getActivity(), "加载中");
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("userId", PreferencesUtil.getString(getActivity(), "userId"));
            object.put("cashAmount", cashAmount);
            object.put("totalRewardMoney", totalRewardMoney);
            map.put("token", ParamHelper.encryptToken(PreferencesUtil.getString(getActivity(), "token")));
            ParamHelper.getParams(map, object);
            RetrofitHelper.getInstance().getApiService()
                    .getSaveCashAmount(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<String>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // On failure the dialog stays open and shows the error inside it.
                            DialogUtil.hideLoading();
                            tv_msg.setVisibility(View.VISIBLE);
                            tv_msg.setText(throwable.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<String> response) {
                            DialogUtil.hideLoading();
                            // Error codes are compared as strings: "0" means success, "407" opens
                            // login with flag "1", and any other code shows the reply's error text
                            // inside the dialog.
                            switch (response.getErrorCode()) {
                                case "0":
                                    // The reply data becomes the toast text. Closing the dialog,
                                    // reloading the withdrawal list and re-requesting the totals
                                    // bring the counters in line with the new withdrawal.
                                    ToastUtil.showToast(getActivity(), response.getData());
                                    dialog.dismiss();
                                    mFragmetns.get(1).refresh();
                                    getInfo();
                                    break;

                                case "407":
                                    // The withdrawal dialog stays open behind the login screen.
                                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("flag", "1"));
                                    break;

                                default:
                                    tv_msg.setVisibility(View.VISIBLE);
                                    tv_msg.setText(response.getErrorText());
                                    ObjectAnimator animator = SystemUtils.tada(lin_animator);
                                    // Repeat count 2 plays the shake three times in all: the first
                                    // run plus two repeats.
                                    animator.setRepeatCount(2);
                                    animator.start();
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            // Any exception while building the request is only printed, and no subscriber callback
            // runs for it.
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share API so share flows started from the menu can
        // finish.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

}
