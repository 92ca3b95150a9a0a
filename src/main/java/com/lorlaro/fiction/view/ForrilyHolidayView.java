/*
 * Shows the bundled web app in a WebView and, after each page load finishes, calls a script that
 * opens its holiday page; no JavaScript bridge is added.
 */
package com.lorlaro.fiction.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorlaro.fiction.utils.WvInitUtil;

/** 节日倒计时页 */
public class ForrilyHolidayView extends WebView {
    public ForrilyHolidayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WvInitUtil.init(this, "file:///android_asset/web/index.html");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                WvInitUtil.callVueJS(ForrilyHolidayView.this, "loadUrl('/pages/holiday')");
            }
        });
    }
}
