/*
 * Stand-in for AgentWeb's IWebLayout (the library is not served): the app's own layout that
 * AgentWeb puts under its parent, and the WebView in it that shows the page.
 */
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

public interface IWebLayout {

    ViewGroup getLayout();

    WebView getWeb();
}
