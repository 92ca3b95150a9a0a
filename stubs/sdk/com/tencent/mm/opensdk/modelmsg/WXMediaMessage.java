/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), a sign-in and share service whose
 * answers come only from the WeChat app: a request sent while the WeChat package is installed is
 * answered the way WeChat answers, by starting the app's wxapi.WXEntryActivity with the result.
 */
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    public interface IMediaObject {
    }
}
