/*
 * Agreement dialog that cannot be cancelled. Two links open the terms page and the privacy page in
 * WebViewDialog instances. The close and decline buttons end the process. The accept button
 * notifies the optional IEvent, then dismisses this dialog and any page dialog that was opened.
 */
package com.lorlaro.fiction.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.lorlaro.fiction.R;

public class PactDialog extends Dialog {
    IEvent iEvent;

    /**
     * Kept so the accept handler can dismiss the page dialogs; each link click replaces the stored
     * instance with a new one.
     */
    WebViewDialog termsDialog;
    WebViewDialog privacyDialog;

    public PactDialog(Context context) {
        super(context);
    }

    public PactDialog(Context context, IEvent iEvent) {
        super(context);
        this.iEvent = iEvent;
    }

    public PactDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PactDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCancelable(false);
        setContentView(R.layout.pack_dialog);

        findViewById(R.id.tv_pact_fwxy).setOnClickListener(view -> {
            termsDialog = new WebViewDialog(getContext(), "https://docs.example/terms.html", null);
            termsDialog.show();
        });

        findViewById(R.id.tv_pact_yszc).setOnClickListener(view -> {
            privacyDialog = new WebViewDialog(getContext(), "https://docs.example/privacy.html", null);
            privacyDialog.show();
        });

        findViewById(R.id.iv_pact_close).setOnClickListener(view -> {
            // System.exit ends the whole process, not only this dialog.
            System.exit(0);
        });

        findViewById(R.id.tv_pact_no).setOnClickListener(view -> {
           System.exit(0);
        });

        findViewById(R.id.tv_pact_ok).setOnClickListener(view -> {
            if (iEvent != null) {
                // The listener runs before dismiss, while this dialog is still showing.
                iEvent.onOkClick();
            }

            dismiss();

            if (termsDialog != null)
                termsDialog.dismiss();

            if (privacyDialog != null)
                privacyDialog.dismiss();
        });
    }

    public static interface IEvent {
        public void onOkClick();
    }
}
