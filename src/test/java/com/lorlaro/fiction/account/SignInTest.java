/*
 * Drives the login screen end to end under Robolectric against the test server that AppTestCase
 * exposes as server. It covers SMS login, the agreement pages, and the close and back paths to the
 * main screen. It also covers WeChat and QQ sign-in through their entry and auth activities, plus
 * requests made with no session or with a session replaced from another device. Each test starts
 * the main screen first. Success or failure is judged by the nick name that DbUtil stores for the
 * signed-in user.
 */
package com.lorlaro.fiction.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;

import com.lorlaro.fiction.AppTestCase;
import com.lorlaro.fiction.R;
import com.lorlaro.fiction.activity.BookContentsActivity;
import com.lorlaro.fiction.activity.LoginActivity;
import com.lorlaro.fiction.activity.MainActivity;
import com.lorlaro.fiction.utils.BeanUtil;
import com.lorlaro.fiction.utils.DbUtil;
import com.lorlaro.fiction.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.AuthActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Signing in by SMS, WeChat and QQ, and a session the server no longer accepts. */
public class SignInTest extends AppTestCase {
    /**
     * WXAPIFactory.userAnswer is a static field and would carry into later tests, so it is put
     * back to ERR_OK after each one.
     */
    @After
    public void agreeInWeChat() {
        WXAPIFactory.userAnswer = BaseResp.ErrCode.ERR_OK;
    }

    private static LoginActivity openLogin() {
        return start(LoginActivity.class, new Intent());
    }

    /**
     * Registers a package under WeChat's package name with the shadow package manager. The WeChat
     * test calls this only after checking the not-installed toast, so the same button can then
     * take the real path.
     */
    private static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /**
     * Null means no user is stored, which the wrong-code step checks before the right code is
     * sent.
     */
    private static String storedNickName() {
        return DbUtil.userMap(RuntimeEnvironment.getApplication()).get("nick_name");
    }

    @Test
    public void smsLoginNeedsElevenDigitsTheAgreementAndTheRightCode() {
        startMain();
        LoginActivity login = openLogin();
        EditText phone = login.findViewById(R.id.et_phone);
        EditText captcha = login.findViewById(R.id.et_captcha);
        // Ten digits keep the captcha button disabled; appending the eleventh digit enables it.
        phone.setText("1380000000");
        assertFalse(login.findViewById(R.id.btn_captcha).isEnabled());
        phone.append("2");
        assertTrue(login.findViewById(R.id.btn_captcha).isEnabled());
        login.findViewById(R.id.btn_captcha).performClick();
        // The button turning into the countdown shows that the code request went out, so the
        // server now holds a code for this number.
        await(() -> text(login, R.id.btn_captcha).equals("120 s"));
        // sentSms returns the code the server sent to this phone, so the test can type the right
        // one.
        String code = server.services.sentSms("13800000002");

        captcha.setText(code);
        login.findViewById(R.id.btn_login).performClick();
        // Even the right code is refused with the agreement toast while the agreement box is
        // unticked.
        assertEquals("请阅读并同意《用户服务协议》和《隐私条例》", ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.iv_check).performClick();
        // Picks a code that must differ from the sent one: 111111 when the real code is 000000,
        // otherwise 000000.
        captcha.setText(code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.btn_login).performClick();
        // A rejected code clears the captcha field. The phone field keeps its number, shown in
        // 3-4-4 groups, and no user is stored.
        await(() -> captcha.getText().length() == 0);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("138 0000 0002", phone.getText().toString());
        assertNull(storedNickName());

        captcha.setText(code);
        login.findViewById(R.id.btn_login).performClick();
        // Success finishes the login screen and stores a nick name starting with the prefix plus
        // the phone's last four digits, 0002 here.
        await(login::isFinishing);
        assertTrue(storedNickName().startsWith("用户0002"));
    }

