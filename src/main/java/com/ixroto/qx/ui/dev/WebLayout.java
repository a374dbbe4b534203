/*
 * Builds the custom page layout that AgentWeb hosts. The constructor inflates one layout, takes
 * its WebView, back button and title text, and shows the given title. The IWebLayout getters hand
 * the root and the WebView to AgentWeb. Tapping back finishes the activity passed in.
 */
package com.ixroto.qx.ui.dev;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.just.agentweb.IWebLayout;
import com.ixroto.qx.R;

/**
 * class describe：创建自己的布局，AgentWeb 需要用自己的布局添加进来。
 */
public class WebLayout implements IWebLayout {

    private WebView mWebView = null;
    private final LinearLayout mLiner;
    private TextView tvTitle;
    private ImageButton back;
    private String strTitle;
    private Activity mActivity;

    public WebLayout(Activity activity, String title) {
        this.mActivity = activity;
        // Inflated without a parent, so nothing is attached yet; getLayout returns this root for
        // the host to add.
        mLiner = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.fragment_twk_web, null);
        mWebView = (WebView) mLiner.findViewById(R.id.webView);
        back = (ImageButton) mLiner.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.finish();
            }
        });
        tvTitle = (TextView) mLiner.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
    }


    @NonNull
    @Override
    public ViewGroup getLayout() {
        return mLiner;
    }

    @Nullable
    @Override
    public WebView getWeb() {
        // Returns the WebView found in the inflated layout; findViewById gives null if the layout
        // lacks that id.
        return mWebView;
    }
}
