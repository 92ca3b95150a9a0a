/*
 * Exercises the book page, the reader and the reading-time limit under Robolectric. Most tests
 * start at the main screen, open a BookContentsActivity, and start a TextActivity from the intent
 * the page fires. Chapter names are read from the book page's list, so the reader's title can be
 * matched against them. Progress is checked through DbUtil values, and the time limit through
 * dialogs while passTime moves the clock that drives the timers.
 */
package com.lorlaro.fiction.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorlaro.fiction.AppTestCase;
import com.lorlaro.fiction.R;
import com.lorlaro.fiction.activity.BookContentsActivity;
import com.lorlaro.fiction.activity.MainActivity;
import com.lorlaro.fiction.activity.TextActivity;
import com.lorlaro.fiction.utils.DbUtil;
import com.lorlaro.fiction.utils.UIUtils;
import com.lorlaro.fiction.view.ForrilyBriefView;
import com.lorlaro.fiction.view.ForrilyHtmlParseView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The book page, the reader and the reading-time limit. */
public class ReaderTest extends AppTestCase {
    /**
     * Builds the row for a position straight from the adapter with no view to reuse, so the name
     * can be read for any row, laid out or not.
     */
    private static String chapterName(ListView chapters, int position) {
        return ((TextView) chapters.getAdapter().getView(position, null, chapters).findViewById(R.id.tv_chapter_name)).getText().toString();
    }

    /**
     * Chapter changes are checked through the reader's title, so every move between chapters waits
     * on it rather than asserting at once.
     */
    private static void awaitChapter(TextActivity reader, String name) {
        await(() -> text(reader, R.id.ft_book_title).equals(name));
    }

