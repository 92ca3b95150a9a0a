/*
 * Gives typed access to the book_item3 layout: a RoundImageView cover and TextViews for author,
 * brief, two tips fields and title. Both inflate overloads hand the new tree to bind, and bind
 * looks up the six required ids in a fixed order, building the binding only when all are found. A
 * missing view aborts with a NullPointerException that names its resource, so a returned binding
 * has no null fields.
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

public final class BookItem3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView riBookItem3Cover;

  @NonNull
  public final TextView tvBookItem3Author;

  @NonNull
  public final TextView tvBookItem3Brief;

  @NonNull
  public final TextView tvBookItem3Tips;

  @NonNull
  public final TextView tvBookItem3Tips2;

  @NonNull
  public final TextView tvBookItem3Title;

  /**
   * Private; bind is the only caller and passes views it has already confirmed present.
   */
  private BookItem3Binding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView riBookItem3Cover, @NonNull TextView tvBookItem3Author,
      @NonNull TextView tvBookItem3Brief, @NonNull TextView tvBookItem3Tips,
      @NonNull TextView tvBookItem3Tips2, @NonNull TextView tvBookItem3Title) {
    this.rootView = rootView;
    this.riBookItem3Cover = riBookItem3Cover;
    this.tvBookItem3Author = tvBookItem3Author;
    this.tvBookItem3Brief = tvBookItem3Brief;
    this.tvBookItem3Tips = tvBookItem3Tips;
    this.tvBookItem3Tips2 = tvBookItem3Tips2;
    this.tvBookItem3Title = tvBookItem3Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; the parent, when supplied,
    // only provides layout params.
    View root = inflater.inflate(R.layout.book_item3, parent, false);
    if (attachToParent) {
      // Parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookItem3Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The first failed lookup breaks out, skipping the return; lookups after it are not attempted.
    missingId: {
      id = R.id.ri_book_item3_cover;
      RoundImageView riBookItem3Cover = rootView.findViewById(id);
      if (riBookItem3Cover == null) {
        break missingId;
      }

      id = R.id.tv_book_item3_author;
      TextView tvBookItem3Author = rootView.findViewById(id);
      if (tvBookItem3Author == null) {
        break missingId;
      }

      id = R.id.tv_book_item3_brief;
      TextView tvBookItem3Brief = rootView.findViewById(id);
      if (tvBookItem3Brief == null) {
        break missingId;
      }

      id = R.id.tv_book_item3_tips;
      TextView tvBookItem3Tips = rootView.findViewById(id);
      if (tvBookItem3Tips == null) {
        break missingId;
      }

      // tips2 is looked up separately from tips, so either one missing is reported under its own
      // id.
      id = R.id.tv_book_item3_tips2;
      TextView tvBookItem3Tips2 = rootView.findViewById(id);
      if (tvBookItem3Tips2 == null) {
        break missingId;
      }

      id = R.id.tv_book_item3_title;
      TextView tvBookItem3Title = rootView.findViewById(id);
      if (tvBookItem3Title == null) {
        break missingId;
      }

      return new BookItem3Binding((LinearLayout) rootView, riBookItem3Cover, tvBookItem3Author,
          tvBookItem3Brief, tvBookItem3Tips, tvBookItem3Tips2, tvBookItem3Title);
    }
    // Example: if both tv_book_item3_tips and tv_book_item3_title are missing, the break at tips
    // leaves id there, so only tips appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
