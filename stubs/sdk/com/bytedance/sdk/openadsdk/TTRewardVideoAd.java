/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: ads load
 * asynchronously on the main thread and show a plain placeholder that says it is an ad.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A reward video: shown as a full-screen placeholder for five seconds; played through, it
 * verifies the reward and closes. Closed early with back, it closes without reward.
 */
public class TTRewardVideoAd {
    private static final long DURATION_MS = 5000;
    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(activity);
        view.setText("广告 · 激励视频");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        dialog.setContentView(view);
        Runnable complete = () -> {
            if (!dialog.isShowing()) {
                return;
            }
            listener.onVideoComplete();
            listener.onRewardVerify(true, 1, "reward", 0, "");
            dialog.setOnCancelListener(null);
            dialog.dismiss();
            listener.onAdClose();
        };
        dialog.setOnCancelListener(d -> {
            TTAdNative.MAIN.removeCallbacks(complete);
            listener.onSkippedVideo();
            listener.onAdClose();
        });
        dialog.show();
        listener.onAdShow();
        TTAdNative.MAIN.postDelayed(complete, DURATION_MS);
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }
}
