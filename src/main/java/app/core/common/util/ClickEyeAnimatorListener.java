package app.core.common.util;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorlaro.fiction.utils.SplashClickEyeManager;
import com.lorlaro.fiction.utils.UIUtils;

/**
 * Ends the click-eye animation: the shrunk view moves into its own small window inside the
 * container, placed where the animation left it.
 */
public class ClickEyeAnimatorListener implements Animator.AnimatorListener {
    private final SplashClickEyeManager manager;
    private final SplashClickEyeManager.AnimationCallBack callback;
    private final View eyeView;
    private final ViewGroup container;
    private final float targetX;
    private final int[] origin;
    private final float targetY;
    private final FrameLayout eyeWindow;

    public ClickEyeAnimatorListener(SplashClickEyeManager manager, SplashClickEyeManager.AnimationCallBack callback,
                                    View eyeView, ViewGroup container, float targetX, int[] origin, float targetY,
                                    FrameLayout eyeWindow) {
        this.manager = manager;
        this.callback = callback;
        this.eyeView = eyeView;
        this.container = container;
        this.targetX = targetX;
        this.origin = origin;
        this.targetY = targetY;
        this.eyeWindow = eyeWindow;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (callback != null) {
            callback.animationStart(manager.mClickEyeViewAnimationTime);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        UIUtils.removeFromParent(eyeView);
        eyeView.setScaleX(1);
        eyeView.setScaleY(1);
        eyeView.setX(0);
        eyeView.setY(0);
        int[] containerPos = new int[2];
        container.getLocationOnScreen(containerPos);
        eyeWindow.addView(eyeView, new FrameLayout.LayoutParams(-1, -1));
        container.addView(eyeWindow, new FrameLayout.LayoutParams(manager.mClickEyeViewWidth, manager.mClickEyeViewHeight));
        eyeWindow.setTranslationX(targetX - containerPos[0] + origin[0]);
        eyeWindow.setTranslationY(targetY - containerPos[1] + origin[1]);
        if (callback != null) {
            callback.animationEnd();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
