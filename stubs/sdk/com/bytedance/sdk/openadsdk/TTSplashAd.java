/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: ads load
 * asynchronously on the main thread and show a plain placeholder that says it is an ad.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A splash ad: once its view is attached it counts down three seconds and reports time over;
 * a tap skips. Material that supports click-eye then starts the click-eye hand-over.
 */
public class TTSplashAd {
    private static final long DURATION_MS = 3000;
    private final TextView view;
    private AdInteractionListener listener;
    private ISplashClickEyeListener clickEyeListener;
    private boolean ended;

    TTSplashAd(Context context) {
        view = new TextView(context);
        view.setText("广告 · 开屏（点击跳过）");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(69, 90, 100));
        view.setOnClickListener(v -> end(true));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onAdShow(v, 0);
                }
                TTAdNative.MAIN.postDelayed(() -> end(false), DURATION_MS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private void end(boolean skipped) {
        if (ended || listener == null) {
            return;
        }
        ended = true;
        boolean clickEye = clickEyeListener != null && TTAdSdk.splashClickEyeMaterial;
        if (clickEyeListener != null) {
            clickEyeListener.isSupportSplashClickEye(TTAdSdk.splashClickEyeMaterial);
        }
        if (skipped) {
            listener.onAdSkip();
        } else {
            listener.onAdTimeOver();
        }
        if (clickEye) {
            clickEyeListener.onSplashClickEyeAnimationStart();
        }
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setSplashClickEyeListener(ISplashClickEyeListener listener) {
        clickEyeListener = listener;
    }

    public int[] getSplashClickEyeSizeToDp() {
        return TTAdSdk.splashClickEyeMaterial ? new int[]{108, 192} : null;
    }

    public void splashClickEyeAnimationFinish() {
        if (clickEyeListener != null) {
            clickEyeListener.onSplashClickEyeAnimationFinish();
        }
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
