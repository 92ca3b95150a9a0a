package app.fiction.core.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorlaro.fiction.activity.UserHomeActivity;

/** 悬浮的用户按钮：打开个人中心 */
public class MainUserClickListener implements View.OnClickListener {
    private final Activity activity;

    public MainUserClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, UserHomeActivity.class));
    }
}
