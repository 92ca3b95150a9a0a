/*
 * Binds the full ranking screen. inflate expands R.layout.activity_full_rank, and bind finds a
 * back image, a SmartRefreshLayout, a RecyclerView, a title and three text views by ID. It keeps
 * them, with the LinearLayout root, in final fields. A missing ID raises NullPointerException
 * naming it, so callers never receive a partly bound object.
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

public final class ActivityFullRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFullRankBack;

  /**
   * The view found under refresh_new_book must be a SmartRefreshLayout or a subclass of it, or the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshNewBook;

  @NonNull
  public final RecyclerView rvNewBooks;

  @NonNull
  public final TextView tvBooksTitle;

  @NonNull
  public final TextView tvRankBs2;

  @NonNull
  public final TextView tvRankCx2;

  @NonNull
  public final TextView tvRankXs2;

  private ActivityFullRankBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFullRankBack, @NonNull SmartRefreshLayout refreshNewBook,
      @NonNull RecyclerView rvNewBooks, @NonNull TextView tvBooksTitle,
      @NonNull TextView tvRankBs2, @NonNull TextView tvRankCx2, @NonNull TextView tvRankXs2) {
    this.rootView = rootView;
    this.ivFullRankBack = ivFullRankBack;
    this.refreshNewBook = refreshNewBook;
    this.rvNewBooks = rvNewBooks;
    this.tvBooksTitle = tvBooksTitle;
    this.tvRankBs2 = tvRankBs2;
    this.tvRankCx2 = tvRankCx2;
    this.tvRankXs2 = tvRankXs2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout parameters without attaching it. With attachToParent true,
    // parent must be non-null, since the view is added through addView.
    View root = inflater.inflate(R.layout.activity_full_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullRankBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in the order of the fields. If every view except tv_rank_cx2 is present,
    // the checks pass from iv_full_rank_back through tv_rank_bs2, and id becomes R.id.tv_rank_cx2.
    // The break then skips the tv_rank_xs2 lookup and the constructor.
    missingId: {
      id = R.id.iv_full_rank_back;
      ImageView ivFullRankBack = rootView.findViewById(id);
      if (ivFullRankBack == null) {
        break missingId;
      }

      id = R.id.refresh_new_book;
      SmartRefreshLayout refreshNewBook = rootView.findViewById(id);
      if (refreshNewBook == null) {
        break missingId;
      }

      id = R.id.rv_new_books;
      RecyclerView rvNewBooks = rootView.findViewById(id);
      if (rvNewBooks == null) {
        break missingId;
      }

      id = R.id.tv_books_title;
      TextView tvBooksTitle = rootView.findViewById(id);
      if (tvBooksTitle == null) {
        break missingId;
      }

      id = R.id.tv_rank_bs2;
      TextView tvRankBs2 = rootView.findViewById(id);
      if (tvRankBs2 == null) {
        break missingId;
      }

      id = R.id.tv_rank_cx2;
      TextView tvRankCx2 = rootView.findViewById(id);
      if (tvRankCx2 == null) {
        break missingId;
      }

      id = R.id.tv_rank_xs2;
      TextView tvRankXs2 = rootView.findViewById(id);
      if (tvRankXs2 == null) {
        break missingId;
      }

      return new ActivityFullRankBinding((LinearLayout) rootView, ivFullRankBack, refreshNewBook,
          rvNewBooks, tvBooksTitle, tvRankBs2, tvRankCx2, tvRankXs2);
    }
    // The numeric ID that caused the break is turned into its package:type/entry resource name, so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
