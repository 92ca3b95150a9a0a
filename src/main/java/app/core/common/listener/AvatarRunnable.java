package app.core.common.listener;

import android.graphics.Bitmap;

import com.lorlaro.fiction.activity.UserHomeActivity;

/** 把加载好的头像放进个人中心的头像控件 */
public class AvatarRunnable implements Runnable {
    private final UserHomeActivity activity;
    private final Bitmap bitmap;

    public AvatarRunnable(UserHomeActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        activity.avatarView.setImageBitmap(bitmap);
    }
}
