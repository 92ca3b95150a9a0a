/*
 * Loading dialog with a transparent window background and one text line that callers fill when
 * they show it. Because it is not cancelable, the back key does not close it.
 */
package com.lorlaro.fiction.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import com.lorlaro.fiction.R;

public class ForrilyLoadingDialog extends Dialog {

    private TextView tvLoadingDescribe;

    public ForrilyLoadingDialog(Context context) {
        super(context);
    }

    public ForrilyLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ForrilyLoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        initView();
        setCancelable(false);
    }

    private void initView() {
        tvLoadingDescribe = findViewById(R.id.tv_loading_desc);
    }

    /**
     * Shows first because the text view is looked up in onCreate, which runs on the first show;
     * before that the field is still null.
     */
    public void showDesc(String desc) {
        super.show();
        tvLoadingDescribe.setText(desc);
    }
}
