/*
 * Sets up a WebView with JavaScript and DOM storage, loads a page, and later runs scripts in it.
 */
package com.lorlaro.fiction.utils;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WvInitUtil {
    @SuppressLint("SetJavaScriptEnabled")
    public static void init(WebView webView, String url) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.loadUrl(url);
    }

    /** 在页面中执行一段脚本 */
    public static void callVueJS(WebView webView, String js) {
        // post queues the script on the view's UI thread, and its result is discarded.
        webView.post(() -> webView.evaluateJavascript(js, null));
    }
}
