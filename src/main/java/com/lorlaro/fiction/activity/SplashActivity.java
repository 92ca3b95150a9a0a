/*
 * Shows a full-screen splash ad and then moves on to MainActivity. onCreate sets up the window and
 * reads the code ID and display options from the launching Intent. It then resets the shared
 * click-eye support flag, builds an AdSlot and starts the load, handing itself to
 * SplashAdListener. goToMainActivity is the exit path. It stays put when click-eye mode is on and
 * the ad supports it, and leaves the exit to ClickEyeListener, which shrinks the ad view into a
 * small docked window and finishes the activity when the animation ends. The SplashClickEyeManager
 * singleton carries the support flag and the target sizes between these steps.
 */
package com.lorlaro.fiction.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.core.common.listener.SplashAdListener;
import app.core.common.listener.ClickEyeAnimCallback;
import app.core.common.util.ClickEyeAnimatorListener;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.lorlaro.fiction.R;
import com.lorlaro.fiction.utils.SplashClickEyeManager;

import java.lang.ref.SoftReference;

public class SplashActivity extends Activity {

    public TTAdNative adNative;
    public FrameLayout adContainer;
    public TTSplashAd splashAd;
    public SplashClickEyeManager splashHelper;
    public ClickEyeListener clickEyeListener;

    //代码位ID
    public String codeId = "YOUR_SPLASH_CODE_ID";
    //是否使用模板渲染
    public boolean isExpress = false;
    //是否提供半屏
    public LinearLayout halfSizeLayout;
    public FrameLayout halfSizeContainer;
    public boolean isHalfSize = false;
    //是否支持点睛
    public boolean isSplashClickEye = false;

