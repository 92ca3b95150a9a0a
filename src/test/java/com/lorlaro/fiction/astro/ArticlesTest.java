/*
 * Tests the articles tab on the main screen and XzkxActivity opened from its first row. It covers
 * list paging and refresh, filling the page from the fetched detail, the WeChat share link built
 * on a base URL fetched at runtime, and extracting the first paragraph and image from the detail's
 * HTML. openFirstArticle waits for the RecyclerView and its first row to be laid out before
 * clicking. It starts the article from the queued intent and waits until detail is loaded, which
 * the later field reads depend on.
 */
package com.lorlaro.fiction.astro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorlaro.fiction.AppTestCase;
import com.lorlaro.fiction.R;
import com.lorlaro.fiction.activity.MainActivity;
import com.lorlaro.fiction.activity.XzkxActivity;
import com.lorlaro.fiction.fragment.XzkxFragment;
import com.lorlaro.fiction.view.ForrilyHtmlParseView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The articles tab and the article page with its share bar. */
public class ArticlesTest extends AppTestCase {
    private XzkxActivity openFirstArticle(MainActivity main) {
        main.findViewById(R.id.ll_xkx).performClick();
        // The list view exists only after the tab click, so it is checked for null before its
        // layout manager is read.
        await(() -> main.findViewById(R.id.rv_xzkx) != null
                && ((RecyclerView) main.findViewById(R.id.rv_xzkx)).getLayoutManager().findViewByPosition(0) != null);
        RecyclerView list = main.findViewById(R.id.rv_xzkx);
        list.getLayoutManager().findViewByPosition(0).performClick();
        XzkxActivity article = start(XzkxActivity.class, shadowOf(main).getNextStartedActivity());
        await(() -> article.detail != null);
        return article;
    }

    @Test
    public void listPagesAndRefreshes() {
        MainActivity main = startMain();
        main.findViewById(R.id.ll_xkx).performClick();
        await(() -> main.findViewById(R.id.rv_xzkx) != null
                && ((RecyclerView) main.findViewById(R.id.rv_xzkx)).getAdapter().getItemCount() == 10);
        RecyclerView list = main.findViewById(R.id.rv_xzkx);
        // watchList follows the XzkxFragment's datas list. The adapter reads that list on the main
        // thread, so no change may come from any other thread.
        WatchedList<Object> rows = watchList(main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof XzkxFragment).findFirst().get(), "datas");
        SmartRefreshLayout refresh = main.findViewById(R.id.sr_xzkx);
        // Load-more takes the list from 10 rows to 14, and refresh brings it back to page one's
        // 10. Waiting for RefreshState.None makes sure each operation has completed before the
        // count is read.
        refresh.autoLoadMore();
        await(() -> list.getAdapter().getItemCount() == 14 && refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        await(() -> list.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None);
        assertEquals(0, rows.offMainChanges);
    }

    @Test
    public void articlePageIsFilledFromItsDetail() {
        XzkxActivity article = openFirstArticle(startMain());
        // The first row passes id 14 in its intent.
        assertEquals(14, article.getIntent().getIntExtra("id", 0));
        assertEquals("本月水星逆行指南", text(article, R.id.tv_xzkx_detail_title));
        // The time must have four, two and two digits around the year, month and day marks.
        assertTrue(text(article, R.id.tv_xzkx_detail_time).matches("\\d{4}年\\d{2}月\\d{2}日"));
        assertEquals("星空小编", text(article, R.id.tv_xzkx_detail_author));
        assertEquals("星空专栏", text(article, R.id.tv_xzkx_detail_source));
        ForrilyHtmlParseView content = article.findViewById(R.id.rt_xzkx_detail_content);
        assertTrue(pageCommands(content).get(0).startsWith("setHtml(\"<p>本月水星逆行指南"));
    }

    @Test
    public void shareCarriesTheLinkOnTheFetchedBase() {
        MainActivity main = startMain();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        XzkxActivity article = openFirstArticle(main);
        // The share base arrives separately from the detail, so sharing is tried only after
        // baseUrl holds it.
        await(() -> article.baseUrl.equals("https://shop.example/share/"));

        article.findViewById(R.id.iv_xzkx_detail_share).performClick();
        BottomSheetDialog bar = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        // The ll_share_pyq entry in the bottom sheet sends a WeChat request. The request reaches
        // WXEntryActivity as the next activity started on the application, with the message fields
        // as extras.
        bar.findViewById(R.id.ll_share_pyq).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.lorlaro.fiction.wxapi.WXEntryActivity", sent.getComponent().getClassName());
        // The shared page URL is the fetched base plus astro/detail?id= and the article id 14, the
        // title is the article's, and the scene extra must be 1.
        assertEquals("https://shop.example/share/astro/detail?id=14", sent.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals("本月水星逆行指南", sent.getStringExtra("_wxobject_title"));
        assertEquals(1, sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
    }

    @Test
    public void firstParagraphKeepsLinkTextAndFirstImageIsFoundOrEmpty() throws JSONException {
        XzkxActivity article = openFirstArticle(startMain());
        // Replacing detail directly drives both extractors. Link tags are dropped but their text
        // is kept, and the first img src is returned. With no img the result is an empty string.
        article.detail = new JSONObject().put("content",
                "<p>开头<a href=\"https://a.example/1\">甲</a>和<a href=\"https://a.example/2\">乙</a>。</p><p class=\"x\"><img src=\"http://img.example/1.png\"></p>");
        assertEquals("开头甲和乙。", article.getFirstParagraph());
        assertEquals("http://img.example/1.png", article.getFirstImageUrl());
        article.detail = new JSONObject().put("content", "<p>只有文字</p>");
        assertEquals("", article.getFirstImageUrl());
    }
}
