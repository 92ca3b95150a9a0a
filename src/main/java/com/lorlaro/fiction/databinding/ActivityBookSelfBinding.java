/*
 * Binds the bookshelf screen. inflate expands R.layout.activity_book_self and passes its root to
 * bind. bind finds a grid, a delete row and three text views by ID and stores them with the
 * LinearLayout root in final fields. Callers keep the returned object and use its fields instead
 * of searching the tree again.
 */
package com.lorlaro.fiction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlaro.fiction.R;

public final class ActivityBookSelfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout glBookShelf2;

  @NonNull
  public final LinearLayout llDeleteBookSelf;

  @NonNull
  public final TextView tvBookSelfFinish;

  @NonNull
  public final TextView tvBookSelfSelectAll;

  @NonNull
  public final TextView tvBookSelfSelectNumber;

  private ActivityBookSelfBinding(@NonNull LinearLayout rootView,
      @NonNull GridLayout glBookShelf2, @NonNull LinearLayout llDeleteBookSelf,
      @NonNull TextView tvBookSelfFinish, @NonNull TextView tvBookSelfSelectAll,
      @NonNull TextView tvBookSelfSelectNumber) {
    this.rootView = rootView;
    this.glBookShelf2 = glBookShelf2;
    this.llDeleteBookSelf = llDeleteBookSelf;
    this.tvBookSelfFinish = tvBookSelfFinish;
    this.tvBookSelfSelectAll = tvBookSelfSelectAll;
    this.tvBookSelfSelectNumber = tvBookSelfSelectNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false, and it then contributes no layout
    // parameters. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_book_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookSelfBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in field order, and the first null breaks out with id still set to that
    // view's ID. With gl_book_shelf2 present and ll_delete_book_self missing, the exception names
    // ll_delete_book_self, and the last three views are never searched.
    missingId: {
      id = R.id.gl_book_shelf2;
      GridLayout glBookShelf2 = rootView.findViewById(id);
      if (glBookShelf2 == null) {
        break missingId;
      }

      id = R.id.ll_delete_book_self;
      LinearLayout llDeleteBookSelf = rootView.findViewById(id);
      if (llDeleteBookSelf == null) {
        break missingId;
      }

      id = R.id.tv_book_self_finish;
      TextView tvBookSelfFinish = rootView.findViewById(id);
      if (tvBookSelfFinish == null) {
        break missingId;
      }

      id = R.id.tv_book_self_select_all;
      TextView tvBookSelfSelectAll = rootView.findViewById(id);
      if (tvBookSelfSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_book_self_select_number;
      TextView tvBookSelfSelectNumber = rootView.findViewById(id);
      if (tvBookSelfSelectNumber == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, even when all five children were found.
      return new ActivityBookSelfBinding((LinearLayout) rootView, glBookShelf2, llDeleteBookSelf,
          tvBookSelfFinish, tvBookSelfSelectAll, tvBookSelfSelectNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
