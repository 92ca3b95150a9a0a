/*
 * Initialises the ad SDK with the app's id and name, and hands out the SDK's ad manager to callers
 * such as CsjRewardVideoUtil.
 */
package com.lorlaro.fiction.utils;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lorlaro.fiction.R;

/** 穿山甲SDK的初始化与 TTAdManager 的获取 */
public class TTAdManagerHolder {
    public static TTAdManager get() {
        // Nothing is cached here; each call asks the SDK again.
        return TTAdSdk.getAdManager();
    }

    /** Called once, from AppApplication.onCreate. */
    public static void init(Context context) {
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId("YOUR_CSJ_APP_ID")
                .appName(context.getString(R.string.app_name))
                .build());
    }
}
