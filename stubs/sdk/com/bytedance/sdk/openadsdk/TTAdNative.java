/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: ads load
 * asynchronously on the main thread and show a plain placeholder that says it is an ad.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

/** Loads ads asynchronously: the listener hears back on the main thread a moment later. */
public class TTAdNative {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;
    private final boolean initialized;

    TTAdNative(Context context, boolean initialized) {
        this.context = context;
        this.initialized = initialized;
    }

    private boolean refused(AdSlot slot, ErrorListener listener) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            MAIN.post(() -> listener.onError(-8, "网络不可用"));
        } else if (!initialized || slot.codeId == null || slot.codeId.isEmpty()) {
            MAIN.post(() -> listener.onError(40001, initialized ? "广告位ID为空" : "SDK未初始化"));
        } else {
            return false;
        }
        return true;
    }

    /**
     * Always delivers exactly one ad, since this stub ignores the slot's ad count, while the real
     * SDK can return up to the count asked for.
     */
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (!refused(slot, listener)) {
            MAIN.postDelayed(() -> listener.onNativeExpressAdLoad(
                    Collections.singletonList(new TTNativeExpressAd(context, slot))), 100);
        }
    }

    /**
     * This stub ignores the timeout and never calls onTimeout, while the real SDK calls it when
     * loading runs past the timeout.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        if (!refused(slot, listener)) {
            MAIN.postDelayed(() -> listener.onSplashAdLoad(new TTSplashAd(context)), 100);
        }
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (!refused(slot, listener)) {
            MAIN.postDelayed(() -> {
                listener.onRewardVideoAdLoad(new TTRewardVideoAd());
                listener.onRewardVideoCached();
            }, 100);
        }
    }

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface SplashAdListener extends ErrorListener {
        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }
}
