/*
 * Loads one banner express ad into a given container and keeps it sized to the screen.
 * loadExpressAd clears the container and requests an ad. On load it releases any earlier ad,
 * attaches the interaction, dislike and, for download ads, download listeners in bindAdListener,
 * and then renders. The render callback resizes the container and adds the ad view. Call onDestroy
 * when the host goes away to release the held ad.
 */
package com.lorlaro.fiction.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lorlaro.fiction.dialog.DislikeDialog;

import java.util.List;

/**
 * 穿山甲banner广告
 */
public class CsjBannerUtil {

    private final ViewGroup viewGroup;
    /**
     * The ad currently shown; it is replaced on each successful load and released before
     * replacement or in onDestroy.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Set on the first active-download report and never reset, so the downloading toast appears at
     * most once per instance.
     */
    private boolean mHasShowDownloadActive = false;
    private final TTAdNative mTTAdNative;
    private final Activity mContext;
    /**
     * Bottom margin on the same 360-unit scale as the ad size; it stays 0 with the two-argument
     * constructor, which means no margin.
     */
    private float marginBottom;

    public CsjBannerUtil(Activity activity, ViewGroup adContainer) {
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        mTTAdNative = ttAdManager.createAdNative(activity);
        viewGroup = adContainer;
        mContext = activity;
    }

    public CsjBannerUtil(Activity activity, ViewGroup adContainer, float marginBottom) {
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        mTTAdNative = ttAdManager.createAdNative(activity);
        viewGroup = adContainer;
        mContext = activity;
        this.marginBottom = marginBottom;
    }

    public void loadExpressAd(String codeId, int expressViewWidth, int expressViewHeight) {
        // Clearing first means a failed or empty load leaves the container without the previous ad
        // view, even though mTTAd still holds that ad.
        viewGroup.removeAllViews();
        AdSlot adSlot = new AdSlot.Builder()
                //广告代码位ID
                .setCodeId(codeId)
                //请求广告数量为1到3条
                .setAdCount(1)
                //期望模板广告view的size,单位dp，高度设置为0,则高度会自适应
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                //设置广告加载类型（播放类广告需要一条条加载）
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // The container is hidden on error so no blank space remains.
                viewGroup.setVisibility(View.GONE);
                TToast.show(mContext, "加载广告出错：" + code + " " + message, Toast.LENGTH_LONG);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // An ad from an earlier load on this instance is released before it is replaced.
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                mTTAd = ads.get(0);
                // Carousel interval in milliseconds: 30 * 1000 is 30 seconds.
                mTTAd.setSlideIntervalTime(30 * 1000);
                bindAdListener();
                mTTAd.render();
            }
        });
    }

    private void bindAdListener() {
        mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // On render failure the container keeps whatever state it had and only a toast is
                // shown.
                TToast.show(mContext, "广告渲染失败", Toast.LENGTH_LONG);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //返回view的宽高 单位 dp
                viewGroup.removeAllViews();
                // Made visible again in case an earlier error or dislike hid it.
                viewGroup.setVisibility(View.VISIBLE);

                int screenWidth = UIUtils.getScreenWidthInPx();
                // Width and height are taken as fractions of a 360-unit screen width. On a 1080 px
                // screen, a 360×90 ad becomes 1080 × (360/360) = 1080 px wide and 1080 × (90/360)
                // = 270 px high.
                int currentWidth = (int) (screenWidth * (width / 360));
                int currentHeight = (int) (screenWidth * (height / 360));

                int bottomMargin = 0;

                if (marginBottom > 0) {
                    // Same scaling: marginBottom 10 on a 1080 px screen gives 30 px.
                    bottomMargin = (int) (screenWidth * (marginBottom / 360));
                }

                // Only the type of the current params is read. The new params replace them,
                // dropping any other margins or rules the container had.
                ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
                // Only LinearLayout and RelativeLayout parents are handled; for any other parent
                // type the container is left empty but visible.
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(currentWidth, currentHeight);
                    lp.gravity = Gravity.CENTER_HORIZONTAL;
                    lp.bottomMargin = bottomMargin;
                    viewGroup.setLayoutParams(lp);
                    viewGroup.addView(view);
                }
                if (layoutParams instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(currentWidth, currentHeight);
                    lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    lp.bottomMargin = bottomMargin;
                    viewGroup.setLayoutParams(lp);
                    viewGroup.addView(view);
                }

            }
        });
        //dislike设置
        bindDislike(false);
        //可选，下载监听设置
        if (mTTAd.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            // Ads that are not of the download interaction type get no download listener.
            return;
        }
        mTTAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    TToast.show(mContext, "下载中，点击暂停", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                TToast.show(mContext, "下载暂停，点击继续", Toast.LENGTH_LONG);
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                TToast.show(mContext, "下载失败，点击重新下载", Toast.LENGTH_LONG);
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }

    /**
     * With customStyle false, as bindAdListener passes, the SDK's built-in dislike popup is used.
     * The custom branch binds nothing unless the ad offers non-empty filter words.
     */
    private void bindDislike(boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            DislikeInfo info = mTTAd.getDislikeInfo();
            if (info == null || info.getFilterWords() == null || info.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(mContext, info);
            dislikeDialog.setOnDislikeItemClick(filterWord -> {
                TToast.show(mContext, "点击 " + filterWord.getName());
                //用户选择不喜欢原因后，移除广告展示
                viewGroup.setVisibility(View.GONE);
            });
            dislikeDialog.setOnPersonalizationPromptClick(personalizationPrompt -> TToast.show(mContext, "点击了为什么看到此广告"));
            mTTAd.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        mTTAd.setDislikeCallback(mContext, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Any dislike choice hides the whole container; the ad itself is not destroyed
                // here.
                viewGroup.setVisibility(View.GONE);
                if (enforce) {
                    TToast.show(mContext, "模版Banner 穿山甲sdk强制将view关闭了");
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {
            }
        });
    }

    /**
     * Does nothing if no ad has loaded yet.
     */
    public void onDestroy() {
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }
}
