package app.core.common.listener;

import android.app.Activity;
import android.view.View;

/** 返回按钮：结束所在的页面 */
public class BackListener implements View.OnClickListener {
    private final Activity activity;

    public BackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
