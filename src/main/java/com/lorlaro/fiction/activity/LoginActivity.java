/*
 * Login screen that signs a user in by phone number and SMS code, by QQ, or by starting a WeChat
 * authorization. Text watchers count the non-space characters of the phone entry and enable the
 * code and login buttons to match. A code request goes through ApiUtil, and its reply posts a
 * message to a main-looper Handler, which starts a 120-second countdown on the code button. A
 * successful SMS or QQ login replaces the whole t_user table with the single user returned by the
 * server. The QQ SDK returns its result through onActivityResult, which sends it on to this
 * class's IUiListener methods.
 */
package com.lorlaro.fiction.activity;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lorlaro.fiction.R;
import com.lorlaro.fiction.utils.ApiUtil;
import com.lorlaro.fiction.utils.BeanUtil;
import com.lorlaro.fiction.utils.DbUtil;
import com.lorlaro.fiction.utils.UIUtils;
import com.lorlaro.fiction.view.ForrilyLoadingDialog;
import com.lorlaro.fiction.view.WebViewDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, IUiListener {

    ImageView ivCloseLogin, ivWechatLogin, ivQqLogin, ivClearPhone, ivCheck;   //关闭、微信、QQ、清除图标
    Button btnLogin, btnCaptcha;   //登录、获取验证码按钮
    EditText etPhone, etCaptcha; //电话号码、验证码输入框
    /**
     * Gate for the login button click, flipped by the check icon; a login request is sent only
     * while it is true.
     */
    boolean isAgress = false;  //是否同意协议
    ApiUtil apiUtil;    //API工具类
    /**
     * Assigned on a worker thread but bound to the main Looper, so handleMessage runs on the UI
     * thread whichever thread sends to it.
     */
    Handler mHandler;  //线程通信
    /**
     * Number of ticks shown so far in the current countdown; the label is 120 minus this value,
     * and onFinish and the handler both reset it to 0.
     */
    int countDown; //倒计时
    CountDownTimer countDownTimer;
    /**
     * Also handed to BeanUtil in initView, so code outside this class can reach the same dialog
     * instance.
     */
    ForrilyLoadingDialog loadingDialog;  //转圈dialog

    /**
     * 入口函数
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout run under the status bar and asks for dark status-bar icons on a light
        // background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Display cutout modes exist only from API 28, so older devices keep the default mode.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(lp);
        setContentView(R.layout.activity_login);
        initView();
        apiUtil = new ApiUtil(this, true);
        //倒计时
        countDownTimer = new CountDownTimer(120 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnCaptcha.setText((120 - countDown) + " s");
                countDown++;
            }

            @Override
            public void onFinish() {
                countDown = 0;
                // Puts back the original label and enables the button again; btn_captcha stays
                // disabled from the click until this runs.
                btnCaptcha.setText(getResources().getText(R.string.login_get_captcha));
                btnCaptcha.setEnabled(true);
            }
        };
        //Handler 绑定主线程 Looper，收到消息后开始倒计时
        new Thread(() -> {
            mHandler = new Handler(getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // What 0 is the only message handled: it is sent after a code request gets its
                    // reply.
                    if (msg.what == 0) {
                        // A new request restarts the count from 120 s.
                        countDown = 0;
                        countDownTimer.start();
                    }
                }
            };
        }).start();

    }

    /**
     * 初始化UI页面
     */
    private void initView() {
        ivCloseLogin = findViewById(R.id.iv_login_close);
        ivCloseLogin.setOnClickListener(this);
        ivWechatLogin = findViewById(R.id.iv_wechat_login);
        ivWechatLogin.setOnClickListener(this);
        ivQqLogin = findViewById(R.id.iv_qq_login);
        ivQqLogin.setOnClickListener(this);
        ivClearPhone = findViewById(R.id.iv_clear_phone);
        ivClearPhone.setOnClickListener(this);
        ivCheck = findViewById(R.id.iv_check);
        ivCheck.setOnClickListener(this);
        // Keeps the check icon's selected look in step with isAgress from the start.
        ivCheck.setSelected(isAgress);

        btnLogin = findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(this);
        btnCaptcha = findViewById(R.id.btn_captcha);
        btnCaptcha.setOnClickListener(this);

        etPhone = findViewById(R.id.et_phone);
        // Both watchers call handleLoginButtonState, so the login button reflects any edit to
        // either field.
        etPhone.addTextChangedListener(new PhoneTextWatcher());
        etCaptcha = findViewById(R.id.et_captcha);
        etCaptcha.addTextChangedListener(new CaptchaTextWatcher());
        //用户服务协议、隐私政策
        findViewById(R.id.tv_user_service).setOnClickListener(view -> {
            String url = "https://shop.novel-app.example/xmmfxs_yhfw.html";
            WebViewDialog dialog = new WebViewDialog(this, url, null);
            dialog.show();
        });
        findViewById(R.id.tv_user_privacy).setOnClickListener(view -> {
            String url = "https://shop.novel-app.example/xmmfxs_yszc.html";
            WebViewDialog dialog = new WebViewDialog(this, url, null);
            dialog.show();
        });

        //创建LoadingDialog
        loadingDialog = new ForrilyLoadingDialog(this);
        // The same dialog object is later shown for WeChat and QQ logins and hidden by the QQ
        // callbacks.
        BeanUtil.setForrilyLoadingDialog(loadingDialog);
    }

    /**
     * 点击事件
     *
     * @param v 控件
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_login_close: //关闭登录页
                finish();
                // The close icon ends this screen and opens MainActivity.
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.iv_wechat_login: //微信登录
                // Stops here with a toast when no WeChat client is installed, so no auth request
                // is sent.
                if (!isWxAppInstalledAndSupported(this)) {
                    Toast.makeText(this, "要使用微信登录，请先安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "fiction_login";
                // Sends the authorization request through the WeChat API object kept in BeanUtil;
                // this class handles no WeChat result.
                BeanUtil.getIwxapi().sendReq(req);
                loadingDialog.showDesc("微信登录中...");
                break;
            case R.id.iv_qq_login: //QQ登录
                // A new Tencent instance is made on each QQ click; login runs only when it reports
                // no valid session, with this activity as the IUiListener.
                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this, "com.lorlaro.fiction.qq.fileprovider");
                if (!mTencent.isSessionValid()) {
                    mTencent.login(this, "all", this);
                }
                loadingDialog.showDesc("QQ登录中...");
                break;
            case R.id.iv_clear_phone: //清除手机号码
                etPhone.setText("");
                break;
            case R.id.iv_check: //是否同意用户协议
                // Each tap flips the agreement flag and the icon's selected state together.
                isAgress = !isAgress;
                ivCheck.setSelected(isAgress);
                break;
            case R.id.btn_login: //用户登录
                if (!isAgress) {
                    Toast.makeText(getApplicationContext(), "请阅读并同意《用户服务协议》和《隐私条例》", Toast.LENGTH_SHORT).show();
                    return;
                }
                UIUtils.hideKeyboard(getApplicationContext(), etCaptcha);
                JSONObject jsonObject = new JSONObject();
                try {
                    // trimPhone strips spaces, so a phone field shown as "123 4567 8901" is sent
                    // as "12345678901".
                    jsonObject.put("phone", trimPhone());
                    jsonObject.put("code", etCaptcha.getText());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody requestBodyData = RequestBody.create(ApiUtil.JSON, jsonObject.toString());
                apiUtil.post("/sms/login", requestBodyData, response -> {
                    // A code of 0 or more counts as success; anything else only clears the code
                    // field, on the UI thread.
                    if (response.getInt("code") >= 0) {
                        JSONObject data = response.getJSONObject("data");
                        ContentValues values = new ContentValues();
                        values.put("id", data.getInt("id"));
                        values.put("nick_name", data.getString("nick_name"));
                        values.put("avatar", data.getString("avatar"));
                        values.put("token", data.getString("token"));
                        values.put("login_time", System.currentTimeMillis());
                        SQLiteDatabase db = DbUtil.newInstance(getApplicationContext());
                        // Deleting every row before the replace leaves t_user with exactly one
                        // row, the user just logged in.
                        db.delete("t_user", null, null);
                        db.replace("t_user", null, values);
                        finish();
                    } else {
                        runOnUiThread(() -> etCaptcha.setText(""));
                    }
                });
                break;
            case R.id.btn_captcha: //获取验证码
                // The phone must have exactly 11 non-space characters before a code is requested.
                if (!checkPhone()) {
                    Toast.makeText(getApplicationContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                UIUtils.hideKeyboard(getApplicationContext(), etPhone);
                // Disabled now so it can't be tapped again while the request is pending; the
                // countdown's onFinish enables it again.
                btnCaptcha.setEnabled(false);
                apiUtil.get("/fiction/sms/code?phone=" + trimPhone(), response -> {
                    runOnUiThread(() -> Toast.makeText(getApplicationContext(), "已发送,请查收", Toast.LENGTH_SHORT).show());
                    // Routes the countdown start through mHandler, so countDownTimer.start runs on
                    // the main thread.
                    mHandler.sendEmptyMessage(0);
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onComplete(Object o) {
        // QQ may hand back null or an empty object; in both cases nothing is sent to the server.
        if (o == null) {
            return;
        }
        JSONObject jo = (JSONObject) o;
        if (jo.length() == 0) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The QQ access_token and openid are sent to the server under the keys "at" and "oi".
            jsonObject.put("at", jo.getString("access_token"));
            jsonObject.put("oi", jo.getString("openid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBodyData = RequestBody.create(ApiUtil.JSON, jsonObject.toString());
        apiUtil.post("/fiction/qq/login", requestBodyData, response -> {
            // On success the user row is stored as in the SMS flow, and then MainActivity is
            // opened.
            if (response.getInt("code") >= 0) {
                JSONObject data = response.getJSONObject("data");
                ContentValues values = new ContentValues();
                values.put("id", data.getInt("id"));
                values.put("nick_name", data.getString("nick_name"));
                values.put("avatar", data.getString("avatar"));
                values.put("token", data.getString("token"));
                values.put("login_time", System.currentTimeMillis());
                SQLiteDatabase db = DbUtil.newInstance(getApplicationContext());
                db.delete("t_user", null, null);
                db.replace("t_user", null, values);
                startActivity(new Intent(this, MainActivity.class));
            }
        });
    }

    @Override
    public void onError(UiError uiError) {
        // Shows the SDK's error detail and hides the dialog opened by the QQ click.
        Toast.makeText(this, uiError.errorDetail, Toast.LENGTH_SHORT).show();
        loadingDialog.hide();
    }

    @Override
    public void onCancel() {
        Toast.makeText(this, "取消QQ登录", Toast.LENGTH_SHORT).show();
        loadingDialog.hide();
    }

    @Override
    public void onWarning(int i) {
        loadingDialog.hide();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the QQ login result to the SDK first, which then calls onComplete, onError or
        // onCancel on this activity.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 检查登录按钮的状态
     */
    private void handleLoginButtonState() {
        // Login is enabled only when the code field is not empty and the phone has exactly 11
        // non-space characters.
        btnLogin.setEnabled(etCaptcha.getText().length() > 0 && checkPhone());
    }

    /**
     * 检查电话号码状态
     *
     * @return 去除空格后是否为11位
     */
    private boolean checkPhone() {
        String phone = etPhone.getText().toString();
        // Counts characters other than spaces, so "123 4567 8901" gives 11 and passes, while "123
        // 4567" gives 7 and fails.
        int count = 0;
        for (int i = 0; i < phone.length(); i++) {
            if (phone.charAt(i) != ' ') {
                count++;
            }
        }
        return count == 11;
    }

    /**
     * 去除空格的手机号码
     *
     * @return 手机号码
     */
    private String trimPhone() {
        StringBuilder builder = new StringBuilder();
        String phone = etPhone.getText().toString();
        for (int i = 0; i < phone.length(); i++) {
            if (phone.charAt(i) != ' ') {
                builder.append(phone.charAt(i));
            }
        }
        return builder.toString();
    }

    /**
     * 按键监听
     *
     * @param keyCode 键码
     * @param event   事件
     * @return 是否已处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back, like the close icon, finishes this screen and opens MainActivity; any other key
        // returns false, marking it as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            startActivity(new Intent(this, MainActivity.class));
            return true;
        }
        return false;
    }

    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadingDialog.dismiss();
        // Stops the countdown so no later tick tries to update the button label.
        countDownTimer.cancel();
    }


    /**
     * 验证码输入变化
     */
    public class CaptchaTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on each change to the code field so the login button follows it at once.
            handleLoginButtonState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * 手机号码输入变化
     */
    public class PhoneTextWatcher extends PhoneNumberFormattingTextWatcher {

        /**
         * 输入变化
         *
         * @param s      源
         * @param start  开始
         * @param before 之前
         * @param count  长度
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Counts non-space characters, so spaces added by formatting don't change the count.
            int length = 0;
            for (int i = 0; i < s.length(); i++) {
                if (s.charAt(i) != ' ') {
                    length++;
                }
            }
            // The code button turns on only at exactly 11 characters, and turns off again on any
            // other length.
            if (length == 11) {
                btnCaptcha.setEnabled(true);
            } else {
                btnCaptcha.setEnabled(false);
            }

            // The clear icon is shown while the field holds any non-space character and becomes
            // invisible when there are none.
            if (length > 0) {
                ivClearPhone.setVisibility(View.VISIBLE);
            } else {
                ivClearPhone.setVisibility(View.INVISIBLE);
            }
            handleLoginButtonState();
            // The parent formatting watcher runs after the checks above, so they read the text as
            // it was received.
            super.onTextChanged(s, start, before, count);
        }

    }

    /**
     * Walks the installed-package list looking for the WeChat client package name; returns false
     * when the list is null or has no match.
     */
    public static boolean isWxAppInstalledAndSupported(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

}
