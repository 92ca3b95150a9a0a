/*
 * Stand-in for the QQ SDK (com.tencent.tauth), a sign-in and share service that no registry
 * serves. Login opens the stand-in authorisation page AuthActivity for a result; the result comes
 * back through the caller's onActivityResult to Tencent.onActivityResultData.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns login and share calls into startActivityForResult on AuthActivity, with the app id as
 * client_id. onActivityResultData maps the returned Intent back onto an IUiListener as a cancel,
 * an error, or a JSON response that holds the login token fields.
 */
public class Tencent {
    public static final int REQUEST_LOGIN = 11101;
    public static final int REQUEST_QQ_SHARE = 10103;
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, android.content.Context context, String authorities) {
        return new Tencent(appId);
    }

    /** No session is kept between logins. */
    public boolean isSessionValid() {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        activity.startActivityForResult(new Intent(activity, AuthActivity.class)
                .putExtra("client_id", appId).putExtra("scope", scope), REQUEST_LOGIN);
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        activity.startActivityForResult(new Intent(activity, AuthActivity.class)
                .putExtra("client_id", appId).putExtras(params), REQUEST_QQ_SHARE);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN && requestCode != REQUEST_QQ_SHARE) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.onCancel();
        } else if (data.hasExtra("error")) {
            listener.onError(new UiError(data.getIntExtra("error", -1), data.getStringExtra("error_description"), data.getStringExtra("error_description")));
        } else {
            JSONObject response = new JSONObject();
            try {
                if (requestCode == REQUEST_LOGIN) {
                    response.put("access_token", data.getStringExtra("access_token"));
                    response.put("openid", data.getStringExtra("openid"));
                    response.put("expires_in", data.getLongExtra("expires_in", 0));
                }
            } catch (JSONException e) {
                listener.onError(new UiError(-1, e.getMessage(), e.getMessage()));
                return true;
            }
            listener.onComplete(response);
        }
        return true;
    }
}
