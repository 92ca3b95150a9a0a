/*
 * Streams a file over HTTP with OkHttp into the app's private files directory and reports progress
 * through a callback. The request runs on OkHttp's thread, and every progress call is made there
 * too; only the failure toast is moved to the UI thread. HTTP errors and IO errors both end in
 * onFailure, which reports -1, possibly after some earlier percentages.
 */
package com.lorlaro.fiction.utils;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** 下载安装包到 getFilesDir()/app.apk，并报告下载进度(0~100)；下载失败或中断时报告 -1 */
public class DownloadUtil {
    public interface Progress {
        void onProgress(int percent);
    }

    public static void downloadFile(Activity activity, String url, Progress progress) {
        Request request = new Request.Builder().url(url).get().build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                activity.runOnUiThread(() -> TToast.show(activity, "下载失败：" + e.getMessage()));
                progress.onProgress(-1);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    // A non-2xx reply or a missing body becomes an IOException such as "HTTP 404"
                    // and is handled like a network failure.
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // contentLength is -1 when the server sends no length; every percent is then 0
                // until the final 100.
                long total = body.contentLength();
                File file = new File(activity.getFilesDir(), "app.apk");
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int last = -1;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Multiplying before dividing keeps the result exact in long arithmetic:
                        // 505 of 1000 bytes gives 50500 / 1000 = 50.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        // Only changes are reported, so each distinct percent produces at most one
                        // call, however many chunks are read.
                        if (percent != last) {
                            last = percent;
                            progress.onProgress(percent);
                        }
                    }
                    // Ensures a final 100 when the length was unknown and progress stayed at 0.
                    if (last != 100) {
                        progress.onProgress(100);
                    }
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }
}
