/*
 * Checks that the reader keeps its theme and font size across a finish and a fresh start, and that
 * the font-size buttons stop at the range ends. Each test reaches TextActivity from the main
 * screen through a book page. It keeps the reader's launch intent and starts a new reader from it,
 * then reads the stored size back through DbUtil under "fontsize".
 */
package com.lorlaro.fiction.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lorlaro.fiction.AppTestCase;
import com.lorlaro.fiction.R;
import com.lorlaro.fiction.activity.TextActivity;
import com.lorlaro.fiction.utils.DbUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The reader keeps its theme and font size in the app's database, within 6..40. */
public class ReaderSettingsTest extends AppTestCase {
    @Test
    public void themeAndFontSizeSurviveARestart() {
        TextActivity reader = openReader(openBook(startMain()));
        reader.findViewById(R.id.iv_theme_2).performClick();
        reader.findViewById(R.id.ll_change_fontsize_plus).performClick();
        Intent again = reader.getIntent();
        reader.finish();

        TextActivity reopened = start(TextActivity.class, again);
        assertTrue(reopened.findViewById(R.id.iv_theme_2).isSelected());
        // One plus click must still show 17 after the restart, so the new reader takes the size
        // that was stored, not the size it would start with.
        assertEquals("17", text(reopened, R.id.tv_current_fontsize));
    }

    @Test
    public void fontSizeStaysWithinSixAndForty() {
        TextActivity reader = openReader(openBook(startMain()));
        // The size is written straight to the database and the reader is restarted, so the new
        // reader starts at the upper end without clicking up to it.
        DbUtil.setV(reader, "fontsize", "40");
        Intent again = reader.getIntent();
        reader.finish();
        TextActivity atMost = start(TextActivity.class, again);
        atMost.findViewById(R.id.ll_change_fontsize_plus).performClick();
        assertEquals("不能更大了！", ShadowToast.getTextOfLatestToast());
        // The refused click must leave the stored value as it was, not only show the toast.
        assertEquals("40", DbUtil.getV(atMost, "fontsize"));

        // The same launch intent is reused for the lower end, with the value written first and the
        // reader restarted.
        DbUtil.setV(atMost, "fontsize", "6");
        atMost.finish();
        TextActivity atLeast = start(TextActivity.class, again);
        atLeast.findViewById(R.id.ll_change_fontsize_reduce).performClick();
        assertEquals("不能再小了！", ShadowToast.getTextOfLatestToast());
        assertEquals("6", DbUtil.getV(atLeast, "fontsize"));
    }
}
