/*
 * Hosts a bundled web page in a WebView and passes text into it through script calls. Only the
 * two-argument constructor loads the page, exposes this object to page scripts as "forrilyBrief"
 * and installs the client. That client sends the page to its brief route after each finished load.
 * Text set before the page calls cbOnMounted is held and sent by that callback. Both methods lock
 * the view because the page calls back on a WebView thread, not the caller's.
 */
package com.lorlaro.fiction.view;

import android.content.Context;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorlaro.fiction.utils.WvInitUtil;

import org.json.JSONObject;

public class ForrilyBriefView extends WebView {
    /**
     * Only one pending command is kept, so a second setText before mounting replaces the first.
     */
    String command = null;
    /**
     * Set to true by cbOnMounted and never cleared in this class.
     */
    boolean loaded = false;

    public ForrilyBriefView(Context context) {
        super(context);
    }

    public ForrilyBriefView(Context context, AttributeSet attrs) {
        super(context, attrs);

        WvInitUtil.init(this, "file:///android_asset/web/index.html");
        // Page scripts reach cbOnMounted through this name, so changing it stops the mount
        // callback.
        addJavascriptInterface(this, "forrilyBrief");
        setWebViewClient(new MyWebViewClient());
        setScrollBarSize(0);
    }

    public ForrilyBriefView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ForrilyBriefView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public synchronized void setText(String text) {
        // Passed as a quoted script string, so apostrophes and line breaks stay text.
        String cmd = String.format("setText(%s)", JSONObject.quote(text));
        if (loaded) {
            WvInitUtil.callVueJS(this, cmd);
        } else {
            // Page not mounted yet; run once cbOnMounted is called
            command = cmd;
        }
    }

    @JavascriptInterface
    public synchronized void cbOnMounted() {
        loaded = true;
        if (command != null) {
            WvInitUtil.callVueJS(this, command);
            command = null;
        }
    }

    class MyWebViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Runs after every finished load, not only the first.
            WvInitUtil.callVueJS(ForrilyBriefView.this, "loadUrl('/pages/brief')");
        }
    }
}