    public static void showToast(SplashActivity activity, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Leaves the splash screen unless the click-eye animation is due to take over. With
     * isSplashClickEye off, it always starts MainActivity. With it on, it returns early when the
     * manager reports support. Otherwise it shows a toast, clears the manager's static data and
     * falls through to the same navigation.
     */
    public static void goToMainActivity(SplashActivity activity) {
        boolean clickEyeSupported = SplashClickEyeManager.getInstance().isSupportSplashClickEye();
        if (activity.isSplashClickEye) {
            // 物料支持点睛时由点睛动画接管，不跳转
            if (clickEyeSupported) {
                return;
            }
            Toast.makeText(activity, "物料不支持点睛，直接返回到主界面", Toast.LENGTH_SHORT).show();
            SplashClickEyeManager.getInstance().clearSplashStaticData();
        }
        activity.startActivity(new Intent(activity, MainActivity.class));
        FrameLayout container = activity.adContainer;
        if (container != null) {
            // Empties the ad container before finish so the ad views are detached from this
            // activity's layout.
            container.removeAllViews();
        }
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // 开启全屏模式
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 适配刘海屏
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        // layoutInDisplayCutoutMode exists only from API 28 (P). Short-edges mode lets the splash
        // draw into the cutout area along the short screen edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            wl.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // setAttributes pushes the edited layout params back to the window so the cutout mode
        // takes effect.
        getWindow().setAttributes(wl);
        setContentView(R.layout.activity_splash);
        adContainer = findViewById(R.id.splash_container);
        halfSizeLayout = findViewById(R.id.splash_half_size_layout);
        halfSizeContainer = findViewById(R.id.splash_container_half_size);

        //创建TTAdNative对象，用于调用广告请求接口
        adNative = TTAdSdk.getAdManager().createAdNative(this);

        Intent intent = getIntent();
        if (intent != null) {
            String id = intent.getStringExtra("splash_rit");
            // An empty or missing splash_rit extra keeps the default codeId, so only a non-empty
            // value overrides it.
            if (!TextUtils.isEmpty(id)) {
                codeId = id;
            }
            // Like is_half_size and is_splash_click_eye, this falls back to false when the extra
            // is absent. All three keep their false defaults when there is no Intent.
            isExpress = intent.getBooleanExtra("is_express", false);
            isHalfSize = intent.getBooleanExtra("is_half_size", false);
            isSplashClickEye = intent.getBooleanExtra("is_splash_click_eye", false);
        }

        // 每次加载开屏广告都把物料默认重置为 false
        SplashClickEyeManager.getInstance().setSupportSplashClickEye(false);

        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = null;
        // Express ads give their accepted size as floats through setExpressViewAcceptedSize, other
        // ads as ints through setImageAcceptedSize. Both ask for 1080x1920 with the same code ID.
        if (isExpress) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setExpressViewAcceptedSize(1080.0F, 1920.0F)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
        }
        //请求广告，对请求回调的广告作渲染处理
        adNative.loadSplashAd(adSlot, new SplashAdListener(this), 3000);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Handles the click-eye hand-off. The SDK reports whether the ad supports it, then signals the
     * start and end of the animation. canClickEye gates the animation-start step and the finish
     * call. The activity may read as null, so each use checks it first.
     */
    public static class ClickEyeListener implements ISplashClickEyeListener {
        public SoftReference<Activity> activityRef;
        public TTSplashAd splashAd;
        public boolean canClickEye = false;
        public View clickEyeView;

        @Override
        public boolean isSupportSplashClickEye(boolean isSupport) {
            // Records support in the singleton that goToMainActivity and
            // onSplashClickEyeAnimationFinish read. The false returned does not depend on
            // isSupport.
            SplashClickEyeManager.getInstance().setSupportSplashClickEye(isSupport);
            return false;
        }

        @Override
        public void onSplashClickEyeAnimationFinish() {
            SplashClickEyeManager splashHelper = SplashClickEyeManager.getInstance();
            final boolean amsSlotSupportSplashClickEye = splashHelper.isSupportSplashClickEye();
            // Finishes the activity only when this listener was built with canClickEye and the ad
            // reported support. The static data is cleared on every path.
            if (canClickEye && amsSlotSupportSplashClickEye) {
                Activity activity = activityRef.get();
                if (activity != null) {
                    activity.finish();
                }
            }
            splashHelper.clearSplashStaticData();
        }

        @Override
        public void onSplashClickEyeAnimationStart() {
            if (canClickEye) {
                Activity activity = activityRef.get();
                // If any of the three is missing there is nothing to animate, so the call returns
                // without touching the view tree.
                if (activity == null || splashAd == null || clickEyeView == null) {
                    return;
                }
                SplashClickEyeManager splashHelper = SplashClickEyeManager.getInstance();
                //获取内容视图
                ViewGroup rootView = activity.findViewById(android.R.id.content);
                ClickEyeAnimCallback callback = new ClickEyeAnimCallback(this);
                //开始动画
                if (rootView != null) {
                    int[] location = new int[2];
                    // The on-screen position is taken before the view is reparented below, so it
                    // records where the ad was. It is passed to the animator listener.
                    clickEyeView.getLocationOnScreen(location);
                    Context context = rootView.getContext();
                    int fromWidth = clickEyeView.getWidth();
                    int fromHeight = clickEyeView.getHeight();
                    int rootWidth = rootView.getWidth();
                    int rootHeight = rootView.getHeight();
                    // A width or height of 0 means the content view has not been laid out yet, so
                    // the manager's stored decor size is used instead.
                    if (rootWidth == 0) {
                        rootWidth = splashHelper.mDecorViewWidth;
                    }
                    if (rootHeight == 0) {
                        rootHeight = splashHelper.mDecorViewHeight;
                    }
                    int toWidth = splashHelper.mClickEyeViewWidth;
                    // The scale factors map the current size onto the manager's target size. For
                    // example, a 1080x1920 view and a 324x576 target give scaleX = scaleY = 0.3.
                    float scaleX = (float) toWidth / fromWidth;
                    int toHeight = splashHelper.mClickEyeViewHeight;
                    float scaleY = (float) toHeight / fromHeight;
                    // 点睛小窗停靠在左侧或右侧，距底部固定边距
                    float targetX = splashHelper.mClickEyeViewPos == 0
                            ? splashHelper.mClickEyeViewMargin
                            : rootWidth - splashHelper.mClickEyeViewMargin - toWidth;
                    // Y puts the window's bottom mClickEyeViewMarginBottom above the root's
                    // bottom: rootHeight 1920, margin 100 and toHeight 576 give 1244. X docks left
                    // at the margin when the position is 0, and right for any other value: 1080 -
                    // 30 - 324 = 726.
                    float targetY = rootHeight - splashHelper.mClickEyeViewMarginBottom - toHeight;
                    ViewParent parent = clickEyeView.getParent();
                    // A View can have only one parent, so it is detached first; addView would
                    // otherwise throw IllegalStateException.
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(clickEyeView);
                    }
                    // The view is re-added at its original size; the animation then does the
                    // shrinking.
                    rootView.addView(clickEyeView, new FrameLayout.LayoutParams(fromWidth, fromHeight));
                    FrameLayout eyeContainer = new FrameLayout(context);
                    // With the pivot at the top-left corner, scaling keeps that corner fixed, so x
                    // and y set where the scaled window's top-left lands.
                    clickEyeView.setPivotX(0.0F);
                    clickEyeView.setPivotY(0.0F);
                    // The animator listener receives the target point, the original screen
                    // location, a new empty FrameLayout and the callback built from this listener.
                    clickEyeView.animate()
                            .scaleX(scaleX)
                            .scaleY(scaleY)
                            .x(targetX)
                            .y(targetY)
                            .setInterpolator(new OvershootInterpolator(0.0F))
                            .setDuration(splashHelper.mClickEyeViewAnimationTime)
                            .setListener(new ClickEyeAnimatorListener(splashHelper, callback, clickEyeView, rootView,
                                    targetX, location, targetY, eyeContainer));
                }
            }
        }

        /**
         * Because the activity is held through a SoftReference, the GC may clear it under memory
         * pressure. This is why the callbacks null-check get().
         */
        public ClickEyeListener(Activity activity, TTSplashAd splashAd, View clickEyeView, boolean canClickEye) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.clickEyeView = clickEyeView;
            this.canClickEye = canClickEye;
        }
    }

}
