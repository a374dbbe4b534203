/*
 * Edits the stored nickname. The field is filled from the "username" preference, and tapping the
 * title bar's right text saves the trimmed input back under that key and closes the screen. An
 * empty entry is refused with a toast.
 */
package com.ixroto.qx.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixroto.qx.R;
import com.ixroto.qx.base.BaseActivity;
import com.ixroto.qx.http.v1.Presenter;
import com.ixroto.qx.utils.PreferencesUtil;
import com.ixroto.qx.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 修改昵称: edits the name that the profile and the me tab show ("username").
 */
public class ModifyNicknameActivity extends BaseActivity<Presenter> {

    private EditText etNick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_nickname);
        initView();
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tvTitle)).setText("修改昵称");
        findViewById(R.id.back).setOnClickListener(view -> finish());
        etNick = (EditText) findViewById(R.id.etNick);
        etNick.setText(PreferencesUtil.getString(this, "username"));
        // The title bar's right-hand text is reused as the save button, labelled and made visible
        // here.
        TextView save = (TextView) findViewById(R.id.tvRight);
        save.setText("保存");
        save.setVisibility(View.VISIBLE);
        save.setOnClickListener(view -> {
            // Trimmed before the check, so "  Tom  " is saved as "Tom" and input made only of
            // spaces counts as empty.
            String nick = etNick.getText().toString().trim();
            // An empty name leaves the screen open with a toast, so the stored value is never
            // replaced by an empty string.
            if (TextUtils.isEmpty(nick)) {
                ToastUtil.showToast(this, "昵称不能为空");
            } else {
                PreferencesUtil.putString(this, "username", nick);
                // The screen closes only after a successful write; the empty branch keeps it open
                // for another try.
                finish();
            }
        });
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
}
