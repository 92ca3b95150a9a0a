package app.core.common.listener;

import android.view.View;
import android.widget.Toast;

import com.lorlaro.fiction.activity.UserHomeActivity;

import app.core.common.util.CacheUtil;

/** 清除缓存并显示清除后的大小 */
public class ClearCacheListener implements View.OnClickListener {
    private final UserHomeActivity activity;

    public ClearCacheListener(UserHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CacheUtil.clearCache(activity);
        activity.cacheSizeView.setText(CacheUtil.getCacheSize(activity));
        Toast.makeText(activity, "缓存已清除", Toast.LENGTH_SHORT).show();
    }
}
