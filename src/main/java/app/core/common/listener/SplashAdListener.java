package app.core.common.listener;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.lorlaro.fiction.activity.SplashActivity;
import com.lorlaro.fiction.utils.SplashClickEyeManager;

/**
 * 开屏广告的加载回调：广告放进开屏容器；跳过、倒计时结束、出错与超时都进入主界面；
 * 请求了点睛时，由 SplashActivity.ClickEyeListener 接管。
 */
public class SplashAdListener implements TTAdNative.SplashAdListener {
    private final SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        SplashActivity.showToast(activity, message);
        SplashActivity.goToMainActivity(activity);
    }

    @Override
    public void onTimeout() {
        SplashActivity.showToast(activity, "开屏广告加载超时");
        SplashActivity.goToMainActivity(activity);
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        activity.splashAd = ad;
        View splashView = ad.getSplashView();
        if (activity.isSplashClickEye) {
            activity.clickEyeListener = new SplashActivity.ClickEyeListener(activity, ad, splashView, true);
            ad.setSplashClickEyeListener(activity.clickEyeListener);
            activity.splashHelper = SplashClickEyeManager.getInstance();
            activity.splashHelper.setSplashInfo(ad, splashView, activity.getWindow().getDecorView());
        }
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onAdSkip() {
                SplashActivity.goToMainActivity(activity);
            }

            @Override
            public void onAdTimeOver() {
                SplashActivity.goToMainActivity(activity);
            }
        });
        if (activity.isHalfSize) {
            activity.halfSizeLayout.setVisibility(View.VISIBLE);
            activity.halfSizeContainer.removeAllViews();
            activity.halfSizeContainer.addView(splashView);
        } else {
            activity.adContainer.removeAllViews();
            activity.adContainer.addView(splashView);
        }
    }
}