    /**
     * A down and an up at the same point and time make a tap with no movement. They go to the
     * activity, so its own touch handling decides what the tap does.
     */
    private static void tap(TextActivity reader, float x, float y) {
        long now = SystemClock.uptimeMillis();
        reader.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        reader.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void bookPageShowsDetailsAndSortsItsChapters() {
        MainActivity main = startMain();
        // A book page built bare from an intent with id 1 and taken only through create must
        // already answer the sort click with its toast.
        BookContentsActivity early = Robolectric.buildActivity(BookContentsActivity.class, new Intent().putExtra("id", 1)).create().get();
        early.findViewById(R.id.ll_sort_chapter).performClick();
        assertEquals("章节从大到小", ShadowToast.getTextOfLatestToast());

        BookContentsActivity book = openBook(main);
        assertEquals("青石巷的雨", text(book, R.id.tv_book_info_name));
        assertEquals("林晚舟", text(book, R.id.tv_book_info_author));
        assertTrue(text(book, R.id.tv_book_info_state).endsWith("字 已完结"));
        ForrilyBriefView brief = book.findViewById(R.id.tv_book_info_brief);
        // The mount callback is called by hand, then the main looper is idled so that whatever the
        // brief view posts runs; its last evaluated script must then be the setText call carrying
        // the brief.
        brief.cbOnMounted();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("setText(\"阿宁的故事从这里开始：阿宁听见身后有人叫自己的名字。\\n谁也没有想到，故事才刚刚开始。\")",
                shadowOf(brief).getLastEvaluatedJavascript());
        ListView chapters = book.findViewById(R.id.ls_content);
        assertEquals(5, chapters.getAdapter().getCount());
        String first = chapterName(chapters, 0);
        String last = chapterName(chapters, 4);
        // The first click reverses the list, so the old row 4 becomes row 0; the second click
        // turns it back.
        book.findViewById(R.id.ll_sort_chapter).performClick();
        assertEquals("章节从大到小", ShadowToast.getTextOfLatestToast());
        assertEquals(last, chapterName(chapters, 0));
        book.findViewById(R.id.ll_sort_chapter).performClick();
        assertEquals(first, chapterName(chapters, 0));
    }

    @Test
    public void chapterTapOpensTheReaderThereAndTheBookPageMarksIt() {
        BookContentsActivity book = openBook(startMain());
        ListView chapters = book.findViewById(R.id.ls_content);
        String third = chapterName(chapters, 2);
        // The click carries no view, only position 2 and id 2.
        chapters.performItemClick(null, 2, 2);
        TextActivity reader = start(TextActivity.class, shadowOf(book).getNextStartedActivity());
        awaitChapter(reader, third);
        ForrilyHtmlParseView page = reader.findViewById(R.id.ft_book_h5_text);
        // Before mounting, the page must hold a setHtml command with inline paragraph styles;
        // after cbOnMounted it must hold none.
        assertTrue(pageCommands(page).stream().anyMatch(c -> c.startsWith("setHtml(\"<p style=\\\"")));
        page.cbOnMounted();
        assertTrue(pageCommands(page).isEmpty());

        // After the reader opens the third chapter, the book page draws that row in the marked
        // colour.
        int marked = ((TextView) chapters.getAdapter().getView(2, null, chapters).findViewById(R.id.tv_chapter_name)).getCurrentTextColor();
        assertEquals(Color.parseColor("#883AD7"), marked);
    }

    @Test
    public void readerMovesBetweenChaptersAndKeepsProgress() {
        BookContentsActivity book = openBook(startMain());
        ListView chapters = book.findViewById(R.id.ls_content);
        TextActivity reader = openReader(book);
        awaitChapter(reader, chapterName(chapters, 0));
        reader.findViewById(R.id.tv_next_chapter).performClick();
        awaitChapter(reader, chapterName(chapters, 1));
        reader.findViewById(R.id.tv_pre_chapter).performClick();
        awaitChapter(reader, chapterName(chapters, 0));

        SeekBar seek = reader.findViewById(R.id.sb_chapter_process);
        // setProgress alone does not change the chapter; the stop-tracking callback is called by
        // hand, as at the end of a real drag.
        seek.setProgress(2);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        awaitChapter(reader, chapterName(chapters, 2));

        reader.findViewById(R.id.ll_xs_ml).performClick();
        ListView drawerList = reader.findViewById(R.id.lv_book_content);
        drawerList.performItemClick(null, 3, 3);
        awaitChapter(reader, chapterName(chapters, 3));
        // Worked numbers: at index 3 of 5 chapters the share is 3 / (5 - 1) = 75.0%, and at index
        // 4 it is 4 / 4 = 100.0%. Both are stored as text under "book:read:1".
        assertEquals("75.0%", DbUtil.getV(reader, "book:read:1"));
        assertEquals("104", DbUtil.getV(reader, "book:1"));
        reader.findViewById(R.id.tv_next_chapter).performClick();
        awaitChapter(reader, chapterName(chapters, 4));
        assertEquals("100.0%", DbUtil.getV(reader, "book:read:1"));

        Intent again = reader.getIntent();
        reader.finish();
        // A reader restarted from the first launch intent must land on the last chapter read.
        TextActivity reopened = start(TextActivity.class, again);
        awaitChapter(reopened, chapterName(chapters, 4));
    }

    @Test
    public void guideShowsOnceAndTapsTurnPagesOrShowTheTools() {
        TextActivity reader = openReader(openBook(startMain()));
        // The guide covers a first-time reader, and one click hides it.
        assertTrue(reader.findViewById(R.id.rl_xs_guide).isShown());
        reader.findViewById(R.id.rl_xs_guide).performClick();
        assertFalse(reader.findViewById(R.id.rl_xs_guide).isShown());

        float w = UIUtils.getScreenWidthInPx();
        float h = UIUtils.getScreenHeightInPx();
        boolean toolsShown = reader.findViewById(R.id.ll_bottom_tools).isShown();
        // A tap in the centre toggles the bottom tools. A tap at a tenth of the width on the first
        // page gives the first-page toast, so the left side turns back a page.
        tap(reader, w / 2, h / 2);
        assertEquals(!toolsShown, reader.findViewById(R.id.ll_bottom_tools).isShown());
        tap(reader, w * 0.1f, h / 2);
        assertEquals("当前是第一页", ShadowToast.getTextOfLatestToast());

        // Night mode selects theme 5 and switches the tool label to the day label.
        reader.findViewById(R.id.ll_xs_yj).performClick();
        assertEquals("夜间模式", ShadowToast.getTextOfLatestToast());
        assertTrue(reader.findViewById(R.id.iv_theme_5).isSelected());
        assertEquals("日间", text(reader, R.id.tv_tool_yj_icon));

        Intent again = reader.getIntent();
        reader.finish();
        // After a restart the guide stays hidden.
        assertFalse(start(TextActivity.class, again).findViewById(R.id.rl_xs_guide).isShown());
    }

    @Test
    public void halfAnHourOfReadingBansUntilARewardOrTheBanEnds() {
        TextActivity reader = openReader(openBook(startMain()));
        // Thirty minutes of reading bring up the timeout dialog. Two seconds later the countdown
        // must match 04:5x, so it counts down from about five minutes.
        passTime(Duration.ofMinutes(30));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog timeout = ShadowDialog.getLatestDialog();
        TextView countdown = timeout.findViewById(R.id.tv_read_countdown);
        passTime(Duration.ofSeconds(2));
        assertTrue(countdown.getText().toString(), countdown.getText().toString().matches("04:5\\d"));

        // Choosing rest finishes the reader.
        timeout.findViewById(R.id.btn_read_rest).performClick();
        assertTrue(reader.isFinishing());

        // A reader reopened during the ban must show a new dialog, not the old one. Its continue
        // button leads to another dialog, and six seconds later the ban dialog is closed and the
        // reader stays open.
        TextActivity reopened = start(TextActivity.class, reader.getIntent());
        await(() -> ShadowDialog.getLatestDialog() != timeout && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog stillBanned = ShadowDialog.getLatestDialog();
        stillBanned.findViewById(R.id.btn_read_continue).performClick();
        await(() -> ShadowDialog.getLatestDialog() != stillBanned);
        passTime(Duration.ofSeconds(6));
        assertFalse(stillBanned.isShowing());
        assertFalse(reopened.isFinishing());
    }

    /**
     * The reading clock is the device's clock, which the test moves on as for the timers; it
     * starts near zero, so the device is first up for longer than a ban.
     */
    @Test
    @Config(instrumentedPackages = "com.lorlaro.fiction.utils")
    public void aBanThatRunsOutGivesAFullHalfHourAgain() {
        passTime(Duration.ofMinutes(6));
        BookContentsActivity book = openBook(startMain());
        book.findViewById(R.id.btn_read).performClick();
        Intent read = shadowOf(book).getNextStartedActivity();
        // setup() takes the reader to resumed and keeps the controller, so later it can be paused,
        // stopped and destroyed in order.
        ActivityController<TextActivity> reader = Robolectric.buildActivity(TextActivity.class, read).setup();
        passTime(Duration.ofMinutes(30));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_read_rest).performClick();
        // Ending the reader after rest makes the next start a new visit to the reader.
        reader.pause().stop().destroy();

        // Six more minutes run past the ban. The reopened reader shows no dialog, and it still
        // shows none after 29 minutes, so the count starts from zero and the earlier 30 minutes do
        // not carry over.
        passTime(Duration.ofMinutes(6));
        start(TextActivity.class, read);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        passTime(Duration.ofMinutes(29));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
