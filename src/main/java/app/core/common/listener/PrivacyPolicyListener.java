package app.core.common.listener;

import android.app.Activity;

/** 在弹窗中打开隐私政策 */
public class PrivacyPolicyListener extends UserAgreementListener {
    public PrivacyPolicyListener(Activity activity) {
        super(activity, "https://shop.novel-app.example/xmmfxs_yszc.html");
    }
}
