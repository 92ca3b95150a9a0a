/*
 * Dialog that cannot be cancelled and offers two buttons. Rest hides the dialog; when a
 * CancelHandler was given, it also dismisses the dialog and calls the handler. Continue loads a
 * rewarded ad through CsjRewardVideoUtil. When the ad calls reward, the dialog hides and the
 * shared ReadTimeUtil state is reset. The countdown text view is exposed so callers can update it.
 */
package com.lorlaro.fiction.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import com.lorlaro.fiction.R;
import com.lorlaro.fiction.utils.CsjRewardVideoUtil;
import com.lorlaro.fiction.utils.ReadTimeUtil;

public class ReadTimeoutDialog extends Dialog {

    TextView tv_read_countdown;

    CancelHandler cancelHandler;

    public ReadTimeoutDialog(Context context, CancelHandler cancelHandler) {
        super(context);
        this.cancelHandler = cancelHandler;
    }

    public ReadTimeoutDialog(Context context) {
        super(context);
    }

    public ReadTimeoutDialog(Context context, int themeResId) {
        super(context, R.style.ReadTimeoutDialog);
    }

    protected ReadTimeoutDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.read_timeout_dialog);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCancelable(false);

        // Found here, so getTv_read_countdown returns null until the first show has run onCreate.
        tv_read_countdown = findViewById(R.id.tv_read_countdown);

        findViewById(R.id.btn_read_rest).setOnClickListener(view -> {
            // Without a handler the dialog is only hidden and can be shown again with its views
            // intact; with one it is also dismissed before the handler runs.
            hide();
            if ( cancelHandler != null ) {
                dismiss();
                cancelHandler.cancel();
            }
        });
        findViewById(R.id.btn_read_continue).setOnClickListener(view -> {
            new CsjRewardVideoUtil( getOwnerActivity(), new CsjRewardVideoUtil.MyReward() {
                @Override
                public void reward() {
                    hide();
                    //继续阅读，重置书籍时间状态
                    ReadTimeUtil.getInstance(null,null,null).reset();
                }

                @Override
                public void close(boolean reward) {

                }
            }).loadAd( "YOUR_AD_SLOT_ID" );
        });
    }

    public TextView getTv_read_countdown() {
        return tv_read_countdown;
    }

    public void setTv_read_countdown(TextView tv_read_countdown) {
        this.tv_read_countdown = tv_read_countdown;
    }

    public interface CancelHandler {
        public void cancel();
    }
}
