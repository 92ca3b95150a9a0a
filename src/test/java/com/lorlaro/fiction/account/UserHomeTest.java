/*
 * Exercises the user home screen reached from the main screen's user button, and what it opens.
 * That covers login and logout text following the stored user, account cancellation on the server,
 * cache size and clearing, the feedback form, and the update dialog with its download and install
 * intent. openUserHome clicks the button and starts UserHomeActivity from the intent the main
 * screen queued, so each call gives a new instance. The signed-out profile means an empty nick
 * name plus an avatar drawable created from the placeholder resource.
 */
package com.lorlaro.fiction.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.lorlaro.fiction.AppTestCase;
import com.lorlaro.fiction.R;
import com.lorlaro.fiction.activity.AdviceActivity;
import com.lorlaro.fiction.activity.LoginActivity;
import com.lorlaro.fiction.activity.MainActivity;
import com.lorlaro.fiction.activity.UserHomeActivity;
import com.lorlaro.fiction.utils.DbUtil;
import com.lorlaro.fiction.view.ForrilyHtmlParseView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The user home, opened from the main screen's user button, and what it opens. */
public class UserHomeTest extends AppTestCase {
    private UserHomeActivity openUserHome(MainActivity main) {
        main.findViewById(R.id.btn_user).performClick();
        return start(UserHomeActivity.class, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void loginTextFollowsTheStoredUserAndLogoutForgetsIt() {
        MainActivity main = startMain();
        UserHomeActivity home = openUserHome(main);
        // Signed out, the button reads login and opens LoginActivity instead of logging out.
        assertEquals("登录", text(home, R.id.tv_logout));
        home.findViewById(R.id.ll_logout).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        signIn("13800000005");
        UserHomeActivity signedIn = openUserHome(main);
        assertEquals("退出登录", text(signedIn, R.id.tv_logout));
        assertTrue(text(signedIn, R.id.tv_user_home_nickname).startsWith("用户0005"));
        // The avatar loads asynchronously. Waiting until it leaves the placeholder gives the
        // placeholder check after logout something to disprove.
        await(() -> !showsPlaceholder(signedIn));

        signedIn.findViewById(R.id.ll_logout).performClick();
        assertEquals("登录", text(signedIn, R.id.tv_logout));
        // Logout removes the stored nick name and resets the nick name text and avatar on the same
        // screen.
        assertNull(DbUtil.userMap(signedIn).get("nick_name"));
        assertSignedOutProfile(signedIn);
    }

    private static boolean showsPlaceholder(UserHomeActivity home) {
        return shadowOf(home.avatarView.getDrawable()).getCreatedFromResId() == R.drawable.placeholder;
    }

    private void assertSignedOutProfile(UserHomeActivity home) {
        assertEquals("", text(home, R.id.tv_user_home_nickname));
        assertTrue(showsPlaceholder(home));
    }

    @Test
    public void cancellingTheAccountDeletesItOnTheServerAndSignsOut() {
        MainActivity main = startMain();
        signIn("13800000006");
        // The first nick name is kept so that signing the same number in again can show a
        // different one, meaning the server dropped the old account.
        String before = DbUtil.userMap(main).get("nick_name");
        UserHomeActivity home = openUserHome(main);
        await(() -> !showsPlaceholder(home));
        home.findViewById(R.id.ll_cancel).performClick();
        // confirm is given the warning text that the confirmation dialog must show.
        confirm("注销后账号及书架、记录将被删除且无法恢复，确定注销吗？");
        await(() -> "账号已注销".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("登录", text(home, R.id.tv_logout));
        assertNull(DbUtil.userMap(home).get("nick_name"));
        assertSignedOutProfile(home);

        signIn("13800000006");
        assertTrue(!before.equals(DbUtil.userMap(main).get("nick_name")));
    }

    @Test
    public void cacheSizeIsShownAndClearingEmptiesIt() throws IOException {
        MainActivity main = startMain();
        // 2048 bytes written to the cache dir must show as 2.00KB, that is 2048 / 1024 with two
        // decimals. Clearing must show 0B.
        try (FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), "chapter.cache"))) {
            out.write(new byte[2048]);
        }
        UserHomeActivity home = openUserHome(main);
        assertEquals("2.00KB", text(home, R.id.tv_user_home_cache_size));
        home.findViewById(R.id.ll_user_home_cache).performClick();
        assertEquals("0B", text(home, R.id.tv_user_home_cache_size));
    }

