package app.core.common.listener;

import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.lorlaro.fiction.R;
import com.lorlaro.fiction.activity.UserHomeActivity;

/** 注销账号：确认后由服务器删除账号，然后退出登录 */
public class CancelAccountListener implements View.OnClickListener {
    private final UserHomeActivity activity;

    public CancelAccountListener(UserHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity)
                .setMessage("注销后账号及书架、记录将被删除且无法恢复，确定注销吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton("注销", (dialog, which) -> activity.httpClient.post("/my/account/delete", null, response -> {
                    if (response.getInt("code") >= 0) {
                        activity.runOnUiThread(() -> {
                            LogoutListener.signOut(activity, activity.findViewById(R.id.tv_logout));
                            Toast.makeText(activity, "账号已注销", Toast.LENGTH_SHORT).show();
                        });
                    }
                }))
                .show();
    }
}
