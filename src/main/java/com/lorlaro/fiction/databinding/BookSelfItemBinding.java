/*
 * Gives typed access to the book_self_item layout's four views: ivSelectBook, the RoundImageView
 * cover and two TextViews. inflate produces the tree and delegates to bind, which confirms all
 * four ids in order and constructs the binding only then, so no field of a returned instance is
 * null.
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
import androidx.viewbinding.ViewBinding;

import com.lorlaro.fiction.R;
import com.lorlaro.fiction.view.RoundImageView;

public final class BookSelfItemBinding implements ViewBinding {
  /**
   * The bound root, cast to LinearLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectBook;

  @NonNull
  public final RoundImageView riBookSelfCover;

  @NonNull
  public final TextView tvBookSelfName;

  @NonNull
  public final TextView tvBookSelfReaded;

  private BookSelfItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelectBook,
      @NonNull RoundImageView riBookSelfCover, @NonNull TextView tvBookSelfName,
      @NonNull TextView tvBookSelfReaded) {
    this.rootView = rootView;
    this.ivSelectBook = ivSelectBook;
    this.riBookSelfCover = riBookSelfCover;
    this.tvBookSelfName = tvBookSelfName;
    this.tvBookSelfReaded = tvBookSelfReaded;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookSelfItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookSelfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root itself; any parent given only
    // supplies layout params.
    View root = inflater.inflate(R.layout.book_self_item, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookSelfItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any null lookup breaks here to the throw below, with id left at the view that was missing.
    missingId: {
      id = R.id.iv_select_book;
      ImageView ivSelectBook = rootView.findViewById(id);
      if (ivSelectBook == null) {
        break missingId;
      }

      id = R.id.ri_book_self_cover;
      RoundImageView riBookSelfCover = rootView.findViewById(id);
      if (riBookSelfCover == null) {
        break missingId;
      }

      id = R.id.tv_book_self_name;
      TextView tvBookSelfName = rootView.findViewById(id);
      if (tvBookSelfName == null) {
        break missingId;
      }

      id = R.id.tv_book_self_readed;
      TextView tvBookSelfReaded = rootView.findViewById(id);
      if (tvBookSelfReaded == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; the cast needs the layout root to be a
      // LinearLayout.
      return new BookSelfItemBinding((LinearLayout) rootView, ivSelectBook, riBookSelfCover,
          tvBookSelfName, tvBookSelfReaded);
    }
    // Example: if iv_select_book is absent, the very first lookup fails, no other id is checked,
    // and the message names iv_select_book.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
