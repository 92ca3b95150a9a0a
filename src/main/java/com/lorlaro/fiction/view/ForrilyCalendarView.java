/*
 * Shows the bundled web app in a WebView, exposes ForrilyCalendarCall to its scripts as
 * forrilyCalendar, and routes the app to its calendar page once loading ends.
 */
package com.lorlaro.fiction.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorlaro.fiction.utils.WvInitUtil;
import com.lorlaro.fiction.view.call.ForrilyCalendarCall;

/** 日历页：本月日历，页面按钮经 ForrilyCalendarCall 打开节日倒计时和设置 */
public class ForrilyCalendarView extends WebView {
    public ForrilyCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WvInitUtil.init(this, "file:///android_asset/web/index.html");
        addJavascriptInterface(new ForrilyCalendarCall(), "forrilyCalendar");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished runs after every finished load, so the route script is sent again
                // on each reload.
                WvInitUtil.callVueJS(ForrilyCalendarView.this, "loadUrl('/pages/calendar')");
            }
        });
    }
}
