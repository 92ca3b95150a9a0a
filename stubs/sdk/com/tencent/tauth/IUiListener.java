/*
 * Stand-in for the QQ SDK (com.tencent.tauth), a sign-in and share service that no registry
 * serves. Login opens the stand-in authorisation page AuthActivity for a result; the result comes
 * back through the caller's onActivityResult to Tencent.onActivityResultData.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
