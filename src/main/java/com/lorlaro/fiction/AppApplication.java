package com.lorlaro.fiction;

import android.app.Application;
import android.content.Context;

import com.lorlaro.fiction.utils.TTAdManagerHolder;

public class AppApplication extends Application {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // 初始化广告SDK
        TTAdManagerHolder.init(this);
    }
}
