/*
 * Checks SplashActivity started from a launcher intent. A normal ad fills the splash container and
 * then hands over to MainActivity, and with no network the splash goes straight on. The click-eye
 * extra is tested with and without supporting material. launch sets is_splash_click_eye and runs
 * the activity through setup. startedScreen consumes the next started activity, so a null result
 * means nothing has been started yet.
 */
package com.lorlaro.fiction.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lorlaro.fiction.AppTestCase;
import com.lorlaro.fiction.R;
import com.lorlaro.fiction.activity.MainActivity;
import com.lorlaro.fiction.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The start: the launcher opens the splash, whose ad runs out into the main screen. */
public class SplashTest extends AppTestCase {
    /**
     * TTAdSdk.splashClickEyeMaterial is static, so it is reset after each test to keep one test's
     * material from leaking into the next.
     */
    @After
    public void plainMaterial() {
        TTAdSdk.splashClickEyeMaterial = false;
    }

    private static SplashActivity launch(boolean clickEye) {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .putExtra("is_splash_click_eye", clickEye);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher);
        return controller.setup().get();
    }

    private static String startedScreen(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void adShowsThenMainScreenStarts() {
        SplashActivity splash = launch(false);
        ViewGroup container = splash.findViewById(R.id.splash_container);
        await(() -> container.getChildCount() == 1);
        // While the ad shows, the half-size layout is hidden and nothing has been started. The
        // hand-over comes only when the splash finishes.
        assertEquals(View.GONE, splash.findViewById(R.id.splash_half_size_layout).getVisibility());
        assertNull(startedScreen(splash));
        await(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), startedScreen(splash));
    }

    @Test
    public void adErrorGoesStraightOn() {
        ConnectivityManager connectivity = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the ad never fills the container, yet the splash still finishes
        // into the main screen.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = launch(false);
        await(splash::isFinishing);
        assertEquals(0, ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount());
        assertEquals(MainActivity.class.getName(), startedScreen(splash));
    }

    @Test
    public void clickEyeMaterialHandsOverInASmallWindow() {
        TTAdSdk.splashClickEyeMaterial = true;
        SplashActivity splash = launch(true);
        // splashAd must be set before the splash finishes.
        await(() -> splash.splashAd != null);
        await(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), startedScreen(splash));
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The last child added to the content root must be a FrameLayout, the small window the ad
        // is handed to.
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof android.widget.FrameLayout);
    }

    @Test
    public void clickEyeWithoutSupportingMaterialSaysSoAndGoesOn() {
        SplashActivity splash = launch(true);
        await(splash::isFinishing);
        // Asking for click-eye without supporting material shows a toast and goes on to the main
        // screen.
        assertEquals("物料不支持点睛，直接返回到主界面", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), startedScreen(splash));
    }
}
