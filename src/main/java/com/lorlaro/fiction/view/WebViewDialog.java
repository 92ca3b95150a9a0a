/*
 * Shows a dialog that loads a URL into a WebView, with ok and no buttons that call an optional
 * BtnEvent and then dismiss the dialog. The url and btnEvent fields are set only by the
 * three-argument constructor; the other constructors leave both null. A null btnEvent switches the
 * dialog to a close-icon mode, and onCreate picks the mode.
 */
package com.lorlaro.fiction.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.lorlaro.fiction.R;

public class WebViewDialog extends Dialog{
    private String url;
    /**
     * Null means the bottom button bar is replaced by a close icon.
     */
    private BtnEvent btnEvent;
    ImageView wv_dialog_close;
    public interface BtnEvent{
          void onOkClick();
          void onNoClick();
    }

    public WebViewDialog(Context context) {
        super(context);
    }

    public WebViewDialog(Context context, int themeResId) {
        super(context, R.style.ReadTimeoutDialog);
    }

    protected WebViewDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public WebViewDialog(Context context, String url,BtnEvent btnEvent) {
        super(context);
        this.url = url;
        this.btnEvent = btnEvent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_dialog);
        // Swaps the default dialog window background for a transparent one, so only the inflated
        // layout is drawn.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WebView wv = findViewById(R.id.wv_dialog);
        wv.loadUrl(url);
        // Without a callback, the ok/no bar is hidden and the close icon is shown. The icon calls
        // hide() rather than dismiss(), so the dialog is not dismissed.
        if(btnEvent == null){
            findViewById(R.id.wv_bottom).setVisibility(View.GONE);
            wv_dialog_close = findViewById(R.id.wv_dialog_close);
            wv_dialog_close.setVisibility(View.VISIBLE);
            wv_dialog_close.setOnClickListener((v)->{hide();});
        }
        // These listeners are attached in both modes, so the btnEvent null checks keep them from
        // failing when no callback was given.
        findViewById(R.id.wv_dialog_ok).setOnClickListener((v)->{
            if(btnEvent != null)
                btnEvent.onOkClick();
            this.dismiss();
        });
        findViewById(R.id.wv_dialog_no).setOnClickListener((v)->{
            if(btnEvent != null)
                btnEvent.onNoClick();
            this.dismiss();
        });
    }
}
