package app.core.common.listener;

import android.app.Activity;
import android.view.View;

import com.lorlaro.fiction.dialog.UpdaterDialog;

/** 检查更新 */
public class UpdateListener implements View.OnClickListener {
    private final Activity activity;

    public UpdateListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new UpdaterDialog(activity).show();
    }
}
