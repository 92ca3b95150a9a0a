/*
 * Collects free-text feedback and posts it as JSON to the /advice endpoint through ApiUtil. An
 * empty entry is rejected with a toast. Otherwise the confirm button is disabled, the keyboard is
 * hidden and the text is sent. When the response callback runs, a dialog is shown whose button
 * closes the screen.
 */
package com.lorlaro.fiction.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.lorlaro.fiction.R;
import com.lorlaro.fiction.utils.ApiUtil;
import com.lorlaro.fiction.utils.UIUtils;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AdviceActivity extends AppCompatActivity {
    ApiUtil apiUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lays the content out behind the status bar and asks for dark status-bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        this.setContentView(R.layout.activity_advice);

        apiUtil = new ApiUtil(this);

        initView();
    }

    private void initView() {
        findViewById(R.id.iv_advice_back).setOnClickListener(view -> finish());

        EditText etAdvice = findViewById(R.id.et_advice);

        findViewById(R.id.btn_advice_confirm).setOnClickListener(view -> {
            String etText = etAdvice.getText().toString();
            if (etText.isEmpty()) {
                Toast.makeText(this, "您好像没有输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
            // Turned off before sending so repeated taps cannot post the same text again while the
            // request is pending.
            findViewById(R.id.btn_advice_confirm).setClickable(false);
            UIUtils.hideKeyboard(getApplicationContext(), etAdvice);
            JSONObject param = new JSONObject();
            try {
                param.put("Advise", etText);
                RequestBody body = RequestBody.create(ApiUtil.JSON, param.toString());
                // The callback never reads the response. Whenever ApiUtil invokes it, the
                // thank-you dialog is built on the UI thread through runOnUiThread.
                apiUtil.post("/advice", body, response -> runOnUiThread(() -> {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("感谢您的反馈和建议！我们会尽快处理。");
                    builder.setTitle("提示");

                    builder.setPositiveButton("确定", (di, i) -> finish());

                    builder.show();
                }));
            } catch (JSONException e) {
                // Only put can throw here, so a failure just logs and leaves the button
                // unclickable.
                e.printStackTrace();
            }
        });
    }
}
