/*
 * Settings screen: it sets up a white title bar with a back button, shows the app version, and
 * routes taps on its rows through one click handler. Rows open the login-password screen, the
 * store page for this package, an About screen, or a confirmation dialog that opens the dialer
 * with a support number. Logging out starts HomeActivity with flag "home", clears stored
 * preferences, signs the profile out of analytics and finishes this screen. It extends
 * BaseSimpleActivity, so unlike the presenter-backed screens it has no presenter, and onResume and
 * onPause report the screen to the analytics agent.
 */
package com.ixroto.qx.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ixroto.qx.R;
import com.ixroto.qx.base.BaseSimpleActivity;
import com.ixroto.qx.ui.HomeActivity;
import com.ixroto.qx.utils.PreferencesUtil;
import com.ixroto.qx.utils.SystemUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class SettingActivity extends BaseSimpleActivity {
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.btnLogout)
    Button btnLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        // Both calls run only after binding, because initData writes to the bound tvVersion.
        initView();
        initData();
    }

    @Override
    public void initView() {
        SystemUtil.setStatusColor(this, R.color.white);

        // The back button, title bar and title are looked up with findViewById rather than bound,
        // so if any of these ids is missing from the layout, the call on the next line throws a
        // NullPointerException.
        ImageButton back = (ImageButton) findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        RelativeLayout toolBar = (RelativeLayout) findViewById(R.id.titleBar);
        toolBar.setBackgroundColor(getResources().getColor(R.color.white));

        TextView title = (TextView) findViewById(R.id.tvTitle);
        title.setText("设置");
        title.setTextColor(getResources().getColor(R.color.text));


        // Push startup is reported each time this screen's view is set up, not once per app
        // launch.
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    public void initData() {
        // For example, a version name of 1.2.0 is shown as "版本号 1.2.0".
        tvVersion.setText("版本号 " + SystemUtil.getAppVersionName(this));
    }

    @OnClick({R.id.tvPwd, R.id.tvEvaluate, R.id.tvHelp, R.id.tvAbout, R.id.btnLogout, R.id.tvTitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvPwd:
                startActivity(new Intent(this,LoginPasswordActivity.class));
                break;
            case R.id.tvEvaluate:
                SystemUtil.goToMarket(this, "com.ixroto.qx");
                break;
            // Title taps are bound in the annotation above but fall through with no action.
            case R.id.tvTitle:
                break;
            case R.id.tvHelp:
                // The dialog asks before dialing; the cancel button only closes it, and the
                // confirm listener dismisses it itself after starting the dialer.
                new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                        .setTitleText("呼叫客服电话 000-00000000")
                        .setCancelText("否")
                        .setConfirmText("呼叫")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // ACTION_DIAL offers the number in the dialer and needs no
                                // permission; the user places the call there.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:000-00000000"));
                                startActivity(intent);
                                sweetAlertDialog.dismiss();
                            }
                        }).show();
                break;
            case R.id.tvAbout:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.btnLogout:
                // The home screen is requested with flag "home" first. Stored preferences are then
                // cleared and the analytics profile signed off, all before this screen finishes.
                startActivity(new Intent(this, HomeActivity.class).putExtra("flag", "home"));
                PreferencesUtil.clear(this);
                MobclickAgent.onProfileSignOff();
                finish();
                break;
            default:
                break;
        }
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
}
