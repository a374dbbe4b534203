/*
 * Changes the logged-in user's password. Both fields must be non-empty after trimming and must
 * match before the presenter is called with the stored userId and token. A result equal to "0"
 * opens LoginActivity with flag "0", clears all preferences and closes this screen. userId and
 * token are read once in initView, which onCreate calls after binding views.
 */
package com.ixroto.qx.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.ixroto.qx.utils.PreferencesUtil;
import com.ixroto.qx.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public class SetModifyPasswordActivity extends BaseActivity<Presenter> implements Contract.View{

    @BindView(R.id.etPwd1)
    EditText etPwd1;
    @BindView(R.id.etPwd2)
    EditText etPwd2;
    @BindView(R.id.btnSubmit)
    TextView btnSubmit;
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

    /**
     * Cached from preferences in initView and used by the submit click.
     */
    private String userId,token;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setmodify_pwd);
        ButterKnife.bind(this);
        initView();

    }
    @Override
    public void showProgress() {
        DialogUtil.showLoading(this,"确认中");
    }

    @Override
    public void endProgress() {
        DialogUtil.hideLoading();
    }

    @Override
    public void showData(Object o) {
        // Any other result leaves the screen open and shows nothing.
        if (o.equals("0")){
            // Login is started before the preferences are cleared; clear wipes all stored values
            // in that store, not only the session.
            startActivity(new Intent(this,LoginActivity.class).putExtra("flag","0"));
            PreferencesUtil.clear(this);
            finish();
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(this,msg);
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("修改密码");
        userId = PreferencesUtil.getString(this,"userId");
        token = PreferencesUtil.getString(this,"token");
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
    @OnClick({R.id.btnSubmit, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                String text1 = etPwd1.getText().toString().trim();
                String text2 = etPwd2.getText().toString().trim();
                // Trimming rejects fields that hold only spaces, and drops leading and trailing
                // spaces from the value sent.
                if (!TextUtils.isEmpty(text1) && !TextUtils.isEmpty(text2)){
                    if (text1.equals(text2)){
                        // Both values are equal at this point, so the same text goes as both
                        // arguments.
                        mPresenter.getOldPassword(userId,text1,text2,token);
                    }else {
                        ToastUtil.showToast(this,"两次密码不一致");
                    }
                }else {
                    ToastUtil.showToast(this,"密码不能为空");
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

}
