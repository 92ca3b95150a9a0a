/*
 * Gives typed access to the book_item1 layout: a RoundImageView cover and TextViews for rank,
 * title and topic. inflate builds the tree and passes it to bind, which checks the four ids in
 * order and returns a binding only when all are present, so its fields are never null.
 */
package com.lorlaro.fiction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlaro.fiction.R;
import com.lorlaro.fiction.view.RoundImageView;

public final class BookItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView riBookItem1Cover;

  @NonNull
  public final TextView tvBookItem1Rank;

  @NonNull
  public final TextView tvBookItem1Title;

  @NonNull
  public final TextView tvBookItem1Topic;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private BookItem1Binding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView riBookItem1Cover, @NonNull TextView tvBookItem1Rank,
      @NonNull TextView tvBookItem1Title, @NonNull TextView tvBookItem1Topic) {
    this.rootView = rootView;
    this.riBookItem1Cover = riBookItem1Cover;
    this.tvBookItem1Rank = tvBookItem1Rank;
    this.tvBookItem1Title = tvBookItem1Title;
    this.tvBookItem1Topic = tvBookItem1Topic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root even when a
    // parent is given; the parent then only shapes layout params.
    View root = inflater.inflate(R.layout.book_item1, parent, false);
    if (attachToParent) {
      // Manual attach; parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookItem1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Breaking out of this labeled block skips the return below and reaches the throw, so the
    // first missing view in lookup order is the one reported.
    missingId: {
      id = R.id.ri_book_item1_cover;
      RoundImageView riBookItem1Cover = rootView.findViewById(id);
      if (riBookItem1Cover == null) {
        break missingId;
      }

      id = R.id.tv_book_item1_rank;
      TextView tvBookItem1Rank = rootView.findViewById(id);
      if (tvBookItem1Rank == null) {
        break missingId;
      }

      id = R.id.tv_book_item1_title;
      TextView tvBookItem1Title = rootView.findViewById(id);
      if (tvBookItem1Title == null) {
        break missingId;
      }

      id = R.id.tv_book_item1_topic;
      TextView tvBookItem1Topic = rootView.findViewById(id);
      if (tvBookItem1Topic == null) {
        break missingId;
      }

      return new BookItem1Binding((LinearLayout) rootView, riBookItem1Cover, tvBookItem1Rank,
          tvBookItem1Title, tvBookItem1Topic);
    }
    // Example: with tv_book_item1_topic absent, the cover, rank and title lookups succeed, id ends
    // at R.id.tv_book_item1_topic, and its full resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
