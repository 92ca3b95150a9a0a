/*
 * Gives typed access to the book_item2 layout: a RoundImageView cover plus title and topic
 * TextViews. The inflate overloads delegate to bind, which checks the three required ids in a
 * fixed order and only then constructs a binding whose fields are all non-null.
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

public final class BookItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView riBookItem2Cover;

  @NonNull
  public final TextView tvBookItem2Title;

  @NonNull
  public final TextView tvBookItem2Topic;

  private BookItem2Binding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView riBookItem2Cover, @NonNull TextView tvBookItem2Title,
      @NonNull TextView tvBookItem2Topic) {
    this.rootView = rootView;
    this.riBookItem2Cover = riBookItem2Cover;
    this.tvBookItem2Title = tvBookItem2Title;
    this.tvBookItem2Topic = tvBookItem2Topic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root comes back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching is done below only if
    // requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.book_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookItem2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out here, so the return is skipped and id still names the view that
    // was not found.
    missingId: {
      id = R.id.ri_book_item2_cover;
      RoundImageView riBookItem2Cover = rootView.findViewById(id);
      if (riBookItem2Cover == null) {
        break missingId;
      }

      id = R.id.tv_book_item2_title;
      TextView tvBookItem2Title = rootView.findViewById(id);
      if (tvBookItem2Title == null) {
        break missingId;
      }

      id = R.id.tv_book_item2_topic;
      TextView tvBookItem2Topic = rootView.findViewById(id);
      if (tvBookItem2Topic == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new BookItem2Binding((LinearLayout) rootView, riBookItem2Cover, tvBookItem2Title,
          tvBookItem2Topic);
    }
    // Example: if tv_book_item2_title is missing, the cover lookup succeeds, the topic lookup
    // never runs, and the message names the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
