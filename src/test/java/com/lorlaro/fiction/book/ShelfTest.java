/*
 * Checks adding books to the shelf from a book page and from the reader, how the shelf tab shows
 * them, and the shelf editor. A signed-in user adds two books, one of them added from the reader.
 * The main screen's shelf grid and the BookSelfActivity grid are then compared, and selection and
 * deletion are worked through in the editor.
 */
package com.lorlaro.fiction.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.fiction.AppTestCase;
import com.lorlaro.fiction.R;
import com.lorlaro.fiction.activity.BookContentsActivity;
import com.lorlaro.fiction.activity.BookSelfActivity;
import com.lorlaro.fiction.activity.MainActivity;
import com.lorlaro.fiction.activity.TextActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Adding books to the shelf, the shelf tab and the shelf editor. */
public class ShelfTest extends AppTestCase {
    /**
     * Reads the read-state label of the i-th child of a shelf grid.
     */
    private static String readState(ViewGroup grid, int i) {
        return ((TextView) grid.getChildAt(i).findViewById(R.id.tv_book_self_readed)).getText().toString();
    }

    @Test
    public void booksAddedFromTheBookPageAndTheReaderAreListedAndDeleted() {
        MainActivity main = startMain();
        signIn("13800000001");
        BookContentsActivity book = openBook(main);
        book.findViewById(R.id.ll_add_book).performClick();
        await(() -> "加入书架成功".equals(ShadowToast.getTextOfLatestToast()));

        // 阅读 hands the reader the chapter list, which loads apart from the book's details.
        BookContentsActivity other = openBook(main, R.id.ll_xs_xstj);
        // Clearing the toast stops the wait after the reader's add from being met by the first
        // add's toast.
        ShadowToast.reset();
        TextActivity reader = openReader(other);
        reader.findViewById(R.id.ll_add_book).performClick();
        await(() -> "加入书架成功".equals(ShadowToast.getTextOfLatestToast()));

        main.findViewById(R.id.tv_tab_book_self).performClick();
        ViewGroup shelf = main.findViewById(R.id.gl_book_shelf);
        // The grid shows three cells for the two books. The third cell's read state is empty, and
        // the editor grid below holds only the two books.
        await(() -> shelf.getChildCount() == 3);
        // The book only added shows as unread. The one opened in the reader shows 0.0% read.
        assertEquals("未读", readState(shelf, 0));
        assertEquals("已读0.0%", readState(shelf, 1));
        assertEquals("", readState(shelf, 2));

        main.findViewById(R.id.tv_book_self_edit).performClick();
        BookSelfActivity editor = start(BookSelfActivity.class, shadowOf(main).getNextStartedActivity());
        ViewGroup grid = editor.findViewById(R.id.gl_book_shelf2);
        await(() -> grid.getChildCount() == 2);
        grid.getChildAt(0).performClick();
        assertEquals("已选择1本书", text(editor, R.id.tv_book_self_select_number));
        assertTrue(editor.findViewById(R.id.ll_delete_book_self).isShown());
        // Selecting all turns the button into invert, and a second click clears every selection.
        editor.findViewById(R.id.tv_book_self_select_all).performClick();
        assertEquals("已选择2本书", text(editor, R.id.tv_book_self_select_number));
        assertEquals("反选", text(editor, R.id.tv_book_self_select_all));
        editor.findViewById(R.id.tv_book_self_select_all).performClick();
        assertEquals("已选择0本书", text(editor, R.id.tv_book_self_select_number));
        // One book is selected again before deleting, so one cell must remain.
        grid.getChildAt(1).performClick();

        editor.findViewById(R.id.ll_delete_book_self).performClick();
        confirm("你确定真的要删除吗？");
        await(() -> grid.getChildCount() == 1);
        assertEquals("已选择0本书", text(editor, R.id.tv_book_self_select_number));
        // With nothing selected, the delete bar hides.
        assertFalse(editor.findViewById(R.id.ll_delete_book_self).isShown());
    }
}
