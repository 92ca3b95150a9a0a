/*
 * Inflates or wraps the pair_item layout and keeps typed references to its root LinearLayout, two
 * ImageViews and one TextView. Both inflate overloads end in bind, which looks up each id under
 * the given root and either builds the holder or throws, naming the first id it could not find.
 * The fields are final and set once, so a holder keeps pointing at the views it was bound with.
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

public final class PairItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPairItemMen;

  @NonNull
  public final ImageView ivPairItemWomen;

  @NonNull
  public final TextView tvPairText;

  /**
   * The constructor is private, so bind is the only way to get an instance, and by then every
   * field has passed its null check.
   */
  private PairItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPairItemMen,
      @NonNull ImageView ivPairItemWomen, @NonNull TextView tvPairText) {
    this.rootView = rootView;
    this.ivPairItemMen = ivPairItemMen;
    this.ivPairItemWomen = ivPairItemWomen;
    this.tvPairText = tvPairText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PairItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PairItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so that its layout params apply; attaching is always
    // false here and done by hand below, which means attachToParent true requires a non-null
    // parent or addView throws.
    View root = inflater.inflate(R.layout.pair_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PairItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // Ids are checked in this order, so if both iv_pair_item_women and tv_pair_text are absent,
      // the error names iv_pair_item_women.
      id = R.id.iv_pair_item_men;
      ImageView ivPairItemMen = rootView.findViewById(id);
      if (ivPairItemMen == null) {
        break missingId;
      }

      id = R.id.iv_pair_item_women;
      ImageView ivPairItemWomen = rootView.findViewById(id);
      if (ivPairItemWomen == null) {
        break missingId;
      }

      id = R.id.tv_pair_text;
      TextView tvPairText = rootView.findViewById(id);
      if (tvPairText == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root class throws
      // ClassCastException here instead of the missing-view error.
      return new PairItemBinding((LinearLayout) rootView, ivPairItemMen, ivPairItemWomen,
          tvPairText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
