/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: ads load
 * asynchronously on the main thread and show a plain placeholder that says it is an ad.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    /**
     * Whether the stand-in's splash material supports click-eye (the small window after the
     * splash); a real SDK learns it from the ad it serves. Off unless a run sets it.
     */
    public static boolean splashClickEyeMaterial = false;

    public static void init(Context context, TTAdConfig config) {
        MANAGER.initialized = true;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
