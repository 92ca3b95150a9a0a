package com.lorlaro.fiction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lorlaro.fiction.activity.BookContentsActivity;
import com.lorlaro.fiction.activity.LoginActivity;
import com.lorlaro.fiction.activity.MainActivity;
import com.lorlaro.fiction.activity.TextActivity;
import com.lorlaro.fiction.utils.BeanUtil;
import com.lorlaro.fiction.utils.DbUtil;
import com.lorlaro.fiction.utils.ReadTimeUtil;
import com.lorlaro.fiction.utils.SplashClickEyeManager;
import com.lorlaro.fiction.view.ForrilyHtmlParseView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.function.BooleanSupplier;

import replacement.ReplacementServer;

/**
 * Runs each test against the replacement server, with the app's process-wide state cleared
 * between tests (Robolectric keeps static fields across tests, a device restarts the process).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static ReplacementServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Before
    @After
    public void clearProcessState() throws Exception {
        setStatic(DbUtil.class, "helper", null);
        setStatic(BeanUtil.class, "activity", null);
        setStatic(BeanUtil.class, "iwxapi", null);
        setStatic(BeanUtil.class, "forrilyLoadingDialog", null);
        setStatic(ReadTimeUtil.class, "instance", null);
        setStatic(ReadTimeUtil.class, "banHandler", null);
        setStatic(SplashClickEyeManager.class, "mInstance", null);
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Starts the main screen, as the splash does, and waits for the bookstore to load. */
    protected MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> ((ViewGroup) main.findViewById(R.id.ll_xs_jxtj)).getChildCount() > 0);
        return main;
    }

    /** Opens the first featured book's page from the bookstore and waits for its chapters. */
    protected BookContentsActivity openBook(MainActivity main) {
        return openBook(main, R.id.ll_xs_jxtj);
    }

    /** Opens the first book of a bookstore list and waits for its details and chapters. */
    protected BookContentsActivity openBook(MainActivity main, int listId) {
        ViewGroup list = main.findViewById(listId);
        list.getChildAt(0).performClick();
        BookContentsActivity book = start(BookContentsActivity.class, shadowOf(main).getNextStartedActivity());
        ListView chapters = book.findViewById(R.id.ls_content);
        await(() -> chapters.getAdapter() != null && chapters.getAdapter().getCount() > 0
                && !text(book, R.id.tv_book_info_name).isEmpty());
        return book;
    }

    /** Opens the reader with "read" on a book page. */
    protected TextActivity openReader(BookContentsActivity book) {
        book.findViewById(R.id.btn_read).performClick();
        return start(TextActivity.class, shadowOf(book).getNextStartedActivity());
    }

    /** Signs in by SMS on the login screen, with the code the server's SMS log shows. */
    protected static void signIn(String phone) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        String earlier = server.services.sentSms(phone);
        login.findViewById(R.id.btn_captcha).performClick();
        await(() -> !Objects.equals(server.services.sentSms(phone), earlier) && !login.findViewById(R.id.btn_captcha).isEnabled());
        ((EditText) login.findViewById(R.id.et_captcha)).setText(server.services.sentSms(phone));
        login.findViewById(R.id.iv_check).performClick();
        login.findViewById(R.id.btn_login).performClick();
        await(login::isFinishing);
    }

    /** What a web page view has been told before its page mounted, in order. */
    @SuppressWarnings("unchecked")
    protected static List<String> pageCommands(ForrilyHtmlParseView page) {
        try {
            Field commands = ForrilyHtmlParseView.class.getDeclaredField("commands");
            commands.setAccessible(true);
            return (List<String>) commands.get(page);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A screen's list that counts the changes made to it off the main thread. */
    protected static class WatchedList<T> extends ArrayList<T> {
        public volatile int offMainChanges;

        WatchedList(Collection<T> items) {
            super(items);
        }

        private void watch() {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                offMainChanges++;
            }
        }

        @Override
        public boolean add(T item) {
            watch();
            return super.add(item);
        }

        @Override
        public void clear() {
            watch();
            super.clear();
        }
    }

    /** Puts a watched copy in place of the list that a screen's adapter reads. */
    @SuppressWarnings("unchecked")
    protected static WatchedList<Object> watchList(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            WatchedList<Object> list = new WatchedList<>((Collection<Object>) field.get(owner));
            field.set(owner, list);
            return list;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Answers the confirmation dialog on screen, after checking what it asks. */
    protected static void confirm(String message) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Starts an activity with an intent, as another screen would. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /**
     * Runs the main looper, letting the clock move on as on a device, until the condition holds;
     * network replies arrive on other threads.
     */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in time");
    }

    /** Lets the app's clock run forward, as time passes on a device. */
    protected static void passTime(Duration duration) {
        ShadowLooper.idleMainLooper(duration.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }
}
