/*
 * Shrinks a splash ad's view into a small corner window that sits over the screen. A lazily
 * created singleton first sizes that window from defaults. setSplashInfo then stores the ad, its
 * view, its screen position and the decor size, and resizes the window from the ad's own dp size.
 * startSplashClickEyeAnimationInTwoActivity needs that stored state and passes it to
 * startSplashClickEyeAnimation, which moves the view into the decor view and animates its scale
 * and position; completion is left to a ClickEyeAnimatorListener.
 */
package com.lorlaro.fiction.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.lorlaro.fiction.AppApplication;

import app.core.common.util.ClickEyeAnimatorListener;

public class SplashClickEyeManager
{
    /**
     * Being volatile lets the double-checked lock in getInstance publish a fully built instance.
     */
    private volatile static SplashClickEyeManager mInstance;

    /**
     * 屏幕宽
     */
    public int mDecorViewWidth;
    /**
     * 屏幕高
     */
    public int mDecorViewHeight;

    private TTSplashAd mSplashAd;
    /**
     * 开屏广告的view
     */
    private View mSplashShowView;
    /**
     * 开屏广告原始位置
     */
    private int[] mOriginSplashPos = new int[2];

    //判断是否支持闪屏点睛
    private boolean mIsSupportSplashClickEye = false;

    /**
     * 闪屏点睛小视窗的宽高
     */
    public int mClickEyeViewWidth;
    public int mClickEyeViewHeight;
    //小窗显示的位置Margin
    public int mClickEyeViewMargin;
    //小窗显示的位置
    public int mClickEyeViewPos;
    //小窗播放动画时间
    public int mClickEyeViewAnimationTime;
    //小窗距离底部距离
    public int mClickEyeViewMarginBottom;

    private static final int LEFT = 0;
    private static final int RIGHT = 1;

    private static final String TAG = "SplashClickEyeManager";


    public interface AnimationCallBack {
        void animationStart(int animationTime);

        void animationEnd();
    }

    private SplashClickEyeManager() {
        Context context = AppApplication.getAppContext();
        // mSplashAd is still null at construction, so this call always takes the fallback size.
        initClickEyeViewData(context);
        mClickEyeViewMargin = (int) UIUtils.dp2px(context, 16);
        mClickEyeViewMarginBottom = (int) UIUtils.dp2px(context, 100);
        // Side, margins and duration are public fields, so they can be changed before an animation
        // starts.
        mClickEyeViewPos = RIGHT;
        mClickEyeViewAnimationTime = 300;
    }

    public static SplashClickEyeManager getInstance() {
        if (mInstance == null) {
            synchronized (SplashClickEyeManager.class) {
                if (mInstance == null) {
                    mInstance = new SplashClickEyeManager();
                }
            }
        }
        return mInstance;
    }

    private void initClickEyeViewData(Context context) {
        int screenWidthInPx = UIUtils.getScreenHeightInPx(context);
        int screenHeightInPx = UIUtils.getScreenWidthInPx(context);
        // The two screen values are read in swapped order, but only their minimum is used, so the
        // order does not change the result.
        int mine = Math.min(screenWidthInPx, screenHeightInPx);
        if (mSplashAd != null && mSplashAd.getSplashClickEyeSizeToDp() != null) {
            mClickEyeViewWidth = (int) UIUtils.dp2px(context, mSplashAd.getSplashClickEyeSizeToDp()[0]);
            mClickEyeViewHeight = (int) UIUtils.dp2px(context, mSplashAd.getSplashClickEyeSizeToDp()[1]);
        } else {
            // The fallback keeps a 9:16 portrait window at 30% of the shorter side: 1080 gives a
            // width of 324 and a height of 5184 / 9 = 576.
            mClickEyeViewWidth = Math.round(mine * 0.3f);
            int height = mClickEyeViewWidth * 16;
            mClickEyeViewHeight = Math.round(height / 9f);
        }
    }

    /**
     * 从广告接口数据获取闪屏点金窗宽高
     *
     * @param splashAd
     */
    public void setSplashInfo(TTSplashAd splashAd, View splashAdView, View decorView) {
        mSplashAd = splashAd;
        mSplashShowView = splashAdView;
        //获取splashView在屏幕中的位置
        splashAdView.getLocationOnScreen(mOriginSplashPos);
        mDecorViewWidth = decorView.getWidth();
        mDecorViewHeight = decorView.getHeight();
        initClickEyeViewData(AppApplication.getAppContext());
    }

