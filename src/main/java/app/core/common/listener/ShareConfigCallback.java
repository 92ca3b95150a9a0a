package app.core.common.listener;

import com.lorlaro.fiction.activity.XzkxActivity;
import com.lorlaro.fiction.utils.ApiUtil;

import org.json.JSONObject;

/** 分享配置：分享链接的基础地址 share_base_url */
public class ShareConfigCallback implements ApiUtil.Handler {
    private final XzkxActivity activity;

    public ShareConfigCallback(XzkxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(JSONObject config) {
        String base = config.optString("share_base_url");
        if (!base.isEmpty()) {
            activity.runOnUiThread(() -> activity.baseUrl = base);
        }
    }
}
