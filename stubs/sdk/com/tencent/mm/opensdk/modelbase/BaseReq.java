/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), a sign-in and share service whose
 * answers come only from the WeChat app: a request sent while the WeChat package is installed is
 * answered the way WeChat answers, by starting the app's wxapi.WXEntryActivity with the result.
 */
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt("_wxapi_command_type", getType());
        bundle.putString("_wxapi_basereq_transaction", transaction);
    }
}
