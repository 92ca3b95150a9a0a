/*
 * Handles WeChat SDK callbacks. onCreate passes the launching intent to the shared API object,
 * which calls back onReq or onResp here. A successful auth response sends its one-time code to the
 * server, and a non-negative reply stores the returned user and opens MainActivity. A cancelled or
 * denied login shows a toast and closes the shared loading dialog if one exists.
 */
package com.lorlaro.fiction.wxapi;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.lorlaro.fiction.activity.MainActivity;
import com.lorlaro.fiction.utils.ApiUtil;
import com.lorlaro.fiction.utils.BeanUtil;
import com.lorlaro.fiction.utils.DbUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String Tag = WXEntryActivity.class.getSimpleName();

    ApiUtil apiUtil;

    // IWXAPI是第三方app和微信通信的openapi接口
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiUtil = new ApiUtil(this, true);
        // Dispatches the intent to this activity's handlers, so onResp runs with the result of the
        // share or login request.
        BeanUtil.getIwxapi().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Share results are only logged. They fall through to the finish call below with
                // no other effect.
                if (resp instanceof SendMessageToWX.Resp) {
                    Log.i(Tag, "onResp: " + resp.toString());
                }
                if (resp instanceof SendAuth.Resp) {
                    JSONObject params = new JSONObject();
                    try {
                        params.put("code", ((SendAuth.Resp) resp).code);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Sends the code as a JSON object with a single "code" field to the login
                    // endpoint.
                    RequestBody body = RequestBody.create(ApiUtil.JSON, params.toString());
                    apiUtil.post("/fiction/wx/logincode", body, response -> {
                        // Only a non-negative code counts as success. Otherwise no user is stored
                        // and no screen opens.
                        if (response.getInt("code") >= 0) {
                            JSONObject data = response.getJSONObject("data");
                            ContentValues values = new ContentValues();
                            values.put("id", data.getInt("id"));
                            values.put("nick_name", data.getString("nick_name"));
                            values.put("avatar", data.getString("avatar"));
                            values.put("token", data.getString("token"));
                            values.put("login_time", System.currentTimeMillis());
                            SQLiteDatabase db = DbUtil.newInstance(getApplicationContext());
                            // Clears every row first, so the table holds just the user who has
                            // logged in now.
                            db.delete("t_user", null, null);
                            db.replaceOrThrow("t_user", null, values);

                            Intent intent = new Intent(this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                }
                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(this, "取消登录", Toast.LENGTH_SHORT).show();
                // The dialog is checked for null because it may never have been created.
                if (BeanUtil.getForrilyLoadingDialog() != null)
                    BeanUtil.getForrilyLoadingDialog().dismiss();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toast.makeText(this, "拒绝登录", Toast.LENGTH_SHORT).show();
                if (BeanUtil.getForrilyLoadingDialog() != null) {
                    BeanUtil.getForrilyLoadingDialog().dismiss();
                }
                break;
            // Any other result code is logged only, with no toast.
            default:
                Log.i(Tag, "wechat login onResp = " + resp.errCode);
                break;
        }
        // Runs for every result code, right after the login request is sent rather than after its
        // reply arrives.
        finish();
    }

}
