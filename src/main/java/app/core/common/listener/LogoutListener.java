package app.core.common.listener;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorlaro.fiction.R;
import com.lorlaro.fiction.activity.LoginActivity;
import com.lorlaro.fiction.activity.UserHomeActivity;
import com.lorlaro.fiction.utils.DbUtil;

/** 已登录时退出登录（删除本地保存的用户），未登录时打开登录页 */
public class LogoutListener implements View.OnClickListener {
    private final UserHomeActivity activity;
    private final TextView tvLogout;

    public LogoutListener(UserHomeActivity activity, TextView tvLogout) {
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

    /** 删除本地用户，个人中心随即显示为未登录时的样子 */
    static void signOut(UserHomeActivity activity, TextView tvLogout) {
        DbUtil.newInstance(activity).delete("t_user", null, null);
        tvLogout.setText("登录");
        activity.nicknameView.setText("");
        activity.avatarView.setImageResource(R.drawable.placeholder);
    }
}
