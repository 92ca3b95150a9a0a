/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), a sign-in and share service whose
 * answers come only from the WeChat app: a request sent while the WeChat package is installed is
 * answered the way WeChat answers, by starting the app's wxapi.WXEntryActivity with the result.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
