package com.lorlaro.fiction.book;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.fiction.AppTestCase;
import com.lorlaro.fiction.R;
import com.lorlaro.fiction.activity.FeaturedBookActivity;
import com.lorlaro.fiction.activity.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

public class BookListsTest extends AppTestCase {
    /** Featured from the bookstore: page 1, the next page by load-more, then no more past total. */
    @Test
    public void featuredPagesByLoadMoreAndStopsAtTotal() {
        MainActivity main = startMain();
        main.findViewById(R.id.ll_more_featured).performClick();
        FeaturedBookActivity featured = start(FeaturedBookActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView list = featured.findViewById(R.id.rv_new_books);
        await(() -> list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = featured.findViewById(R.id.refresh_new_book);
        refresh.autoLoadMore();
        await(() -> list.getAdapter().getItemCount() == 16 && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        await(() -> refresh.getState() == RefreshState.None);
        assertEquals(16, list.getAdapter().getItemCount());
    }
}
