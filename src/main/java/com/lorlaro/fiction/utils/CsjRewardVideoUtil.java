/*
 * Loads one rewarded video ad through the ad SDK and plays it as soon as it arrives, reporting the
 * outcome through MyReward. Control runs from loadAd to the SDK's load listener and then to the
 * play listener. A verified reward sets rewarded and calls reward(), and closing the ad calls
 * close with that flag, so reward() comes before close(true). A load error skips playback and
 * calls close(false) at once.
 */
package com.lorlaro.fiction.utils;

import android.app.Activity;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * 穿山甲激励视频：加载后立即播放；奖励验证通过时回调 reward()，视频关闭时回调 close(是否已获得奖励)
 */
public class CsjRewardVideoUtil {
    private final Activity activity;
    private final MyReward myReward;
    /**
     * Set only by a verified reward and read when the video closes; nothing in the class sets it
     * back to false, so its value belongs to this instance across loads.
     */
    private boolean rewarded = false;

    public CsjRewardVideoUtil(Activity activity, MyReward myReward) {
        this.activity = activity;
        this.myReward = myReward;
    }

    public void loadAd(String codeId) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        TTAdManagerHolder.get().createAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // The SDK's error code and message go into a long toast before the caller is told
                // the ad ended without a reward.
                TToast.show(activity, "加载广告出错：" + code + " " + message, Toast.LENGTH_LONG);
                myReward.close(false);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The listener is attached before showRewardVideoAd so that the callbacks from
                // this showing reach it.
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        myReward.close(rewarded);
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // A callback with rewardVerify false changes nothing, so the later close
                        // reports whatever rewarded already holds.
                        if (rewardVerify) {
                            rewarded = true;
                            myReward.reward();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                ad.showRewardVideoAd(activity);
            }

            @Override
            public void onRewardVideoCached() {
            }
        });
    }

    public interface MyReward {
        void reward();

        void close(boolean rewarded);
    }
}
