/*
 * Stand-in for the QQ SDK (com.tencent.tauth), a sign-in and share service that no registry
 * serves. Login opens the stand-in authorisation page AuthActivity for a result; the result comes
 * back through the caller's onActivityResult to Tencent.onActivityResultData.
 */
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