    @Test
    public void agreementLinksOpenTheirPagesAndCloseOrBackGoHome() {
        startMain();
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_user_privacy).performClick();
        // The privacy link opens a dialog whose WebView loads the privacy page.
        WebView page = ShadowDialog.getLatestDialog().findViewById(R.id.wv_dialog);
        assertEquals("https://shop.novel-app.example/xmmfxs_yszc.html", shadowOf(page).getLastLoadedUrl());
        // Closing the login screen and pressing back both finish it and start MainActivity.
        login.findViewById(R.id.iv_login_close).performClick();
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        LoginActivity again = openLogin();
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatLoginGoesThroughWeChatAndItsAnswers() {
        startMain();
        LoginActivity login = openLogin();
        login.findViewById(R.id.iv_wechat_login).performClick();
        // Without WeChat installed, the click only shows the install-first toast.
        assertEquals("要使用微信登录，请先安装微信客户端", ShadowToast.getTextOfLatestToast());

        installWeChat();
        // This answer makes the WeChat round trip come back cancelled.
        WXAPIFactory.userAnswer = BaseResp.ErrCode.ERR_USER_CANCEL;
        login.findViewById(R.id.iv_wechat_login).performClick();
        // The loading dialog stays up while the app waits for WeChat's answer.
        assertTrue(BeanUtil.getForrilyLoadingDialog().isShowing());
        // The request to WeChat is the next activity started on the application. Starting
        // WXEntryActivity with that intent delivers the answer, which must toast the cancel, hide
        // the loading dialog and finish the entry activity.
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WXEntryActivity cancelled = start(WXEntryActivity.class, answer);
        assertEquals("取消登录", ShadowToast.getTextOfLatestToast());
        assertFalse(BeanUtil.getForrilyLoadingDialog().isShowing());
        assertTrue(cancelled.isFinishing());

        WXAPIFactory.userAnswer = BaseResp.ErrCode.ERR_OK;
        login.findViewById(R.id.iv_wechat_login).performClick();
        WXEntryActivity agreed = start(WXEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // After an agreed answer, login runs asynchronously. The entry activity then opens the
        // main screen, and the stored nick name carries the WeChat user prefix.
        await(() -> shadowOf(agreed).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(agreed).getNextStartedActivity().getComponent().getClassName());
        assertTrue(storedNickName().startsWith("微信用户"));
    }

    @Test
    public void qqLoginReturnsThroughActivityResult() {
        startMain();
        LoginActivity login = openLogin();
        login.findViewById(R.id.iv_qq_login).performClick();
        // QQ login starts AuthActivity for a result. The test runs that activity itself and hands
        // its result code and intent back through receiveResult, as the system would.
        Intent toQq = shadowOf(login).getNextStartedActivityForResult().intent;
        // The auth page is read without any click, and its result must give the cancel toast.
        Activity cancelPage = start(AuthActivity.class, toQq);
        shadowOf(login).receiveResult(toQq, shadowOf(cancelPage).getResultCode(), shadowOf(cancelPage).getResultIntent());
        assertEquals("取消QQ登录", ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.iv_qq_login).performClick();
        Intent toQqAgain = shadowOf(login).getNextStartedActivityForResult().intent;
        // Clears the starts queued so far, so the later peek sees only what this second result
        // starts.
        shadowOf(login).clearNextStartedActivities();
        AuthActivity authorise = start(AuthActivity.class, toQqAgain);
        // The second child of the auth page's root layout is clicked to authorise before the
        // result is read.
        android.view.ViewGroup page = (android.view.ViewGroup) ((android.view.ViewGroup) authorise.findViewById(android.R.id.content)).getChildAt(0);
        page.getChildAt(1).performClick();
        shadowOf(login).receiveResult(toQqAgain, shadowOf(authorise).getResultCode(), shadowOf(authorise).getResultIntent());
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(storedNickName().startsWith("QQ用户"));
    }

    @Test
    public void aRequestWithoutAValidSessionOpensLoginAndTheNewestLoginsTokenIsSent() {
        MainActivity main = startMain();
        BookContentsActivity book = openBook(main);
        // Adding a book with no one signed in opens LoginActivity with the sign-in-first toast.
        book.findViewById(R.id.ll_add_book).performClick();
        await(() -> shadowOf(book).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(book).getNextStartedActivity().getComponent().getClassName());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        signIn("13800000003");
        book.findViewById(R.id.ll_add_book).performClick();
        // Once signed in, the same action ends with the added-to-shelf toast.
        await(() -> "加入书架成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second number then signs in and replaces the stored user, after which the shelf tab
        // must list one entry.
        signIn("13800000004");
        Map<String, String> user = DbUtil.userMap(book);
        assertTrue(user.get("nick_name").startsWith("用户0004"));
        main.findViewById(R.id.tv_tab_book_self).performClick();
        android.view.ViewGroup shelf = main.findViewById(R.id.gl_book_shelf);
        await(() -> shelf.getChildCount() == 1);
    }

    @Test
    public void aSessionEndedElsewhereIsRefusedWithHttp403AndOpensLogin() throws Exception {
        MainActivity main = startMain();
        signIn("13800000007");
        // The same account signs in on another device, which ends this device's session.
        OkHttpClient otherDevice = new OkHttpClient();
        // The other device uses its own OkHttpClient straight against the API host. It first
        // requests an SMS code, then posts the phone and that code as JSON. Each response is
        // closed at once because only the server-side effect matters.
        otherDevice.newCall(new Request.Builder().url("http://api.fiction.test/fiction/sms/code?phone=13800000007").build()).execute().close();
        String body = "{\"phone\":\"13800000007\",\"code\":\"" + server.services.sentSms("13800000007") + "\"}";
        otherDevice.newCall(new Request.Builder().url("http://api.fiction.test/sms/login")
                .post(RequestBody.create(body, MediaType.get("application/json; charset=utf-8"))).build()).execute().close();

        BookContentsActivity book = openBook(main);
        book.findViewById(R.id.ll_add_book).performClick();
        await(() -> shadowOf(book).peekNextStartedActivity() != null);
        // The app's next request is refused with HTTP 403. It is shown as a request-error toast
        // carrying the status, and login opens.
        assertEquals("请求异常：403", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(book).getNextStartedActivity().getComponent().getClassName());
    }
}
