package app.core.common.listener;

import android.app.Activity;
import android.content.Intent;

import com.lorlaro.fiction.activity.MainActivity;
import com.lorlaro.fiction.activity.SplashActivity;
import com.lorlaro.fiction.utils.SplashClickEyeManager;

/** 点睛动画结束：进入主界面，并告诉广告点睛已完成 */
public class ClickEyeAnimCallback implements SplashClickEyeManager.AnimationCallBack {
    private final SplashActivity.ClickEyeListener listener;

    public ClickEyeAnimCallback(SplashActivity.ClickEyeListener listener) {
        this.listener = listener;
    }

    @Override
    public void animationStart(int animationTime) {
    }

    @Override
    public void animationEnd() {
        Activity activity = listener.activityRef.get();
        if (activity != null) {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
        listener.splashAd.splashClickEyeAnimationFinish();
    }
}
