/*
 * Wraps OkHttp for JSON calls to the app's API, resolved against a base URL string resource. get
 * and post attach the newest token from the local t_user table as an accessToken header and pass
 * replies through handleResponse, which may toast errors and open the login screen before a
 * Handler sees the parsed object; commonGet and getArray take full URLs and send no token. Every
 * call is asynchronous, so handlers run on OkHttp's callback thread and toasts are posted to the
 * owning Activity's UI thread. A static shelf list, shared by all instances, holds the books last
 * passed to keepShelf.
 */
package com.lorlaro.fiction.utils;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lorlaro.fiction.R;
import com.lorlaro.fiction.activity.LoginActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class ApiUtil {
  /**
   * Used as the type of the empty POST body and, by type and subtype only, as the test for which
   * reply bodies handleResponse parses.
   */
  public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
  private final Activity mContext;
  private final String baseUrl;
  /**
   * When true, handleResponse stops at any non-200 status with a toast instead of reading the
   * body; when false, such replies still go on to body parsing. The one-argument constructor
   * leaves it false.
   */
  private boolean autoHandleError = false;
  /** 书架上的书，为应用最近一次从 /my/books 加载到的内容 */
  private static final List<JSONObject> shelf = new ArrayList<>();

  public ApiUtil(Activity context) {
    mContext = context;
    baseUrl = context.getResources().getString(R.string.app_api_base_url);
  }

  public ApiUtil(Activity context, boolean autoHandleError) {
    mContext = context;
    baseUrl = context.getResources().getString(R.string.app_api_base_url);
    this.autoHandleError = autoHandleError;
  }

  /**
   * 从本地sqlite数据库中获取access-token
   */
  public String getAccessToken() {
    SQLiteDatabase db = DbUtil.newInstance(mContext);
    // Sorted by login_time descending with limit "0, 1", so only the most recent login's token is
    // read.
    Cursor cursor = db.query("t_user", new String[]{"token"}, null, null, null, null, "login_time DESC", "0, 1");
    if (cursor.getCount() > 0 && cursor.moveToFirst()) {
      String token = cursor.getString(cursor.getColumnIndex("token"));
      cursor.close();
      return token;
    }
    cursor.close();
    // With no user row, an empty string is sent as the accessToken header.
    return "";
  }

  /**
   * The relative uri is appended to baseUrl, and a new OkHttpClient is built on each call.
   */
  public void get(String uri, Handler handler) {
    OkHttpClient client = new OkHttpClient.Builder().build();
    Request request = new Request.Builder().url(baseUrl + uri)
      .header("accessToken", getAccessToken())
      .get()
      .build();
    Call call = client.newCall(request);
    call.enqueue(new Callback() {
      @Override
      public void onFailure(@NonNull Call call, @NonNull IOException e) {
        handleException(e);
      }

      @Override
      public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        handleResponse(response, handler);
      }
    });
  }

  /**
   * 普通的get请求，没有规定返回值格式，也不处理accessToken，返回值直接传递给handler
   * @param url 请求的url
   * @param handler json处理器
   */
  public void commonGet(String url, Handler handler) {
    OkHttpClient client = new OkHttpClient.Builder().build();
    Request request = new Request.Builder().url(url).get().build();
    Call call = client.newCall(request);
    call.enqueue(new Callback() {

      @Override
      public void onFailure(@NonNull Call call, @NonNull IOException e) {
        handleException(e);
      }

      @Override
      public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        // Non-200 responses reach neither the handler nor a toast. A body that fails to parse,
        // or a handler that throws, shows the error toast.
        if (response.code() == 200) {
          try {
            JSONObject responseJson = new JSONObject(response.body().string());
            handler.handle(responseJson);
          } catch (JSONException | InterruptedException e) {
            e.printStackTrace();
            handleException(e);
          }
        }
      }
    });
  }

  public void getArray(String url, ArrayHandler handler) {
    OkHttpClient client = new OkHttpClient.Builder().build();
    Request request = new Request.Builder()
      .url(url)
      .get()
      .build();
    Call call = client.newCall(request);
    call.enqueue(new Callback() {
      @Override
      public void onFailure(@NonNull Call call, @NonNull IOException e) {
        handleException(e);
      }

      @Override
      public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        if (response.code() == 200) {
          try {
            JSONArray responseJsonArray = new JSONArray(response.body().string());
            handler.handle(responseJsonArray);
          } catch (JSONException e) {
            e.printStackTrace();
            handleException(e);
          }
        }
      }
    });
  }

  public void post(String uri, RequestBody requestBody, Handler handler) {
    // A null body becomes an empty body typed as JSON, so a POST with no payload can still be
    // sent.
    if (requestBody == null) {
      requestBody = RequestBody.create("", JSON);
    }
    OkHttpClient client = new OkHttpClient.Builder().build();
    Request request = new Request.Builder().url(baseUrl + uri)
      .header("accessToken", getAccessToken())
      .post(requestBody)
      .build();
    Call call = client.newCall(request);
    call.enqueue(new Callback() {
      @Override
      public void onFailure(@NonNull Call call, @NonNull IOException e) {
        handleException(e);
      }

      @Override
      public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        handleResponse(response, handler);
      }
    });
  }

  private void handleResponse(Response response, Handler handler) throws IOException {
    // Example: with autoHandleError set, a 403 reply toasts the status code, opens the login
    // screen and closes the response without calling the handler.
    if (autoHandleError && response.code() != 200) {
      toast("请求异常：" + response.code());
      if (response.code() == 403) {
        gotoLoginActivity();
      }
      response.close();
      return;
    }
    ResponseBody responseBody = response.body();
    if (responseBody == null) return;
    // Only JSON bodies are parsed, whatever their charset is written as. Anything else is closed
    // here without calling the handler.
    MediaType contentType = responseBody.contentType();
    if (contentType != null && JSON.type().equals(contentType.type()) && JSON.subtype().equals(contentType.subtype())) {
      try {
        JSONObject responseBean = new JSONObject(responseBody.string());
        // The body must carry an integer "code"; if it is missing, the JSONException goes to the
        // error toast and the handler is skipped.
        int code = responseBean.getInt("code");
        // A negative code toasts the reply's msg, but only -403 stops here and opens login; code
        // -1, for example, shows its msg and still reaches the handler.
        if (code < 0) {
          toast(responseBean.getString("msg"));
          if (code == -403) {
            gotoLoginActivity();
            return;
          }
        }
        handler.handle(responseBean);
      } catch (JSONException | InterruptedException e) {
        e.printStackTrace();
        handleException(e);
      }
    } else {
      responseBody.close();
    }
  }

  private void gotoLoginActivity() {
    // The Intent is built from the Activity held in BeanUtil but started from this instance's
    // Activity.
    Intent intent = new Intent(BeanUtil.getActivity(), LoginActivity.class);
    mContext.startActivity(intent);
  }

  private void handleException(Exception exception) {
    toast("抱歉！系统遇到了一点问题：" + exception.getMessage());
  }

  private void toast(String msg) {
    // OkHttp callbacks arrive off the main thread, so the toast is posted to the UI thread.
    mContext.runOnUiThread(() -> Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show());

  }

  /**
   * Returns a copy made under the lock, so callers can iterate it while keepShelf replaces the
   * contents.
   */
  public List<JSONObject> getShelf() {
    synchronized (shelf) {
      return new ArrayList<>(shelf);
    }
  }

  /**
   * Replaces the shared shelf wholesale; if an element is not a JSON object, the exception leaves
   * the shelf holding only the elements before it.
   */
  public static void keepShelf(JSONArray books) throws JSONException {
    synchronized (shelf) {
      shelf.clear();
      for (int i = 0; i < books.length(); i++) {
        shelf.add(books.getJSONObject(i));
      }
    }
  }

  public interface Handler {
    void handle(JSONObject responseBean) throws JSONException, IOException, InterruptedException;
  }

  /**
   * Callback used only by getArray, whose reply catch covers JSONException alone, so an
   * IOException thrown here is not handled there.
   */
  public interface ArrayHandler {
    void handle(JSONArray responseJsonArray) throws JSONException, IOException;
  }
}
