/*
 * Shows a web page or an HTML snippet from intent extras and picks the loader by the "flags"
 * extra. With "3" the webview_url extra is rendered as HTML in the TinyWebView, with "4" the URL
 * opens through AgentWeb inside linWeb using WebLayout, and with no flag the URL is loaded
 * directly. A WebViewClient watches page starts for a return path and then jumps to trade detail.
 * The back button and back key also send flag "3" to trade detail. Umeng analytics and push are
 * notified from the lifecycle methods.
 */
package com.ixroto.qx.ui.dev;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.ChromeClientCallbackManager;
import com.ixroto.qx.R;
import com.ixroto.qx.ui.home.TradeDetailActivity;
import com.ixroto.qx.utils.SystemUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class WebViewActivity extends Activity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.right)
    ImageButton right;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.progress_webview)
    TinyWebView progressWebview;
    private String webViewUrl;
    /**
     * Static, so the title read in getData is shared by every instance of this activity; WebLayout
     * and loadData both read it.
     */
    private static String title;
    private String flags; //判断跳转到该页面传递值的类型：3 按 HTML 数据加载，4 用 AgentWeb 打开页面
    private String orderWorkId;
    LinearLayout mLinearLayout;
    private AgentWeb mAgentWeb;
    private String weburl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtil.setStatusColor(this,R.color.line);
        setContentView(R.layout.web_activity);
        ButterKnife.bind(this);
        // getData must run first, because initViews and loadData read the extras it stores.
        getData();
        initViews();
        loadData();
        // 推送
        PushAgent.getInstance(this).onAppStart();
    }


    private void getData() {
        webViewUrl = getIntent().getStringExtra("webview_url");
        title = getIntent().getStringExtra("webview_title");
        flags = getIntent().getStringExtra("flags");
        orderWorkId = getIntent().getStringExtra("orderWorkId");
    }


    private void initViews() {
        // Any non-empty flag other than "3" or "4" loads nothing here.
        if (!TextUtils.isEmpty(flags)){
            if (flags.equals("3")){
                //以 HTML 数据方式加载
                progressWebview.loadData(webViewUrl, "text/html", "UTF-8");
            }else if (flags.equals("4")){
                mLinearLayout = findViewById(R.id.linWeb);
                // Here the page goes into the WebView from WebLayout, not the TinyWebView, and the
                // page title comes back through mCallback.
                mAgentWeb = AgentWeb.with(this)//传入Activity
                        .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件 ，并将 webView 添加进去
                        .useDefaultIndicator()// 使用默认进度条
                        .defaultProgressBarColor() // 使用默认进度条颜色
                        .setReceivedTitleCallback(mCallback) //设置 Web 页面的 title 回调
                        .setWebLayout(new WebLayout(this, title))
                        .createAgentWeb()
                        .ready()
                        .go(webViewUrl);
            }
        }else {
            progressWebview.loadUrl(webViewUrl);
        }
        // The client is set on the TinyWebView for every flag and records each starting URL in
        // weburl.
        progressWebview.setWebViewClient(new WebViewClient() {
                                         @Override
                                         public void onPageStarted(WebView view, String url,
                                                                   Bitmap favicon) {
                                             weburl=url;
                                             // Matching is by substring, so any URL containing
                                             // this path, for example with a query string added,
                                             // opens trade detail with the stored orderWorkId and
                                             // closes this screen.
                                             if (url.contains("/response/xingJieReturn"))
                                             {
                                                 startActivity(new Intent(WebViewActivity.this, TradeDetailActivity.class).putExtra("orderWorkId", orderWorkId));
                                                 finish();
                                             }
                                             super.onPageStarted(view, url, favicon);
                                         }
                                     }
        );

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only flag "3" goes back to trade detail; every other case, including a null
                // flag, just finishes.
                if (!TextUtils.isEmpty(flags)){
                    if (flags.equals("3")){
                        startActivity(new Intent(WebViewActivity.this, TradeDetailActivity.class).putExtra("orderWorkId", orderWorkId));
                        finish();
                    } else {
                        finish();
                    }
                }else {
                    finish();
                }
            }
        });
    }

    /**
     * android back 键回退事件处理
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is called before the flag check, so the default back handling
        // happens in every case; only flag "3" then also opens trade detail.
        super.onBackPressed();
        if (!TextUtils.isEmpty(flags)){
            if (flags.equals("3")){
                startActivity(new Intent(WebViewActivity.this, TradeDetailActivity.class).putExtra("orderWorkId", orderWorkId));
                finish();
            }
        }else {
            finish();
        }
    }

    /**
     * 回传标题监听
     */
    ChromeClientCallbackManager.ReceivedTitleCallback mCallback = new ChromeClientCallbackManager.ReceivedTitleCallback() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Replaces the title-bar text taken from the intent with the page's own title.
            tvTitle.setText(title);
        }
    };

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

    private void loadData() {
        // An empty title leaves the title text as it is.
        if (!TextUtils.isEmpty(title))
            tvTitle.setText(title);
        if (TextUtils.isEmpty(webViewUrl))
            progressWebview.loadUrl(webViewUrl);
    }

    /**
     * Sets no flags or orderWorkId extra, so a screen opened this way takes the plain loadUrl path
     * and its back button simply finishes.
     */
    public static void skip(Activity activity, String webviewUrl, String webviewTitle) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("webview_url", webviewUrl);
        intent.putExtra("webview_title", webviewTitle);
        activity.startActivity(intent);
    }

}
