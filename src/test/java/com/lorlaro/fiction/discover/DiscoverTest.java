/*
 * Checks the discover tab's features: star-sign pairing, tarot drawing and the food picker. Each
 * test opens a feature from the tab and starts its activity from the intent the tab fires. The
 * pairing and tarot tests cancel a reward dialog once to show nothing is granted, then let it run.
 * passTime moves the timers for the reward, the shuffle and the shake.
 */
package com.lorlaro.fiction.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorlaro.fiction.AppTestCase;
import com.lorlaro.fiction.R;
import com.lorlaro.fiction.activity.LotteryActivity;
import com.lorlaro.fiction.activity.MainActivity;
import com.lorlaro.fiction.activity.PairActivity;
import com.lorlaro.fiction.activity.PairResultActivity;
import com.lorlaro.fiction.activity.PocketActivity;
import com.lorlaro.fiction.activity.ShakeFoodActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The discover tab: pairing, tarot and the food picker. */
public class DiscoverTest extends AppTestCase {
    /**
     * The tab's entry views are waited for after the tab click. The fired intent must name the
     * expected activity before that activity is started from it.
     */
    private static <T extends android.app.Activity> T openFromDiscover(MainActivity main, int entry, Class<T> type) {
        main.findViewById(R.id.ll_fx).performClick();
        await(() -> main.findViewById(entry) != null && main.findViewById(entry).isShown());
        main.findViewById(entry).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /**
     * Signs are 1-based: sign n clicks child n - 1 of the bottom sheet's star grid.
     */
    private static void pickSign(PairActivity pair, int selector, int sign) {
        pair.findViewById(selector).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        ViewGroup grid = sheet.findViewById(R.id.gl_select_star);
        grid.getChildAt(sign - 1).performClick();
    }

    @Test
    public void pairingShowsTheResultAndItsDetailsOnlyAfterTheRewardVideo() {
        MainActivity main = startMain();
        PairActivity pair = openFromDiscover(main, R.id.iv_fx_pair, PairActivity.class);
        pickSign(pair, R.id.ll_women_select_star, 5);
        pickSign(pair, R.id.ll_men_select_star, 9);
        assertEquals("狮子女", text(pair, R.id.tv_women_select_star));
        pair.findViewById(R.id.btn_start_pair).performClick();
        PairResultActivity result = start(PairResultActivity.class, shadowOf(pair).getNextStartedActivity());
        await(() -> text(result, R.id.tv_pair_result_title).equals("狮子女 X 射手男"));
        View details = result.findViewById(R.id.ll_pair_detail);
        assertFalse(details.isShown());

        result.findViewById(R.id.ll_pair_result_btn).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Cancelling the reward dialog and letting six seconds pass must leave the details hidden.
        // The second try, not cancelled, must show them.
        ShadowDialog.getLatestDialog().cancel();
        passTime(Duration.ofSeconds(6));
        assertFalse("closed early, no reward", details.isShown());

        result.findViewById(R.id.ll_pair_result_btn).performClick();
        await(details::isShown);

        // The pair is in the history, and a tap there opens that pair again.
        PairResultActivity again = start(PairResultActivity.class, result.getIntent());
        ViewGroup againHistory = again.findViewById(R.id.gl_pair_result_history);
        await(() -> againHistory.getChildCount() == 1);
        againHistory.getChildAt(0).performClick();
        Intent fromHistory = shadowOf(again).getNextStartedActivity();
        assertEquals(9, fromHistory.getIntExtra("male", 0));
        assertEquals(5, fromHistory.getIntExtra("female", 0));
    }

    @Test
    public void tarotNeedsARewardThenShufflesAndGivesTodaysAnswer() {
        MainActivity main = startMain();
        PocketActivity pocket = openFromDiscover(main, R.id.iv_fx_lottery, PocketActivity.class);
        View button = pocket.findViewById(R.id.ll_lottery_btn);
        // The button is not clickable while the reward dialog is up. Cancelling gives the button
        // back with its label, and no activity starts.
        button.performClick();
        assertFalse(button.isClickable());
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().cancel();
        await(button::isClickable);
        assertEquals("抽取塔罗牌", text(pocket, R.id.tv_lottery_btn_text));
        assertEquals(null, shadowOf(pocket).getNextStartedActivity());

        button.performClick();
        await(() -> shadowOf(pocket).peekNextStartedActivity() != null);
        LotteryActivity lottery = start(LotteryActivity.class, shadowOf(pocket).getNextStartedActivity());
        ViewGroup cards = lottery.findViewById(R.id.fc_lottery);
        // The deck appears only after a 12-second shuffle, with 22 cards.
        passTime(Duration.ofSeconds(12));
        await(cards::isShown);
        assertEquals(22, cards.getChildCount());

        // Confirming with no card chosen gives a toast and no answer.
        lottery.findViewById(R.id.ll_selection_confirm).performClick();
        assertEquals("请先选择一张牌", ShadowToast.getTextOfLatestToast());
        assertFalse(lottery.findViewById(R.id.ll_today_answer).isShown());

        // Picking the fourth card and confirming hides the deck. Today's answer then shows a card
        // name, an upright or reversed reading, and a career text.
        cards.getChildAt(3).performClick();
        lottery.findViewById(R.id.ll_selection_confirm).performClick();
        assertFalse(cards.isShown());
        lottery.findViewById(R.id.ll_today_answer).performClick();
        await(() -> lottery.resultLayout.isShown());
        assertFalse(text(lottery, R.id.tv_tarot_name).isEmpty());
        assertTrue(text(lottery, R.id.tv_tarot_type).matches("正位|逆位"));
        assertFalse(text(lottery, R.id.tv_result_career).isEmpty());

        // Drawing again clears the result and the chosen card, then shuffles for another 12
        // seconds.
        lottery.findViewById(R.id.ll_re_lottery).performClick();
        assertFalse(lottery.resultLayout.isShown());
        assertEquals(null, lottery.selectedImage);
        passTime(Duration.ofSeconds(12));
        await(cards::isShown);
    }

    @Test
    public void foodPickerShakesForThreeSecondsBesideItsBanner() {
        MainActivity main = startMain();
        ShakeFoodActivity food = openFromDiscover(main, R.id.iv_fx_shake_food, ShakeFoodActivity.class);
        ViewGroup banner = food.findViewById(R.id.ll_shake_food_bottom_ad);
        // The banner must hold one view before the shake starts.
        await(() -> banner.getChildCount() == 1);
        Button shake = food.findViewById(R.id.btn_shake_food);
        String before = text(food, R.id.tv_shake_food);
        // Worked times: the button is still disabled at 2,900 ms, while the text has already
        // changed; it is enabled again by 3,100 ms. So the shake ends between 2.9 and 3.1 seconds.
        shake.performClick();
        assertFalse(shake.isEnabled());
        passTime(Duration.ofMillis(2900));
        assertFalse(shake.isEnabled());
        assertNotEquals(before, text(food, R.id.tv_shake_food));
        passTime(Duration.ofMillis(200));
        assertTrue(shake.isEnabled());
    }
}
