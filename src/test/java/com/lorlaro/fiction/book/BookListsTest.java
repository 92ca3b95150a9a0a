/*
 * Covers the book lists opened from the main screen. These are featured and new books with
 * load-more and refresh paging, the rank tabs, and search with its history. open clicks an entry
 * view and starts the given activity type from the intent the main screen queued. loadMore
 * triggers SmartRefreshLayout's load-more and waits until it is back at RefreshState.None, so the
 * count read next has settled. firstTitle reads the title of the row at position 0, which needs
 * that row laid out first.
 */
package com.lorlaro.fiction.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.fiction.AppTestCase;
import com.lorlaro.fiction.R;
import com.lorlaro.fiction.activity.FeaturedBookActivity;
import com.lorlaro.fiction.activity.FullRankActivity;
import com.lorlaro.fiction.activity.MainActivity;
import com.lorlaro.fiction.activity.NewBookActivity;
import com.lorlaro.fiction.activity.SearchBookActivity;
import com.lorlaro.fiction.activity.SearchResultActivity;
import com.lorlaro.fiction.view.ForrilyHtmlParseView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


public class BookListsTest extends AppTestCase {
    private static <T extends android.app.Activity> T open(MainActivity main, int entry, Class<T> type) {
        main.findViewById(entry).performClick();
        return start(type, shadowOf(main).getNextStartedActivity());
    }

    private static void loadMore(SmartRefreshLayout refresh) {
        refresh.autoLoadMore();
        await(() -> refresh.getState() == RefreshState.None);
    }

    private static String firstTitle(RecyclerView list) {
        return ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_book_item3_title)).getText().toString();
    }

    /**
     * Featured from the bookstore: page 1, the next page by load-more, then no more past total; the
     * rows change only on the main thread, where the adapter reads them.
     */
    @Test
    public void featuredPagesByLoadMoreAndStopsAtTotal() {
        FeaturedBookActivity featured = open(startMain(), R.id.ll_more_featured, FeaturedBookActivity.class);
        RecyclerView list = featured.findViewById(R.id.rv_new_books);
        await(() -> list.getAdapter().getItemCount() == 10);
        // watchList follows the activity's books list from here on, counting changes made off the
        // main thread.
        WatchedList<Object> rows = watchList(featured, "books");
        SmartRefreshLayout refresh = featured.findViewById(R.id.refresh_new_book);
        loadMore(refresh);
        // Page one gives 10 rows, the second page adds 6 to reach 16, and the third load-more adds
        // none.
        assertEquals(16, list.getAdapter().getItemCount());
        loadMore(refresh);
        assertEquals(16, list.getAdapter().getItemCount());
        assertEquals(0, rows.offMainChanges);
    }

    @Test
    public void newBooksRefreshStartsAgainAtPageOne() {
        NewBookActivity books = open(startMain(), R.id.ll_more_new, NewBookActivity.class);
        RecyclerView list = books.findViewById(R.id.rv_new_books);
        SmartRefreshLayout refresh = books.findViewById(R.id.refresh_new_book);
        await(() -> list.getAdapter().getItemCount() == 10);
        WatchedList<Object> rows = watchList(books, "books");
        loadMore(refresh);
        loadMore(refresh);
        // Two load-mores take the list from 10 rows to 24. Refresh must drop back to page one's 10
        // rather than append.
        assertEquals(24, list.getAdapter().getItemCount());
        refresh.autoRefresh();
        await(() -> list.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None);
        assertEquals(0, rows.offMainChanges);
    }

    @Test
    public void fullRankTabsReloadTheirOwnRanking() {
        FullRankActivity rank = open(startMain(), R.id.ll_more_rank, FullRankActivity.class);
        assertEquals("排行榜", text(rank, R.id.tv_books_title));
        RecyclerView list = rank.findViewById(R.id.rv_new_books);
        // The first row must be laid out before firstTitle can read it.
        await(() -> list.getAdapter().getItemCount() == 10 && list.getLayoutManager().findViewByPosition(0) != null);
        String bestSeller = firstTitle(list);
        rank.findViewById(R.id.tv_rank_xs2).performClick();
        // The second tab reloads with a different first title. tv_rank_cx2 then shows the same
        // first title as the opening ranking.
        await(() -> list.getLayoutManager().findViewByPosition(0) != null && !firstTitle(list).equals(bestSeller));
        assertEquals(10, list.getAdapter().getItemCount());
        rank.findViewById(R.id.tv_rank_cx2).performClick();
        await(() -> list.getLayoutManager().findViewByPosition(0) != null && firstTitle(list).equals(bestSeller));
    }

    @Test
    public void searchGivesResultsAndKeepsThenClearsTheHistory() {
        MainActivity main = startMain();
        SearchBookActivity search = open(main, R.id.iv_search, SearchBookActivity.class);
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("都市");
        // IME_ACTION_SEARCH on the field starts the search, which queues SearchResultActivity.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent resultsIntent = shadowOf(search).getNextStartedActivity();
        SearchResultActivity results = start(SearchResultActivity.class, resultsIntent);
        RecyclerView list = results.findViewById(R.id.rv_search_book);
        await(() -> list.getAdapter().getItemCount() == 6);
        // The toast's count must match the 6 rows loaded.
        assertEquals("已找到6个结果", ShadowToast.getTextOfLatestToast());
        assertTrue(list.getChildCount() > 1);
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        // In a row, the title view sits directly after the cover in the row's child order.
        assertEquals(row.indexOfChild(row.findViewById(R.id.ri_book_item3_cover)) + 1,
                row.indexOfChild(row.findViewById(R.id.tv_book_item3_title)));

        SearchBookActivity again = open(main, R.id.iv_search, SearchBookActivity.class);
        ForrilyHtmlParseView history = again.findViewById(R.id.ft_search_history);
        // A new search screen shows the history through ForrilyHtmlParseView, whose first setHtml
        // holds the keyword.
        await(() -> !pageCommands(history).isEmpty() && pageCommands(history).get(0).contains("都市"));
        again.findViewById(R.id.ll_clear_search_log).performClick();
        confirm("确定要清除搜索记录吗？");
        // Clearing adds a second command, a setHtml whose markup starts with a div and no longer
        // holds the keyword.
        await(() -> pageCommands(history).size() == 2);
        assertTrue(pageCommands(history).get(1).startsWith("setHtml(\"<div"));
        assertFalse(pageCommands(history).get(1).contains("都市"));
    }
}
