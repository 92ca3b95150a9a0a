/*
 * Lets the user type a search keyword and shows past keywords, fetched from the server, as wrapped
 * chips rendered from HTML. onCreate builds the views before initData, because initData's callback
 * writes into ft_search_history. Submitting from the keyboard hands the text to
 * SearchResultActivity and closes this screen. The clear-history control asks for confirmation,
 * posts a delete, then calls initData again to redraw the list. One ApiUtil serves both requests,
 * and each response is moved onto the UI thread before any view is touched.
 */
package com.lorlaro.fiction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.lorlaro.fiction.R;
import com.lorlaro.fiction.utils.ApiUtil;
import com.lorlaro.fiction.view.ForrilyHtmlParseView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchBookActivity extends AppCompatActivity implements View.OnClickListener {
    TextView tvSearchCancel;
    EditText et_search;
    ApiUtil apiUtil;
    ForrilyHtmlParseView ft_search_history;
    LinearLayout ll_clear_search_log;
    ImageView iv_clear_search_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_search_book);
        apiUtil = new ApiUtil(this, true);
        initView();
        initData();
    }

    private void initData() {
        // The callback body is wrapped in runOnUiThread because it updates views.
        apiUtil.get("/search/log", object -> {
            runOnUiThread(() -> {
                StringBuilder html = new StringBuilder();
                try {
                    JSONArray data = object.getJSONArray("data");
                    html.append("<div style=\"display: flex;justify-content: flex-start;flex-wrap: wrap\">");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject o = data.getJSONObject(i);
                        html.append("<span style=\"background: #F1F2F3;color: #909090;border-radius: 6px;padding: 5px 8px;margin-right: 8px;margin-bottom: 5px;\">");
                        // Keywords are HTML-escaped, so a keyword such as "<b>" shows as text
                        // instead of becoming markup in the chip list.
                        html.append(TextUtils.htmlEncode(o.getString("keyword")));
                        html.append("</span>");
                    }
                    html.append("</div>");
                    // setHtml runs only after the whole array parses, so a JSONException partway
                    // through leaves the previously shown history unchanged.
                    ft_search_history.setHtml(html.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        });
    }

    private void initView() {
        tvSearchCancel = findViewById(R.id.tv_search_cancel);
        tvSearchCancel.setOnClickListener(this);
        ll_clear_search_log = findViewById(R.id.ll_clear_search_log);
        et_search = findViewById(R.id.et_search);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while there is text; INVISIBLE keeps its layout space
                // so the field does not shift.
                if (et_search.getText().length() > 0) {
                    iv_clear_search_text.setVisibility(View.VISIBLE);
                } else {
                    iv_clear_search_text.setVisibility(View.INVISIBLE);
                }
            }
        });
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            // Search, Done and Next all submit, and an empty field still passes this check and is
            // sent as an empty keyword.
            if ((actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) && et_search.getText() != null) {
                Intent intent = new Intent(this, SearchResultActivity.class);
                intent.putExtra("keyword", et_search.getText().toString());
                startActivity(intent);
                // finish removes this screen, so it is not left underneath the results screen.
                finish();
            }
            // Returning true consumes every editor action, including ones that do not submit.
            return true;
        });
        iv_clear_search_text = findViewById(R.id.iv_clear_search_text);
        iv_clear_search_text.setOnClickListener(view -> {
            et_search.setText("");
        });
        iv_clear_search_text.setVisibility(View.INVISIBLE);


        ft_search_history = findViewById(R.id.ft_search_history);

        ll_clear_search_log.setOnClickListener(view -> {
            // The control stays unclickable until the dialog resolves. Cancel and dismissing
            // re-enable it at once, while OK re-enables it only after the delete request answers.
            ll_clear_search_log.setClickable(false);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("确定要清除搜索记录吗？");
            builder.setTitle("提示");
            builder.setPositiveButton("确定", (di, i) -> {
                apiUtil.post("/search/log/del", null, object -> {
                    runOnUiThread(() -> {
                        ll_clear_search_log.setClickable(true);
                        // Reloading after the delete shows whatever history the server still
                        // returns.
                        initData();
                    });
                });
            });
            builder.setNegativeButton(R.string.cancel, (di, i) -> {
                ll_clear_search_log.setClickable(true);
            });
            builder.setOnCancelListener(di -> ll_clear_search_log.setClickable(true));
            builder.show();
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_cancel:
                finish();
                break;
        }
    }
}
