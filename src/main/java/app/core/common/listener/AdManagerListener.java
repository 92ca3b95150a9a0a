package app.core.common.listener;

import android.app.Activity;

/** 在弹窗中打开广告管理页 */
public class AdManagerListener extends UserAgreementListener {
    public AdManagerListener(Activity activity) {
        super(activity, "https://shop.novel-app.example/xmmfxs_gggl.html");
    }
}
