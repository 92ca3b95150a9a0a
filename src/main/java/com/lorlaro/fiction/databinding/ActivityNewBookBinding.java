/*
 * Binds the activity_new_book layout: an ImageView, a SmartRefreshLayout from the SmartRefresh
 * library, a RecyclerView and a TextView, kept in final fields beside the LinearLayout root.
 * inflate builds the layout, optionally adds it to a parent, and passes the root to bind. bind
 * finds each view by id, in declaration order, and throws with the resource name of the first one
 * missing.
 */
package com.lorlaro.fiction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorlaro.fiction.R;

public final class ActivityNewBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBooksBack;

  /**
   * rvNewBooks is found by its own id from the root, not through refreshNewBook, so how the two
   * are nested in the layout does not matter to the binding.
   */
  @NonNull
  public final SmartRefreshLayout refreshNewBook;

  @NonNull
  public final RecyclerView rvNewBooks;

  @NonNull
  public final TextView tvBooksTitle;

  private ActivityNewBookBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBooksBack,
      @NonNull SmartRefreshLayout refreshNewBook, @NonNull RecyclerView rvNewBooks,
      @NonNull TextView tvBooksTitle) {
    this.rootView = rootView;
    this.ivBooksBack = ivBooksBack;
    this.refreshNewBook = refreshNewBook;
    this.rvNewBooks = rvNewBooks;
    this.tvBooksTitle = tvBooksTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the explicit addView below attaches the view instead, and a null
    // parent there with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewBookBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Every lookup sets id before searching; for example, if iv_books_back and refresh_new_book
    // are found but rv_new_books is not, the thrown message names rv_new_books and tv_books_title
    // is never looked up.
    missingId: {
      id = R.id.iv_books_back;
      ImageView ivBooksBack = (ImageView) rootView.findViewById(id);
      if (ivBooksBack == null) {
        break missingId;
      }

      id = R.id.refresh_new_book;
      // A view with this id that is not a SmartRefreshLayout throws ClassCastException rather than
      // the missing-view error.
      SmartRefreshLayout refreshNewBook = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshNewBook == null) {
        break missingId;
      }

      id = R.id.rv_new_books;
      RecyclerView rvNewBooks = (RecyclerView) rootView.findViewById(id);
      if (rvNewBooks == null) {
        break missingId;
      }

      id = R.id.tv_books_title;
      TextView tvBooksTitle = (TextView) rootView.findViewById(id);
      if (tvBooksTitle == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityNewBookBinding((LinearLayout) rootView, ivBooksBack, refreshNewBook,
          rvNewBooks, tvBooksTitle);
    }
    // id still holds the constant of the lookup that failed, because nothing changes it after the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
