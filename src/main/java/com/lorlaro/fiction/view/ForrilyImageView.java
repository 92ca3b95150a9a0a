/*
 * Shows one image in a WebView page by passing its URL to a page script. Each call to setImageUrl
 * stores the URL and sends it. When the page finishes loading, the stored URL is sent again, so a
 * URL set before the load still reaches the page.
 */
package com.lorlaro.fiction.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorlaro.fiction.utils.WvInitUtil;

public class ForrilyImageView extends WebView {
    private String imageUrl;

    public ForrilyImageView(Context context) {
        super(context);
    }

    public ForrilyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        WvInitUtil.init(this, "file:///android_asset/hybrid/image.html");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // An image set before the page had loaded is shown now.
                if (imageUrl != null) {
                    // Goes through setImageUrl, which stores the same value again and sends the
                    // script.
                    setImageUrl(imageUrl);
                }
            }
        });
    }

    public ForrilyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ForrilyImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;

        // The URL goes inside single quotes unchanged, e.g. a.png gives setImage('a.png').
        WvInitUtil.callVueJS(this, String.format("setImage('%s')", imageUrl));
    }

}
