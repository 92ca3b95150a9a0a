/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), a sign-in and share service whose
 * answers come only from the WeChat app: a request sent while the WeChat package is installed is
 * answered the way WeChat answers, by starting the app's wxapi.WXEntryActivity with the result.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.UUID;

public class WXAPIFactory {
    /**
     * What the person answers in WeChat: BaseResp.ErrCode.ERR_OK (agree), ERR_USER_CANCEL or
     * ERR_AUTH_DENIED.
     */
    public static int userAnswer = BaseResp.ErrCode.ERR_OK;

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context.getApplicationContext());
    }

    private static class StandInApi implements IWXAPI {
        private final Context context;
        private String appId;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return isWXAppInstalled();
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (appId == null || !isWXAppInstalled()) {
                return false;
            }
            Bundle bundle = new Bundle();
            req.toBundle(bundle);
            bundle.putInt("_wxapi_baseresp_errcode", userAnswer);
            bundle.putString("_wxapi_baseresp_transaction", req.transaction);
            if (req instanceof SendAuth.Req && userAnswer == BaseResp.ErrCode.ERR_OK) {
                // The code names this device's WeChat account; the app's server exchanges it.
                String account = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                bundle.putString("_wxapi_sendauth_resp_token", "wx." + account + "." + UUID.randomUUID());
                bundle.putString("_wxapi_sendauth_resp_state", ((SendAuth.Req) req).state);
            }
            Intent intent = new Intent()
                    .setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                    .putExtras(bundle)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle bundle = intent == null ? null : intent.getExtras();
            if (bundle == null || !bundle.containsKey("_wxapi_command_type")) {
                return false;
            }
            BaseResp resp = bundle.getInt("_wxapi_command_type") == SendAuth.COMMAND
                    ? new SendAuth.Resp() : new SendMessageToWX.Resp();
            resp.fromBundle(bundle);
            handler.onResp(resp);
            return true;
        }
    }
}
