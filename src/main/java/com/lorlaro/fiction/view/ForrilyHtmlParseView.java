/*
 * Shows HTML text with its background, font size and font color inside a WebView that runs a
 * bundled page, driving it only through script calls. Each setter builds one command. Before the
 * page calls cbOnMounted the command is added to a queue; afterwards it runs at once. cbOnMounted
 * marks the view loaded and replays the queue in the order of the calls. The view refuses touch
 * events itself.
 */
package com.lorlaro.fiction.view;

import android.content.Context;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorlaro.fiction.utils.WvInitUtil;

import org.json.JSONObject;

import java.util.ArrayList;

public class ForrilyHtmlParseView extends WebView {
    /**
     * Every early command is kept, so for example a setBgColor and a setHtml made before mounting
     * both run.
     */
    ArrayList<String> commands = new ArrayList<>();

    boolean loaded = false;

    public ForrilyHtmlParseView(Context context) {
        super(context);
    }

    public ForrilyHtmlParseView(Context context, AttributeSet attrs) {
        super(context, attrs);

        WvInitUtil.init(this, "file:///android_asset/hybrid/text.html");
        setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // Page scripts call cbOnMounted through the name "forrilyHtml".
        addJavascriptInterface(this, "forrilyHtml");
        setScrollBarSize(0);
    }

    public ForrilyHtmlParseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ForrilyHtmlParseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public synchronized void setHtml( String html ) {
        // Passed as a quoted script string, so quotes, backslashes and line breaks stay text.
        String cmd = String.format("setHtml(%s)", JSONObject.quote(html));
        if ( loaded ) {
            WvInitUtil.callVueJS(this, cmd);
        } else {
            commands.add(cmd);
        }
    }

    public synchronized void setBgColor( String color ) {
        // The value goes inside single quotes unchanged, e.g. "#ffffff" becomes
        // setBgColor('#ffffff'); font size and color are built the same way.
        String cmd = String.format("setBgColor('%s')", color);
        if ( loaded ) {
            WvInitUtil.callVueJS(this, cmd);
        } else {
            commands.add(cmd);
        }
    }

    public synchronized void setFontSize( String fontSize ) {
        String cmd = String.format("setFontSize('%s')", fontSize);
        if ( loaded ) {
            WvInitUtil.callVueJS(this, cmd);
        } else {
            commands.add(cmd);
        }
    }

    public synchronized void setFontColor( String fontColor ) {
        String cmd = String.format("setFontColor('%s')", fontColor);
        if ( loaded ) {
            WvInitUtil.callVueJS(this, cmd);
        } else {
            commands.add(cmd);
        }
    }

    @JavascriptInterface
    public synchronized void cbOnMounted() {
        loaded = true;
        // Replay commands queued before the page was mounted
        if ( commands.size() > 0 ) {
            // Commands run in queue order, and clearing afterwards keeps a later mount callback
            // from replaying them again.
            for ( int i = 0; i < commands.size(); i++ ) {
                WvInitUtil.callVueJS(this, commands.get(i));
            }
            commands.clear();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves every touch unhandled by this view, so its parents can act on it
        // instead.
        return false;
    }
}
