package app.core.common.listener;

import android.app.Activity;
import android.view.View;

import com.lorlaro.fiction.view.WebViewDialog;

/** 在弹窗中打开用户协议；子类打开同一网站上的其他页面 */
public class UserAgreementListener implements View.OnClickListener {
    private final Activity activity;
    private final String url;

    public UserAgreementListener(Activity activity) {
        this(activity, "https://shop.novel-app.example/xmmfxs_yhfw.html");
    }

    protected UserAgreementListener(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        new WebViewDialog(activity, url, null).show();
    }
}
