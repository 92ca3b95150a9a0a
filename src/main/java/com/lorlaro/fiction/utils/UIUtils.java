/*
 * Collects static screen helpers for hiding the keyboard, converting dp to pixels, reading the
 * screen size and detaching a view, plus shared density values.
 */
package com.lorlaro.fiction.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

public class UIUtils {
    /** 屏幕宽度(dp)，由 MainActivity 计算 */
    public static int widthDp;
    /** 屏幕适配的基准 density 与 scaledDensity，首次记录后不再改变 */
    public static float baseDensity;
    public static float baseScaledDensity;

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidthInPx() {
        // Resources.getSystem() reads the system's display metrics; the overloads that take a
        // context read that context's own metrics instead.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightInPx() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void removeFromParent(View view) {
        // A null view, or a view without a ViewGroup parent, is left alone.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
