/*
 * Collects free-text feedback, limits its weighted length while the user types, and submits it
 * through the presenter along with the stored user id and token. onCreate binds the views and sets
 * up the title bar, then attaches the length watcher. The submit button trims the text and rejects
 * empty input before calling the presenter. On success, showData shows a toast and closes the
 * screen half a second later from a background thread. The back button simply finishes the
 * activity.
 */
package com.ixroto.qx.ui.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.ixroto.qx.ui.mine.contract.MineContract;
import com.ixroto.qx.ui.mine.presenter.MinePresenter;
import com.ixroto.qx.utils.DialogUtil;
import com.ixroto.qx.utils.PreferencesUtil;
import com.ixroto.qx.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

/**
 *   意见建议
 *
 */
public class OpinionActivity extends BaseActivity<MinePresenter> implements MineContract.View{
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
    @BindView(R.id.add_content)
    EditText addContent;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    /**
     * Trimmed feedback text, captured on each submit click and passed to the presenter.
     */
    String etContent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinion_layout);
        ButterKnife.bind(this);
       initView();
        // Attached only after binding, because the watcher reads and rewrites addContent and
        // tvNumber.
        addContent.addTextChangedListener(textWatcher);
    }
    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initView() {
        back.setVisibility(View.VISIBLE);
        tvTitle.setText("意见建议");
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
        ToastUtil.showToast(this,"提交成功");
        // A plain thread sleeps 500 ms and then calls finish, so the toast gets half a second on
        // screen before the activity closes.
        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    sleep(500);
                } catch (InterruptedException e) {
                    // If the sleep is interrupted, the stack trace is printed and finish still
                    // runs.
                    e.printStackTrace();
                }
                OpinionActivity.this.finish();
            }
        }.start();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @OnClick({R.id.btnSubmit, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // Trimming makes whitespace-only input count as empty, which shows the prompt
                // toast instead of submitting.
                etContent = addContent.getText().toString().trim();
                if(TextUtils.isEmpty(etContent)){
                    ToastUtil.showToast(this,"请输入要提交的内容");
                }else {
                    // userId and token are read from preferences at click time, not cached.
                    mPresenter.getSaveUserSuggest(PreferencesUtil.getString(this,"userId"),etContent,PreferencesUtil.getString(this,"token"));
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }


    /**
     * 动态计算输入框字符的数量
     */
    private TextWatcher textWatcher = new TextWatcher() {
        private int editStart;
        private int editEnd;
        // The limit is in calculateLength units, so it allows 280 ASCII characters or 140
        // characters that count double.
        private int maxLen = 280;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The cursor range is taken before any deletion; it sets where characters are cut and
            // where the cursor goes afterwards.
            editStart = addContent.getSelectionStart();
            editEnd = addContent.getSelectionEnd();
            // The listener is detached while the text is edited below, so s.delete and setText do
            // not call afterTextChanged again.
            addContent.removeTextChangedListener(textWatcher);
            if (!TextUtils.isEmpty(addContent.getText())){
                // Each pass deletes the character just before the cursor and moves the cursor back
                // one. For example, at 279 units, typing one double-width character at the end
                // gives 281, so one pass removes it and returns to 279.
                while (calculateLength(s.toString())>maxLen){ // 当输入字符个数超过限制的大小时，进行截断操作
                    s.delete(editStart-1, editEnd);
                    editStart--;
                    editEnd--;
                }
            }
            // The counter shows the trimmed character count, not the weighted length that the
            // limit uses.
            tvNumber.setText(String.valueOf(s.toString().trim().length()));
            addContent.setText(s);
            // The cursor is restored to the adjusted start position after setText resets the
            // content.
            addContent.setSelection(editStart);
            addContent.addTextChangedListener(textWatcher);

        }

        /**
         * 计算输入内容的字数，一个汉字=两个英文字母 一个中文标点=两个英文标点
         *
         * @param etstring
         * @return 字数统计
         */
        private int calculateLength(String etstring) {
            // Any char at 0x80 or above counts 2 and every other char counts 1; the check ch >=
            // 0x80 already covers both listed ranges. For example, "ab" followed by one Chinese
            // character gives 1 + 1 + 2 = 4.
            char[] ch = etstring.toCharArray();
            int varlength = 0;
            for (int i = 0; i < ch.length; i++) {
                if ((ch[i] >= 0x2E80 && ch[i] <= 0xFE4F) || (ch[i] >= 0xA13F && ch[i] <= 0xAA40) || ch[i] >= 0x80) {
                    varlength = varlength + 2;
                } else {
                    varlength++;
                }
            }
            return varlength;
        }
    };
}
