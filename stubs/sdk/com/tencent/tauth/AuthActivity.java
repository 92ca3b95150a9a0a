/*
 * Stand-in for the QQ SDK (com.tencent.tauth), a sign-in and share service that no registry
 * serves. Login opens the stand-in authorisation page AuthActivity for a result; the result comes
 * back through the caller's onActivityResult to Tencent.onActivityResultData.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.UUID;

/** The stand-in's QQ page: 授权 answers with a token and this device's open id, 取消 cancels. */
public class AuthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView title = new TextView(this);
        title.setText(getIntent().hasExtra("scope") ? "QQ授权登录" : "分享到QQ");
        Button ok = new Button(this);
        ok.setText("授权");
        ok.setOnClickListener(v -> {
            String account = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            setResult(RESULT_OK, new Intent()
                    .putExtra("access_token", "qq." + UUID.randomUUID())
                    .putExtra("openid", "qq." + account)
                    .putExtra("expires_in", 7776000L));
            finish();
        });
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        layout.addView(title);
        layout.addView(ok);
        layout.addView(cancel);
        setContentView(layout);
    }
}
