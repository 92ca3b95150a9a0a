package app.core.common.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorlaro.fiction.activity.LoginActivity;
import com.lorlaro.fiction.utils.DbUtil;

/** 已登录时退出登录（删除本地保存的用户），未登录时打开登录页 */
public class LogoutListener implements View.OnClickListener {
    private final Activity activity;
    private final TextView tvLogout;

    public LogoutListener(Activity activity, TextView tvLogout) {
        this.activity = activity;
        this.tvLogout = tvLogout;
    }

    @Override
    public void onClick(View v) {
        if (DbUtil.userMap(activity).get("nick_name") == null) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        } else {
            signOut(activity, tvLogout);
        }
    }

    static void signOut(Activity activity, TextView tvLogout) {
        DbUtil.newInstance(activity).delete("t_user", null, null);
        tvLogout.setText("登录");
    }
}
