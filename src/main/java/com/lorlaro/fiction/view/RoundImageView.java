/*
 * Downloads an image with one shared OkHttp client and lets a Render decide what to do with it,
 * while clipping the drawable the view holds to rounded corners. setImageUrl records the latest
 * url. On success the bitmap is posted to the main thread and dropped if the view has since been
 * given another url. loadImage wraps a simpler ImageCallback around that Render.
 */
package com.lorlaro.fiction.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 圆角图片：按 url 异步加载图片，并可记住对应的 id（如书籍 id）。
 * show 在主线程上执行，且只在 url 仍是这个 view 最后请求的那个时执行；error、fail 在网络线程上执行。
 */
public class RoundImageView extends AppCompatImageView {
    /**
     * Shared by every instance, so all views use one connection pool and dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    /**
     * Eight dp in pixels, for example 24 px at density 3.
     */
    private final float radius;
    private int imageId;
    /**
     * The url last passed to setImageUrl; replies for any other url are not shown.
     */
    private String url;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setImageUrl(String url, Render render) {
        // A view rebound to another url, such as a recycled list row, drops its old image.
        if (this.url != null && !this.url.equals(url)) {
            // Rebinding to the same url keeps the current image while it reloads.
            setImageDrawable(null);
        }
        this.url = url;
        Request request = new Request.Builder().url(url).get().build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                render.error(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    // A status other than 200, a missing body, or bytes that BitmapFactory cannot
                    // decode all lead to fail; an undecodable reply, for example, gives fail(200).
                    Bitmap bitmap = response.code() == 200 && body != null ? BitmapFactory.decodeStream(body.byteStream()) : null;
                    if (bitmap == null) {
                        render.fail(response.code());
                    } else {
                        MAIN.post(() -> {
                            // url is the value captured for this request and is compared with the
                            // field when the post runs, so a late reply for an old url is skipped.
                            if (url.equals(RoundImageView.this.url)) {
                                render.show(bitmap);
                            }
                        });
                    }
                }
            }
        });
    }

    public void loadImage(String url, ImageCallback callback) {
        setImageUrl(url, new Render() {
            @Override
            public void show(Bitmap bitmap) {
                // Progress is only ever reported as 100, just before the bitmap.
                callback.onProgress(100);
                callback.onLoaded(bitmap);
            }

            @Override
            public void error(IOException e) {
                callback.onError(e);
            }

            @Override
            public void fail(int code) {
                callback.onError(new IOException("HTTP " + code));
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clip rect is rebuilt on every draw so it follows size changes.
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

    public interface Render {
        void show(Bitmap bitmap);

        void error(IOException e);

        void fail(int code);
    }

    public interface ImageCallback {
        void onLoaded(Bitmap bitmap);

        void onProgress(int progress);

        void onError(IOException e);
    }
}
