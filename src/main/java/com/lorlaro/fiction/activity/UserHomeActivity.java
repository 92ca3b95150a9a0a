/*
 * Runs the user profile and settings screen. onCreate inflates the layout, creates an ApiUtil and
 * calls initViews. initViews reads the stored user map from DbUtil, shows the avatar and nickname,
 * and attaches a separate listener object to each settings row. onResume reads the map again and
 * refreshes the avatar and nickname, and onDestroy dismisses the loading dialog. Each row's
 * behaviour lives in its listener class, which receives this activity.
 */
package com.lorlaro.fiction.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.core.common.listener.AdManagerListener;
import app.core.common.listener.LogoutListener;
import app.core.common.listener.CancelAccountListener;
import app.core.common.listener.BackListener;
import app.core.common.listener.ClearCacheListener;
import app.core.common.listener.FeedbackListener;
import app.core.common.listener.PrivacyPolicyListener;
import app.core.common.listener.UpdateListener;
import app.core.common.listener.AvatarRunnable;
import app.core.common.listener.UserAgreementListener;
import app.core.common.util.CacheUtil;

import com.lorlaro.fiction.R;
import com.lorlaro.fiction.utils.ApiUtil;
import com.lorlaro.fiction.utils.DbUtil;
import com.lorlaro.fiction.view.ForrilyLoadingDialog;
import com.lorlaro.fiction.view.RoundImageView;

import java.io.IOException;
import java.util.Map;

public class UserHomeActivity extends AppCompatActivity {
    public ApiUtil httpClient;

    public static final int defaultResult = 0;

    public RoundImageView avatarView;
    public TextView nicknameView;
    public ForrilyLoadingDialog loadingDialog;
    public TextView cacheSizeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_user_home);
        httpClient = new ApiUtil(this, true);
        // Any exception from initViews is only printed, so the screen can still show with later
        // views left unbound.
        try {
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initViews() {
        findViewById(R.id.iv_user_home_back).setOnClickListener(new BackListener(this));
        Map<String, String> userInfo = DbUtil.userMap(this);
        avatarView = findViewById(R.id.ri_user_home_avatar);
        // The avatar is requested only when the map holds a non-null avatar value; otherwise
        // avatarView is left as inflated.
        if (userInfo.get("avatar") != null) {
            avatarView.loadImage(userInfo.get("avatar"), new RoundImageView.ImageCallback() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    // runOnUiThread runs AvatarRunnable directly when already on the main thread
                    // and posts it otherwise, so the bitmap is applied on the main thread
                    // whichever thread calls onLoaded.
                    UserHomeActivity.this.runOnUiThread(new AvatarRunnable(UserHomeActivity.this, bitmap));
                }

                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onError(IOException e) {
                }
            });
        }
        nicknameView = findViewById(R.id.tv_user_home_nickname);
        if (userInfo.get("nick_name") != null) {
            nicknameView.setText(userInfo.get("nick_name"));
        }
        LinearLayout llLogout = findViewById(R.id.ll_logout);
        TextView tvLogout = findViewById(R.id.tv_logout);
        // The logout row gets tvLogout along with the activity, while the label text itself is
        // chosen below.
        llLogout.setOnClickListener(new LogoutListener(this, tvLogout));
        LinearLayout llCancel = findViewById(R.id.ll_cancel);
        llCancel.setOnClickListener(new CancelAccountListener(this));
        // A non-null nick_name is taken as logged in, so the label reads 退出登录. Without a nickname,
        // the row reads 登录.
        tvLogout.setText(userInfo.get("nick_name") == null ? "登录" : "退出登录");
        findViewById(R.id.ll_user_home_yhfw).setOnClickListener(new UserAgreementListener(this));
        findViewById(R.id.ll_user_home_yszc).setOnClickListener(new PrivacyPolicyListener(this));
        cacheSizeView = findViewById(R.id.tv_user_home_cache_size);
        // The cache size text is set once here; onResume does not refresh it.
        cacheSizeView.setText(CacheUtil.getCacheSize(this));
        findViewById(R.id.ll_user_home_cache).setOnClickListener(new ClearCacheListener(this));
        findViewById(R.id.ll_user_home_advice).setOnClickListener(new FeedbackListener(this));
        findViewById(R.id.ll_user_home_ad_mgr).setOnClickListener(new AdManagerListener(this));
        loadingDialog = new ForrilyLoadingDialog(this);
        findViewById(R.id.ll_user_home_update).setOnClickListener(new UpdateListener(this));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where initViews threw before the dialog was created.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, so on first start the avatar is requested
        // twice. Later calls show whatever the map holds when the user returns to this screen.
        Map<String, String> userInfo = DbUtil.userMap(this);
        if (userInfo.get("avatar") != null) {
            avatarView.loadImage(userInfo.get("avatar"), new RoundImageView.ImageCallback() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    UserHomeActivity.this.runOnUiThread(new AvatarRunnable(UserHomeActivity.this, bitmap));
                }

                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onError(IOException e) {
                }
            });
        }

        // A null nick_name leaves the current text unchanged rather than clearing it.
        if (userInfo.get("nick_name") != null) {
            nicknameView.setText(userInfo.get("nick_name"));
        }
    }

}
