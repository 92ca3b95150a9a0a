/*
 * Checks the main screen: the bottom bar and pager moving together, double back to exit, the user
 * button, where a new intent lands, the bookstore lists, and the calendar's JavaScript bridge.
 * Most tests start from startMain and drive views by their ids. The back test replaces the JVM's
 * security manager for its run, and the new-intent test sets the shelf through ApiUtil.keepShelf.
 */
package com.lorlaro.fiction.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.lorlaro.fiction.AppTestCase;
import com.lorlaro.fiction.R;
import com.lorlaro.fiction.activity.HolidayActivity;
import com.lorlaro.fiction.activity.MainActivity;
import com.lorlaro.fiction.activity.UserHomeActivity;
import com.lorlaro.fiction.utils.ApiUtil;
import com.lorlaro.fiction.utils.BeanUtil;
import com.lorlaro.fiction.view.call.ForrilyCalendarCall;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.HashSet;
import java.util.Set;

public class MainScreenTest extends AppTestCase {
    /**
     * The tests tell which bottom-bar label is highlighted by its text colour.
     */
    private static int labelColor(MainActivity main, int label) {
        return ((TextView) main.findViewById(label)).getCurrentTextColor();
    }

    @Test
    public void tapAndSwipeMovePageAndHighlightTogether() {
        MainActivity main = startMain();
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        int active = main.getResources().getColor(R.color.bottom_bar_text_active_color);

        // The ll_xz tab is pager page 1. A tab click selects its icon and colours its label at
        // once.
        main.findViewById(R.id.ll_xz).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.iv_xz).isSelected());
        assertEquals(active, labelColor(main, R.id.tv_xz));

        // Moving the pager to page 3 highlights the fx tab through the pager's own callback, so
        // that is waited for. The old tab goes back to the plain colour.
        pager.setCurrentItem(3);
        await(() -> main.findViewById(R.id.iv_fx).isSelected());
        assertFalse(main.findViewById(R.id.iv_xz).isSelected());
        assertEquals(active, labelColor(main, R.id.tv_fx));
        assertEquals(main.getResources().getColor(R.color.bottom_bar_text_color), labelColor(main, R.id.tv_xz));
    }

    @Test
    @SuppressWarnings("removal")
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        MainActivity main = startMain();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        int[] exitStatus = {-1};
        SecurityManager previous = System.getSecurityManager();
        // checkPermission allows everything, so only exit is stopped. checkExit records the status
        // and throws, so System.exit cannot end the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            // A press 2.1 s after the first only shows the warning again. The next press comes
            // within two seconds and exits with status 0.
            Thread.sleep(2100); // the activity times presses with the wall clock
            main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertEquals("a press after 2 s only warns again", -1, exitStatus[0]);
            try {
                main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            } catch (SecurityException expected) {
                // System.exit was called
            }
            assertEquals(0, exitStatus[0]);
        } finally {
            // The earlier security manager is put back even when an assertion fails.
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void userButtonOpensTheUserHome() {
        MainActivity main = startMain();
        main.findViewById(R.id.btn_user).performClick();
        assertEquals(UserHomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newIntentGoesToTheArticlesOnlyWhenTheShelfIsEmpty() throws Exception {
        MainActivity main = startMain();
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        // With an empty shelf, a new intent moves to page 2 and selects that tab's icon. With one
        // book on the shelf, it goes to page 0.
        ApiUtil.keepShelf(new JSONArray());
        main.onNewIntent(new Intent(main, MainActivity.class));
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.iv_xkx).isSelected());

        main.findViewById(R.id.ll_xs).performClick();
        ApiUtil.keepShelf(new JSONArray().put(new JSONObject().put("book_id", 1)));
        main.onNewIntent(new Intent(main, MainActivity.class));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void bookstoreShowsItsListsAndTheRankGridPagesAndSwitches() {
        MainActivity main = startMain();
        // One list has its four children at once, and the other fills in later, so that one is
        // waited for.
        assertEquals(4, ((ViewGroup) main.findViewById(R.id.ll_xs_jxtj)).getChildCount());
        await(() -> ((ViewGroup) main.findViewById(R.id.ll_xs_xstj)).getChildCount() == 4);
        ViewGroup rank = main.findViewById(R.id.gl_book_rank);
        await(() -> rank.getChildCount() == 4);
        assertEquals(Color.WHITE, ((TextView) main.findViewById(R.id.tv_rank_cx)).getCurrentTextColor());
        // Two load-more clicks take the grid from 4 to 12 cells, four per page. All 12 rank labels
        // must differ and include the twelfth.
        main.findViewById(R.id.btn_load_more_rank).performClick();
        main.findViewById(R.id.btn_load_more_rank).performClick();
        await(() -> rank.getChildCount() == 12);
        Set<String> ranks = new HashSet<>();
        for (int i = 0; i < 12; i++) {
            ranks.add(((TextView) rank.getChildAt(i).findViewById(R.id.tv_book_item1_rank)).getText().toString());
        }
        assertEquals(12, ranks.size());
        assertTrue(ranks.contains("榜单第12"));
        String bestSeller = ((TextView) rank.getChildAt(0).findViewById(R.id.tv_book_item1_title)).getText().toString();

        // Switching ranking resets the grid to four cells with a different first title. The white
        // highlight moves to the new tab, and the old tab turns grey.
        main.findViewById(R.id.tv_rank_xs).performClick();
        await(() -> rank.getChildCount() == 4
                && !((TextView) rank.getChildAt(0).findViewById(R.id.tv_book_item1_title)).getText().toString().equals(bestSeller));
        assertEquals(Color.WHITE, ((TextView) main.findViewById(R.id.tv_rank_xs)).getCurrentTextColor());
        assertEquals(Color.parseColor("#909090"), ((TextView) main.findViewById(R.id.tv_rank_cx)).getCurrentTextColor());
    }

    @Test
    public void calendarBridgeOpensHolidaysAndSettings() {
        MainActivity main = startMain();
        main.findViewById(R.id.ll_rl).performClick();
        await(() -> main.findViewById(R.id.wv_rili) != null);
        // The bridge is the object the calendar web view registered as "forrilyCalendar". BeanUtil
        // must point at this activity, and each bridge call must start its screen from it.
        ForrilyCalendarCall bridge = (ForrilyCalendarCall) shadowOf((android.webkit.WebView) main.findViewById(R.id.wv_rili))
                .getJavascriptInterface("forrilyCalendar");
        assertEquals(main, BeanUtil.getActivity());
        bridge.loadCountDown();
        assertEquals(HolidayActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        bridge.loadSetting();
        assertEquals(UserHomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