    @Test
    public void feedbackIsRefusedWhenEmptyAndThankedWhenSent() {
        MainActivity main = startMain();
        UserHomeActivity home = openUserHome(main);
        home.findViewById(R.id.ll_user_home_advice).performClick();
        AdviceActivity advice = start(AdviceActivity.class, shadowOf(home).getNextStartedActivity());
        advice.findViewById(R.id.btn_advice_confirm).performClick();
        // Submitting an empty form is refused with a toast.
        assertEquals("您好像没有输入内容", ShadowToast.getTextOfLatestToast());

        ((EditText) advice.findViewById(R.id.et_advice)).setText("希望增加听书功能");
        advice.findViewById(R.id.btn_advice_confirm).performClick();
        // Once the thank-you dialog is showing, the server's advice list must end with the typed
        // text.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("希望增加听书功能", server.services.advice.get(server.services.advice.size() - 1));
        confirm("感谢您的反馈和建议！我们会尽快处理。");
        await(advice::isFinishing);
    }

    @Test
    public void updateSaysSoWhenCurrentAndDownloadsANewerVersionToInstall() {
        MainActivity main = startMain();
        UserHomeActivity home = openUserHome(main);
        home.findViewById(R.id.ll_user_home_update).performClick();
        Dialog same = ShadowDialog.getLatestDialog();
        ForrilyHtmlParseView notes = same.findViewById(R.id.fh_app_desc);
        // The release notes reach ForrilyHtmlParseView as queued page commands, the first being a
        // setHtml call.
        await(() -> !pageCommands(notes).isEmpty());
        // At the current version 1.0.20 the dialog only says no update is needed and hides the
        // download button.
        assertEquals("setHtml(\"当前的版本（1.0.20）是最新版本，无需更新！\")", pageCommands(notes).get(0));
        assertEquals(View.GONE, same.findViewById(R.id.btn_update_dialog_download).getVisibility());
        same.findViewById(R.id.btn_update_dialog_cancel).performClick();

        // With the server at version 21, the notes get a new-version line in front. In the setHtml
        // argument, slashes are escaped as \/ and the newline as \n.
        server.services.setLatestVersion(21, "1.0.21", "<p>修复了已知问题</p>\n<p>优化了'书架'页面</p>");
        home.findViewById(R.id.ll_user_home_update).performClick();
        Dialog newer = ShadowDialog.getLatestDialog();
        ForrilyHtmlParseView newerNotes = newer.findViewById(R.id.fh_app_desc);
        await(() -> !pageCommands(newerNotes).isEmpty());
        assertEquals("setHtml(\"<p>新版本：1.0.21<\\/p><p>修复了已知问题<\\/p>\\n<p>优化了'书架'页面<\\/p>\")", pageCommands(newerNotes).get(0));
        View download = newer.findViewById(R.id.btn_update_dialog_download);
        // With the server reporting 22 while the dialog offers 21, the click must end with the
        // download and cancel buttons both enabled again. Setting the server back to 21 lets the
        // next click download.
        server.services.setLatestVersion(22, "1.0.22", "");
        download.performClick();
        await(download::isEnabled);
        assertTrue(newer.findViewById(R.id.btn_update_dialog_cancel).isEnabled());
        server.services.setLatestVersion(21, "1.0.21", "");
        download.performClick();
        ProgressBar progress = newer.findViewById(R.id.pb_download);
        // The download is done when the button text becomes install. By then the progress bar is
        // at 100 and app.apk in the files dir is over 60000 bytes.
        await(() -> "安装".equals(((android.widget.Button) download).getText().toString()));
        assertEquals(100, progress.getProgress());
        assertTrue(new File(home.getFilesDir(), "app.apk").length() > 60000);

        // The third click starts an ACTION_VIEW intent on a file-provider content URI for app.apk
        // with the package-archive MIME type.
        download.performClick();
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content://com.lorlaro.fiction.qq.fileprovider/files/app.apk", install.getData().toString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertNotNull(install);
    }
}
