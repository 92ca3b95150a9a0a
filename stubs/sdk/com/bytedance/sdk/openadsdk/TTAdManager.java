/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: ads load
 * asynchronously on the main thread and show a plain placeholder that says it is an ad.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    boolean initialized;

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context, initialized);
    }
}
