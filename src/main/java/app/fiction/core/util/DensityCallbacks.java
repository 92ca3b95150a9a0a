package app.fiction.core.util;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.lorlaro.fiction.utils.UIUtils;

/** 系统字体大小改变时，更新屏幕适配的基准 scaledDensity */
public class DensityCallbacks implements ComponentCallbacks {
    private final Application app;

    public DensityCallbacks(Application app) {
        this.app = app;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        if (newConfig.fontScale > 0) {
            UIUtils.baseScaledDensity = app.getResources().getDisplayMetrics().scaledDensity;
        }
    }

    @Override
    public void onLowMemory() {
    }
}
