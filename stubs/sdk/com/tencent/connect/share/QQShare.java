/*
 * Stand-in for the QQ SDK (com.tencent.tauth), a sign-in and share service that no registry
 * serves. Login opens the stand-in authorisation page AuthActivity for a result; the result comes
 * back through the caller's onActivityResult to Tencent.onActivityResultData.
 */
package com.tencent.connect.share;

public class QQShare {
    public static final int SHARE_TO_QQ_TYPE_DEFAULT = 1;
    public static final String SHARE_TO_QQ_KEY_TYPE = "req_type";
    public static final String SHARE_TO_QQ_TITLE = "title";
    public static final String SHARE_TO_QQ_SUMMARY = "summary";
    public static final String SHARE_TO_QQ_TARGET_URL = "targetUrl";
    public static final String SHARE_TO_QQ_IMAGE_URL = "imageUrl";
}
