package app.core.common.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorlaro.fiction.activity.AdviceActivity;

/** 打开意见反馈 */
public class FeedbackListener implements View.OnClickListener {
    private final Activity activity;

    public FeedbackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, AdviceActivity.class));
    }
}
