/*
 * Stand-in for AgentWeb (the library is not served): puts the given web layout (or a WebView of
 * its own) under the given parent, with a thin progress bar above it when asked, passes page
 * titles to the title callback, and loads the given address.
 */
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class AgentWeb {

    private final WebView mWebView;

    private AgentWeb(AgentBuilder builder) {
        Activity activity = builder.mActivity;
        LinearLayout frame = new LinearLayout(activity);
        frame.setOrientation(LinearLayout.VERTICAL);
        final ProgressBar indicator = builder.mIndicator
                ? new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal) : null;
        if (indicator != null) {
            indicator.setProgressTintList(ColorStateList.valueOf(builder.mIndicatorColor));
            frame.addView(indicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (3 * activity.getResources().getDisplayMetrics().density)));
        }
        View content;
        if (builder.mWebLayout != null) {
            content = builder.mWebLayout.getLayout();
            mWebView = builder.mWebLayout.getWeb();
        } else {
            mWebView = new WebView(activity);
            content = mWebView;
        }
        frame.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        builder.mParent.addView(frame, builder.mParentParams);
        final ChromeClientCallbackManager.ReceivedTitleCallback titleCallback = builder.mTitleCallback;
        // A plain WebViewClient only keeps link navigation inside this WebView, unlike the
        // library's own client, which also handles special url schemes.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (indicator != null) {
                    indicator.setProgress(newProgress);
                    indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (titleCallback != null) {
                    titleCallback.onReceivedTitle(view, title);
                }
            }
        });
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    /** Turns on what pages need: scripts and local storage. */
    public AgentWeb ready() {
        // Only scripts and DOM storage are turned on here, whereas the library's default settings
        // also set cache mode, zoom, database storage and more.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        return this;
    }

    public AgentWeb go(String url) {
        mWebView.loadUrl(url);
        return this;
    }

    public static class AgentBuilder {
        private final Activity mActivity;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mParentParams;
        private boolean mIndicator;
        private int mIndicatorColor = Color.parseColor("#1aad19");
        private ChromeClientCallbackManager.ReceivedTitleCallback mTitleCallback;
        private IWebLayout mWebLayout;

        AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            mParent = parent;
            mParentParams = params;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            mIndicator = true;
            return this;
        }

        /** Keeps the indicator in its default green. */
        public AgentBuilder defaultProgressBarColor() {
            mIndicatorColor = Color.parseColor("#1aad19");
            return this;
        }

        public AgentBuilder setReceivedTitleCallback(ChromeClientCallbackManager.ReceivedTitleCallback callback) {
            mTitleCallback = callback;
            return this;
        }

        public AgentBuilder setWebLayout(IWebLayout webLayout) {
            mWebLayout = webLayout;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
