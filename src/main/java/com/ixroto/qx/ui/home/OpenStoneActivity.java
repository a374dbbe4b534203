/*
 * Shows four selectable tiles and an open button. onCreate binds the views, marks the first tile
 * selected and the other three unselected, then styles the status bar and title bar. Each tile
 * click moves the selected background onto the clicked tile and puts the unselected one on the
 * other three, so exactly one tile looks selected at a time. The open button shows a dialog whose
 * callback toasts a submission message, dismisses the dialog and closes the screen. The tile
 * choice lives only in the backgrounds and is not handed to the dialog or the presenter.
 */
package com.ixroto.qx.ui.home;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixroto.qx.R;
import com.ixroto.qx.base.BaseActivity;
import com.ixroto.qx.http.v1.Contract;
import com.ixroto.qx.http.v1.Presenter;
import com.ixroto.qx.utils.DialogUtil;
import com.ixroto.qx.utils.ToastUtil;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.analytics.MobclickAgent;

public class OpenStoneActivity extends BaseActivity<Presenter> implements Contract.View {
    @BindView(R.id.rlOne)
    RelativeLayout rlOne;
    @BindView(R.id.rlTwo)
    RelativeLayout rlTwo;
    @BindView(R.id.rlThree)
    RelativeLayout rlThree;
    @BindView(R.id.rlFour)
    RelativeLayout rlFour;
    @BindView(R.id.btnOpen)
    Button btnOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_member);
        // Binding has to happen before the background calls below, because rlOne to rlFour stay
        // null until ButterKnife fills them.
        ButterKnife.bind(this);
        setSelectBackground(rlOne);
        setUnSelectBackground(rlTwo, rlThree, rlFour);
        initView();
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initView() {
        // The translucent flags let content draw behind both system bars. The tint manager then
        // paints only the status bar white and leaves the navigation bar untinted.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintColor(getResources().getColor(R.color.white));
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setNavigationBarTintEnabled(false);
        // The back button, title bar and title are looked up by id rather than bound with
        // @BindView like the tiles. Back simply finishes the activity.
        ImageButton back = findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(view -> finish());

        RelativeLayout toolBar = findViewById(R.id.titleBar);
        toolBar.setBackgroundColor(getResources().getColor(R.color.white));

        TextView title = findViewById(R.id.tvTitle);
        title.setText("开通会员");
        title.setTextColor(getResources().getColor(R.color.text));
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

    /**
     * This screen never calls the presenter, so nothing reaches the view callbacks below, and they
     * are left empty.
     */
    @Override
    public void initData() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void endProgress() {

    }

    @Override
    public void showData(Object o) {

    }

    @Override
    public void showError(String error) {

    }

    /**
     * One handler serves all five views, and the switch on the view id picks the action.
     */
    @OnClick({R.id.rlOne, R.id.rlTwo, R.id.rlThree, R.id.rlFour, R.id.btnOpen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlOne:
                setSelectBackground(rlOne);
                setUnSelectBackground(rlTwo, rlThree, rlFour);
                break;
            case R.id.rlTwo:
                setSelectBackground(rlTwo);
                setUnSelectBackground(rlOne, rlThree, rlFour);
                break;
            case R.id.rlThree:
                setSelectBackground(rlThree);
                setUnSelectBackground(rlTwo, rlOne, rlFour);
                break;
            case R.id.rlFour:
                setSelectBackground(rlFour);
                setUnSelectBackground(rlTwo, rlThree, rlOne);
                break;
            case R.id.btnOpen:
                // The lambda receives the dialog from DialogUtil. Dismissing it before finish()
                // closes both the dialog and this screen, which returns the user to the previous
                // one.
                DialogUtil.openMember(this,dialog -> {
                    ToastUtil.showToast(this,"申请已经提交");
                    dialog.dismiss();
                    finish();
                });
                break;
            default:
                break;
        }
    }
    private void setUnSelectBackground(RelativeLayout first, RelativeLayout second, RelativeLayout third) {
        first.setBackground(getResources().getDrawable(R.drawable.shape_stone_unselect));
        second.setBackground(getResources().getDrawable(R.drawable.shape_stone_unselect));
        third.setBackground(getResources().getDrawable(R.drawable.shape_stone_unselect));
    }

    /**
     * Every call must be paired with setUnSelectBackground on the other three tiles, otherwise two
     * tiles can look selected at once.
     */
    private void setSelectBackground(RelativeLayout tile) {
        tile.setBackground(getResources().getDrawable(R.drawable.shape_stone_select));
    }
}
