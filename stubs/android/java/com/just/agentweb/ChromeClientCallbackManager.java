/*
 * Stand-in for AgentWeb's ChromeClientCallbackManager (the library is not served): the callbacks
 * AgentWeb passes on from its WebChromeClient.
 */
package com.just.agentweb;

import android.webkit.WebView;

public class ChromeClientCallbackManager {

    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