    /**
     * 清除开屏广告数据
     */
    public void clearSplashStaticData() {
        mSplashAd = null;
        mSplashShowView = null;
    }

    public TTSplashAd getSplashAd() {
        return mSplashAd;
    }

    /**
     * 开启两个Activity之间的点睛动画
     */
    public ViewGroup startSplashClickEyeAnimationInTwoActivity(final ViewGroup decorView, final ViewGroup splashViewContainer, final AnimationCallBack callback) {
        // All four must be set, so setSplashInfo has to run first; otherwise this returns null and
        // nothing animates.
        if (decorView == null || splashViewContainer == null || mSplashAd == null || mSplashShowView == null) {
            return null;
        }
        return startSplashClickEyeAnimation(mSplashShowView, decorView, splashViewContainer, callback);
    }


    /**
     * 开启动画
     *
     * @param splash              内部的点睛小窗使用该view加载
     * @param splashViewContainer 外部的点睛小窗使用该viewGroup加载
     */
    public ViewGroup startSplashClickEyeAnimation(final View splash, final ViewGroup decorView, final ViewGroup splashViewContainer, final AnimationCallBack callback) {
        //为避免空指针 判断
        if (splash == null || splashViewContainer == null) {
            return null;
        }

        final int[] splashScreenPos = new int[2];
        //获取splashView在屏幕中的最初位置
        splash.getLocationOnScreen(splashScreenPos);

        Context context = splashViewContainer.getContext();
        int w = splash.getWidth();
        int h = splash.getHeight();
        int decorWidth = decorView.getWidth();
        int decorHeight = decorView.getHeight();
        //decorView宽高为0时使用setSplashInfo中保存的值
        if (decorWidth == 0) {
            decorWidth = mDecorViewWidth;
        }
        if (decorHeight == 0) {
            decorHeight = mDecorViewHeight;
        }

        //缩放比例
        float scaleX = mClickEyeViewWidth / (float) w;
        float scaleY = mClickEyeViewHeight / (float) h;

        //目标位置
        float animationDistX = 0;
        if (mClickEyeViewPos == LEFT) {
            animationDistX = mClickEyeViewMargin;
        } else {
            // On the right side, with a decor width of 1080, a margin of 48 and a window width of
            // 324, the left edge lands at 708.
            animationDistX = decorWidth - mClickEyeViewMargin - mClickEyeViewWidth;
        }
        // The top edge sits the bottom margin above the decor bottom, for example 2340 − 300 − 576
        // = 1464.
        float animationDistY = decorHeight - mClickEyeViewMarginBottom - mClickEyeViewHeight;

        // The view is detached and re-added to the decor view at full size so that it can move
        // across the whole screen.
        UIUtils.removeFromParent(splash);
        final FrameLayout.LayoutParams splashParams = new FrameLayout.LayoutParams(w, h);
        //把需要动画的view添加到decorView中
        decorView.addView(splash, splashParams);

        final FrameLayout splashViewLayout = new FrameLayout(context);
        //缩放x,y中心点--左上角
        splash.setPivotX(0);
        splash.setPivotY(0);

        final float finalAnimationDistX = animationDistX;
        final float finalAnimationDistY = animationDistY;

        // Scale and move run together for mClickEyeViewAnimationTime ms; an OvershootInterpolator
        // with tension 0 slows down without overshooting.
        splash.animate().scaleX(scaleX).scaleY(scaleY).x(animationDistX).y(finalAnimationDistY)
                .setInterpolator(new OvershootInterpolator(0))
                .setDuration(mClickEyeViewAnimationTime)
                .setListener(new ClickEyeAnimatorListener(this, callback, splash, splashViewContainer,
                        finalAnimationDistX, splashScreenPos, finalAnimationDistY, splashViewLayout));
        // The returned empty layout is the same one given to the listener, so the caller and the
        // listener share it.
        return splashViewLayout;
    }

    /**
     * 是否支持闪屏点睛
     */
    public boolean isSupportSplashClickEye() {
        return mIsSupportSplashClickEye;
    }

    /**
     * 设置是否支持闪屏点睛
     */
    public void setSupportSplashClickEye(boolean isSupportSplashClickEye) {
        this.mIsSupportSplashClickEye = isSupportSplashClickEye;
    }


}
