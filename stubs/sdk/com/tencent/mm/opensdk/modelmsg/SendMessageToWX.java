/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), a sign-in and share service whose
 * answers come only from the WeChat app: a request sent while the WeChat package is installed is
 * answered the way WeChat answers, by starting the app's wxapi.WXEntryActivity with the result.
 */
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendMessageToWX {
    public static final int COMMAND = 2;

    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;
        public WXMediaMessage message;
        public int scene;

        @Override
        public int getType() {
            return COMMAND;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putInt("_wxapi_sendmessagetowx_req_scene", scene);
            bundle.putString("_wxobject_title", message.title);
            bundle.putString("_wxobject_description", message.description);
            if (message.mediaObject instanceof WXWebpageObject) {
                bundle.putString("_wxwebpageobject_webpageUrl", ((WXWebpageObject) message.mediaObject).webpageUrl);
            }
        }
    }

    public static class Resp extends BaseResp {
        @Override
        public int getType() {
            return COMMAND;
        }
    }
}
