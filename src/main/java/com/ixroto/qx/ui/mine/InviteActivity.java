/*
 * Shows a user's invite-reward totals, two tabbed lists of reward records, a withdrawal dialog and
 * a share menu for a promotion link. onCreate binds the views, wires the listeners and the pager,
 * then asks the presenter for the link. onResume asks again for the totals. The presenter answers
 * through showData, which either fills the totals or stores the link fields, and the share, copy
 * and QR actions later read those fields. A withdrawal is posted directly through RetrofitHelper:
 * success closes the dialog, refreshes the second tab and reloads the totals, and a failure shows
 * its message inside the dialog.
 */
package com.ixroto.qx.ui.mine;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixroto.qx.R;
import com.ixroto.qx.base.BaseActivity;
import com.ixroto.qx.common.Constants;
import com.ixroto.qx.domain.HttpResponse;
import com.ixroto.qx.http.ParamHelper;
import com.ixroto.qx.http.RetrofitHelper;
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
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements MineContract.View so the injected MinePresenter can push loading state, errors and
 * result beans back into this screen.
 */
public class InviteActivity extends BaseActivity<MinePresenter> implements MineContract.View {

    @BindView(R.id.back)
    ImageButton back;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.scrollview)
    ScrollableLayout mScrollView;
    @BindView(R.id.btn_rewardGold)
    ImageView mRewardGold;
    @BindView(R.id.my_publicity)
    ImageView myPublicity;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.tvMoney)
    TextView tvMoney;

    @BindView(R.id.tvPerson)
    TextView tvPerson;

    @BindView(R.id.tvRepay)
    TextView tvRepay;
    @BindView(R.id.tvRepayd)
    TextView tvRepayd;
    @BindView(R.id.tvTime)
    TextView tvTime;
    private LinearLayout lin_animator;

    /**
     * Positions 0 and 1 must line up with mTitles and with the pager pages, and position 1 is the
     * list refreshed after a withdrawal.
     */
    private ArrayList<InviteFragment> mFragmetns;
    /**
     * Its length must match mFragmetns, because getPageTitle indexes it by pager position.
     */
    private String[] mTitles = new String[]{"累计奖励明细", "提取奖励明细"};// 定义说有tab的名称数组

    /**
     * Set from InviteBean and sent back with each withdrawal request, so it is null until the
     * first reward reply arrives.
     */
    private String totalRewardMoney; //累计收益
    /**
     * These four link fields stay null until an ExtensionBean arrives; faceInvitation and copyLink
     * check linkInfo first, while the share callbacks pass the fields as they are.
     */
    String linkInfo;
    String linkImage;
    String linkInfoSlogan;
    String linkInfoTest;
    /**
     * This view and lin_animator belong to the most recently opened withdrawal dialog, because
     * showInviteDialog reassigns both each time it runs.
     */
    private TextView tv_msg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        // Views must be bound before initView attaches listeners to them, and initData must build
        // the fragment list before the adapter reads it.
        ButterKnife.bind(this);
        initView();
        initData();
        // The link is fetched once per creation, while the totals are fetched again on every
        // resume.
        getLinkedInfo();
    }

    @Override
    public void initInject() {
        // Injection is what sets mPresenter, which getInfo and getLinkedInfo read.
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
    public void showData(Object o) {
        // The presenter sends both kinds of reply through this one method, so the bean type picks
        // the branch, and any other object is ignored.
        if (o instanceof InviteBean) {
            InviteBean inviteBean = (InviteBean) o;
            // Kept in a field because the withdrawal request sends this total back to the server.
            totalRewardMoney = inviteBean.getTotalRewardMoney();
            tvMoney.setText(inviteBean.getAvailableAmount()); //可提现额
            tvRepay.setText(inviteBean.getTotalRewardMoney()); //累计收益
            tvRepayd.setText(inviteBean.getTotalCashAmount()); //累计提现额
            tvPerson.setText(inviteBean.getCountInvite()); //已邀请人数
        } else if (o instanceof ExtensionBean) {
            ExtensionBean extensionBean = (ExtensionBean) o;
            linkInfo = extensionBean.getAppLingInfoUrl();
            linkImage = extensionBean.getAppLinkImage();
            linkInfoSlogan = extensionBean.getAppLinkInfoSlogan();
            linkInfoTest = extensionBean.getAppLinkInfoTest();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here keeps the totals current when the user returns to this screen from
        // another one.
        getInfo();
        // Pairs with the onPause call so the analytics library can time this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void initView() {


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        //获取邀请奖励
        getInfo();

        mRewardGold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //收益提现
                showInviteDialog(InviteActivity.this);
            }
        });

        myPublicity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengEventUtils.CommonClick(InviteActivity.this, "invite");
                // The share sheet reports which option the user picked through these callbacks.
                DialogUtil.shareDialog(InviteActivity.this, new DialogUtil.shareDialogCallback() {
                    @Override
                    public void faceInvitation() {
                        // The QR dialog opens only once the link has arrived; before that, the tap
                        // does nothing.
                        if (!TextUtils.isEmpty(linkInfo)) {
                            showEditDialog(InviteActivity.this);
                        }
                    }

                    @Override
                    public void copyLink() {
                        if (!TextUtils.isEmpty(linkInfo)) {
                            ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            ClipData myClip;
                            myClip = ClipData.newPlainText("linkInfo", linkInfo);
                            myClipboard.setPrimaryClip(myClip);
                            ToastUtil.showToast(InviteActivity.this, "复制成功");
                        } else {
                            ToastUtil.showToast(InviteActivity.this, "复制内容不能为空");
                        }
                    }

                    @Override
                    public void qq() {
                        // The image URL is Constants.IMAGE_URL followed by the image path from the
                        // server, and the logo resource is passed alongside it.
                        ShareUtils.shareWeb(InviteActivity.this, linkInfo, linkInfoSlogan, linkInfoTest, Constants.IMAGE_URL + linkImage, R.mipmap.logo, SHARE_MEDIA.QQ);
                    }

                    @Override
                    public void qqzone() {
                        ShareUtils.shareWeb(InviteActivity.this, linkInfo, linkInfoSlogan, linkInfoTest, Constants.IMAGE_URL + linkImage, R.mipmap.logo, SHARE_MEDIA.QZONE);
                    }

                    @Override
                    public void wx() {
                        ShareUtils.shareWeb(InviteActivity.this, linkInfo, linkInfoSlogan, linkInfoTest, Constants.IMAGE_URL + linkImage, R.mipmap.logo, SHARE_MEDIA.WEIXIN);
                    }

                    @Override
                    public void wxpy() {
                        ShareUtils.shareWeb(InviteActivity.this, linkInfo, linkInfoSlogan, linkInfoTest, Constants.IMAGE_URL + linkImage, R.mipmap.logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                    }
                });


            }
        });

    }

    @Override
    public void initData() {
        mFragmetns = new ArrayList<>();
        mFragmetns.add(InviteFragment.newInstance("0"));
        mFragmetns.add(InviteFragment.newInstance("1"));
        // The scrollable layout has to know which fragment's list it coordinates with; it starts
        // on page 0, and the tab listener below switches it.
        mScrollView.getHelper().setCurrentScrollableContainer(mFragmetns.get(0));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab's position equals its pager position, so it indexes mFragmetns directly.
                mScrollView.getHelper().setCurrentScrollableContainer(mFragmetns.get(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        //关联tablayout和viewpager显示查询的内容
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabsFromPagerAdapter(adapter);
        SystemUtils.setIndicator(tabLayout, 40, 40);
    }

    /**
     * Serves the prebuilt fragments instead of creating one per position, so the page count and
     * titles follow mFragmetns and mTitles.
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
     * 出现收益提现
     */
    public void showInviteDialog(final Context context) {
        View mView = LayoutInflater.from(context).inflate(R.layout.layout_invite_detailsmoney, null);
        final TextView submit = (TextView) mView.findViewById(R.id.tvSubmit);
        // Stored in fields so the network callbacks in getSaveCashAmount can show an error message
        // and shake this layout.
        lin_animator = (LinearLayout) mView.findViewById(R.id.lin_Animator);
        tv_msg = (TextView) mView.findViewById(R.id.tv_msg);
        final TextView cancel = (TextView) mView.findViewById(R.id.tvCancel);
        final EditText text = (EditText) mView.findViewById(R.id.etMoney);
        //创建对话框
        final Dialog dialog = new Dialog(context);
        //设置对话框的视图
        dialog.setContentView(mView);
        // A transparent window background lets only the inflated layout's own background show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //展示对话框
        dialog.show();

        //用于获取手机的宽度和高度
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        //手机的宽度
        int displayWidth = dm.widthPixels;
        //手机的高度
        int displayHeight = dm.heightPixels;
        //按屏幕比例设置对话框的宽度和高度
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // For example, on a 1080×1920 screen the dialog is 864 wide and 595 tall, because 1920 ×
        // 0.31 = 595.2 and the cast truncates it.
        p.width = (int) (displayWidth * 0.80);
        p.height = (int) (displayHeight * 0.31);
        dialog.setCanceledOnTouchOutside(true);
        //设置这个dialog的宽度高度
        dialog.getWindow().setAttributes(p);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty or all-space amount is rejected here; any other text is sent
                // untrimmed for the server to judge.
                if (text.getText().toString().trim().isEmpty()) {
                    ToastUtil.showToast(context, "输入金额不能为空");
                } else {
                    //提现
                    getSaveCashAmount(dialog, text.getText().toString());
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * 出现扫码邀请
     */
    public void showEditDialog(final Context context) {
        View mView = LayoutInflater.from(context).inflate(R.layout.layout_generate_orcode, null);
        final ImageView qrImage = (ImageView) mView.findViewById(R.id.img_orcode);
        // Encodes linkInfo into a QR bitmap; the caller has already checked that linkInfo is not
        // empty.
        Bitmap bitmap = QRCode.createQRCode(linkInfo, 265); //生成二维码
        qrImage.setImageBitmap(bitmap);

        //创建对话框
        final Dialog dialog = new Dialog(context);
        //设置对话框的视图
        dialog.setContentView(mView);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //展示对话框
        dialog.show();

        //用于获取手机的宽度和高度
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        //手机的宽度
        int displayWidth = dm.widthPixels;
        //手机的高度
        int displayHeight = dm.heightPixels;
        //按屏幕比例设置对话框的宽度和高度
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (displayWidth * 0.80);
        // The sizing is the same as the withdrawal dialog but uses half the screen height, for
        // example 960 px on a screen 1920 px tall.
        p.height = (int) (displayHeight * 0.50);
        dialog.setCanceledOnTouchOutside(true);
        //设置这个dialog的宽度高度
        dialog.getWindow().setAttributes(p);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share library so it can finish share flows that return
        // through another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 获取邀请奖励
     */
    private void getInfo() {
        // Both values come from preferences, and the presenter replies through showData or
        // showError.
        mPresenter.getRewardCashAmount(PreferencesUtil.getString(this, "userId"), PreferencesUtil.getString(this, "token"));
    }


    /**
     * 推广链接信息
     */
    private void getLinkedInfo() {
        mPresenter.getLinkedInfo(PreferencesUtil.getString(this, "userId"), PreferencesUtil.getString(this, "token"));
    }

    /**
     * 保存提现信息
     */
    private void getSaveCashAmount(final Dialog dialog, String cashAmount) {
        // This request goes directly through RetrofitHelper instead of the presenter, so the
        // loading dialog is shown and hidden here.
        DialogUtil.showLoading(this, "加载中");
        HashMap<String, String> map = new HashMap<>();
        // The body fields go into a JSON object, and ParamHelper.getParams merges them into the
        // map alongside the encrypted token.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", PreferencesUtil.getString(this, "userId"));
            object.put("cashAmount", cashAmount);
            object.put("totalRewardMoney", totalRewardMoney);
            map.put("token", ParamHelper.encryptToken(PreferencesUtil.getString(this, "token")));
            ParamHelper.getParams(map, object);
            RetrofitHelper.getInstance().getApiService().getSaveCashAmount(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // A failed request hides the loading; the dialog stays open and shows
                            // the error inside it.
                            DialogUtil.hideLoading();
                            tv_msg.setVisibility(View.VISIBLE);
                            tv_msg.setText(throwable.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<String> response) {
                            DialogUtil.hideLoading();
                            // Error code "0" means success, "407" sends the user to the login
                            // screen, and any other code is shown in the dialog.
                            switch (response.getErrorCode()) {
                                case "0":
                                    // On success, the response data is the text shown to the user.
                                    ToastUtil.showToast(InviteActivity.this, response.getData());
                                    dialog.dismiss();
                                    //刷新提取列表
                                    mFragmetns.get(1).refresh();
                                    getInfo();
                                    break;
                                case "407":
                                    // The withdrawal dialog stays open behind the login screen,
                                    // which opens with flag "0".
                                    Intent intent = new Intent(InviteActivity.this, LoginActivity.class).putExtra("flag", "0");
                                    startActivity(intent);
                                    break;
                                default:
                                    tv_msg.setVisibility(View.VISIBLE);
                                    tv_msg.setText(response.getErrorText());
                                    ObjectAnimator objectAnimator = SystemUtils.tada(lin_animator);
                                    // A repeat count of 2 makes the shake run three times in all,
                                    // drawing the eye to the message above it.
                                    objectAnimator.setRepeatCount(2);
                                    objectAnimator.start();
                                    break;
                            }
                        }
                    });

        } catch (Exception e) {
            // Any exception raised while building or sending the request is only printed here.
            e.printStackTrace();
        }
    }

}
