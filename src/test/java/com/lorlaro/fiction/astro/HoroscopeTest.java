/*
 * Tests the horoscope tab: the sign grid, the pick kept under star_id in the data shared
 * preferences, and the change button that forgets it. It also covers how the period tabs tv_date1
 * to tv_date4 fill the fortune fields from XZFragment's jsonArray. openHoroscope starts the main
 * screen, switches to the tab and waits until the grid is shown. The second test swaps jsonArray
 * by reflection to show what a period without an entry displays.
 */
package com.lorlaro.fiction.astro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lorlaro.fiction.AppTestCase;
import com.lorlaro.fiction.R;
import com.lorlaro.fiction.activity.MainActivity;
import com.lorlaro.fiction.activity.UserHomeActivity;
import com.lorlaro.fiction.fragment.XZFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.lang.reflect.Field;

/** The horoscope tab: the sign grid, the kept pick and the five periods' fortunes. */
public class HoroscopeTest extends AppTestCase {
    private MainActivity openHoroscope() {
        MainActivity main = startMain();
        main.findViewById(R.id.ll_xz).performClick();
        await(() -> main.findViewById(R.id.gl_star) != null && main.findViewById(R.id.gl_star).isShown());
        return main;
    }

    @Test
    public void pickIsKeptAcrossARestartAndTheChangeButtonForgetsIt() {
        MainActivity main = openHoroscope();
        // With no one signed in, the nick name field shows the tap-to-login text.
        assertEquals("点击登录", text(main, R.id.tv_nick_name));
        ViewGroup grid = main.findViewById(R.id.gl_star);
        assertEquals(12, grid.getChildCount());
        // Index 4 picks the fifth sign in grid order. Its fortune colour arrives asynchronously.
        grid.getChildAt(4).performClick();
        assertEquals("狮子座", text(main, R.id.tv_user_star_name));
        await(() -> !text(main, R.id.tv_luckly_color).isEmpty());
        main.finish();

        // A new MainActivity opens straight on the detail layout with the same sign, so the pick
        // outlives the finished activity.
        MainActivity restarted = startMain();
        restarted.findViewById(R.id.ll_xz).performClick();
        await(() -> restarted.findViewById(R.id.ll_xz_detail) != null && restarted.findViewById(R.id.ll_xz_detail).isShown());
        assertEquals("狮子座", text(restarted, R.id.tv_user_star_name));

        // The change button returns to the grid and removes star_id from the preferences.
        restarted.findViewById(R.id.iv_xz_detail_change_btn).performClick();
        assertTrue(restarted.findViewById(R.id.ll_xz_home).isShown());
        assertFalse(restarted.getSharedPreferences("data", 0).contains("star_id"));

        restarted.findViewById(R.id.iv_user_avatar).performClick();
        assertEquals(UserHomeActivity.class.getName(), shadowOf(restarted).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void periodsShowTheirValuesAndBlanksWhenOneIsMissing() throws Exception {
        MainActivity main = openHoroscope();
        ((ViewGroup) main.findViewById(R.id.gl_star)).getChildAt(0).performClick();
        // Switching period clears the fields at once, and the values appear only after the fetch.
        // The health value is a whole percentage.
        main.findViewById(R.id.tv_date2).performClick();
        assertEquals("", text(main, R.id.tv_luckly_number));
        await(() -> !text(main, R.id.tv_luckly_number).isEmpty());
        String today = text(main, R.id.tv_whole_brief);
        assertTrue(text(main, R.id.tv_health).matches("\\d+%"));

        XZFragment horoscope = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof XZFragment) {
                horoscope = (XZFragment) f;
            }
        }
        // A copy of jsonArray without the FType 3 entry replaces the field, so the tv_date3 period
        // finds no entry.
        Field fortunes = XZFragment.class.getDeclaredField("jsonArray");
        fortunes.setAccessible(true);
        JSONArray all = (JSONArray) fortunes.get(horoscope);
        JSONArray withoutWeek = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject period = all.getJSONObject(i);
            if (period.getInt("FType") != 3) {
                withoutWeek.put(period);
            }
        }
        fortunes.set(horoscope, withoutWeek);

        main.findViewById(R.id.tv_date3).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_date3_underline).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_date1_underline).getVisibility());
        // With no entry, the lucky number and description are blank and the brief falls back to
        // the app name.
        assertEquals("", text(main, R.id.tv_luckly_number));
        assertEquals("", text(main, R.id.tv_whole_describe));
        assertEquals(main.getString(R.string.app_name), text(main, R.id.tv_whole_brief));

        main.findViewById(R.id.tv_date4).performClick();
        assertFalse(text(main, R.id.tv_luckly_number).isEmpty());
        // tv_date4 still has data. Its colour equals the entry at index 3 of the untouched array,
        // read from all rather than the trimmed copy.
        assertEquals(all.getJSONObject(3).getString("Color"), text(main, R.id.tv_luckly_color));
        main.findViewById(R.id.tv_date1).performClick();
        // Going back to tv_date1 restores the brief shown before the swap.
        assertEquals(today, text(main, R.id.tv_whole_brief));
    }
}
