/*
 * A keyword search for bank branches, limited by the coupletNumber passed in by the caller, that
 * returns the chosen branch as an activity result. Text changes are debounced through handler and
 * delayRun, so getBankBranchList runs once typing pauses for 300 ms, and the presenter's list
 * arrives in showData, which refills selectBranchBeen for ChoiceBrancheAdapter. Clearing the
 * keyword empties the list at once. The keyboard is raised on entry and hidden when the list is
 * touched.
 */
package com.ixroto.qx.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixroto.qx.R;
import com.ixroto.qx.adapter.ChoiceBrancheAdapter;
import com.ixroto.qx.base.BaseActivity;
import com.ixroto.qx.domain.SelectBranchBean;
import com.ixroto.qx.http.v1.Contract;
import com.ixroto.qx.http.v1.Presenter;
import com.ixroto.qx.utils.PreferencesUtil;
import com.ixroto.qx.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择银行支行
 */
public class ChoiceBrancheActivity extends BaseActivity<Presenter> implements Contract.View {

    @BindView(R.id.et_keyWord)
    EditText etKeyWord;
    @BindView(R.id.tvRemind)
    TextView tvRemind;
    @BindView(R.id.listView)
    ListView listView;

    private ArrayList<SelectBranchBean> selectBranchBeen;
    private ChoiceBrancheAdapter choiceAdapter;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private String coupletNumber;
    private String keyWord;

    /**
     * delayRun reads the EditText when it fires, not when it was posted, so the request always
     * uses the latest keyword.
     */
    private Handler handler = new Handler();
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            mPresenter.getBankBranchList(PreferencesUtil.getString(ChoiceBrancheActivity.this, "token"),etKeyWord.getText().toString().trim(),coupletNumber);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_branches);
        ButterKnife.bind(this);
        // Used only as a filter for the branch search. The result later carries the selected
        // branch's own coupletNumber instead.
        coupletNumber = getIntent().getStringExtra("coupletNumber");
        showSoftInputFromWindow(ChoiceBrancheActivity.this,etKeyWord);

        initView();

        initData();

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void endProgress() {
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initView() {

    }

    /**
     * 弹出软键盘
     */
    public static void showSoftInputFromWindow(Activity mContext, EditText etSearchcontent) {
        etSearchcontent.setFocusable(true);
        etSearchcontent.setFocusableInTouchMode(true);
        etSearchcontent.requestFocus();
        // ALWAYS_VISIBLE makes the keyboard appear when the window takes focus, together with the
        // focus request on etKeyWord above.
        mContext.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus can be null when no view holds focus, so both checks guard
        // hideSoftInputFromWindow.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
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

    @Override
    public void initData() {
        // showData and refresh work on this list, so initData must run before any search result is
        // delivered.
        selectBranchBeen = new ArrayList<>();
        choiceAdapter = new ChoiceBrancheAdapter(this, selectBranchBeen);
        listView.setAdapter(choiceAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes selectBranchBeen, the same list the adapter was given.
                SelectBranchBean selectBranchBean = selectBranchBeen.get(position);
                Intent intent = new Intent();
                intent.putExtra("bankBranchName", selectBranchBean.getBankBranchName());
                intent.putExtra("coupletNumber", selectBranchBean.getCoupletNumber());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        etKeyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before,
                    int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                // Example: typing "a", "ab", "abc" with gaps under 300 ms cancels the first two
                // posts, so a single request for "abc" is sent 300 ms after the last key.
                if (!TextUtils.isEmpty(etKeyWord.getText())) {
                    //延迟300ms，如果不再输入字符，则执行该线程的run方法
                    handler.postDelayed(delayRun, 300);
                } else {
                    // An empty keyword clears the list right away without a request. The pending
                    // post was already removed above, so no stale search follows.
                    refresh();
                }

            }
        });
        // Returning true consumes the IME action key, so searching happens only through the text
        // watcher.
        etKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                return true;
            }
        });
        // Returning false keeps the list's own scrolling and item clicks working while the
        // keyboard is hidden on down and move.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN://点击
                        hintKbTwo();
                        break;
                    case MotionEvent.ACTION_MOVE://移动
                        hintKbTwo();
                        break;
                    case MotionEvent.ACTION_UP://松开
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

    }

    private void refresh() {
        // Both calls leave the list empty, and the adapter is then told to redraw with no rows.
        selectBranchBeen.removeAll(selectBranchBeen);
        selectBranchBeen.clear();
        choiceAdapter.notifyDataSetChanged();
    }

    @Override
    public void showData(Object o) {
        //  每次搜索之前，先移除原来数据
        selectBranchBeen.removeAll(selectBranchBeen);
        selectBranchBeen.clear();
        // The list is made visible for every list result, including an empty one. A result that
        // arrives after the keyword was cleared is dropped, as the list was emptied then.
        if (o instanceof List && !TextUtils.isEmpty(etKeyWord.getText())) {
            listView.setVisibility(View.VISIBLE);
            List<SelectBranchBean> beans = (List<SelectBranchBean>) o;
            selectBranchBeen.addAll(beans);

            choiceAdapter.notifyDataSetChanged();


        }
    }


    @Override
    public void showError(String msg) {
        ToastUtil.showToast(this, msg);
    }


    /**
     * finish without setResult gives the caller RESULT_CANCELED and no branch data.
     */
    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
        }
    }
}
