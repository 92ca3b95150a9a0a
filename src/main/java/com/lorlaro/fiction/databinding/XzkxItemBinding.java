/*
 * Inflates or wraps the xzkx_item layout and keeps its root LinearLayout, a RoundImageView and
 * three TextViews. Each inflate overload builds the view tree and calls bind. bind resolves the
 * four child ids in order and builds the holder when every id is found. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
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

public final class XzkxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's RoundImageView, so the view under ri_xzkx_cover must be that class or a
   * subclass.
   */
  @NonNull
  public final RoundImageView riXzkxCover;

  @NonNull
  public final TextView tvXzkxTime;

  @NonNull
  public final TextView tvXzkxTitle;

  @NonNull
  public final TextView tvXzkxViews;

  /**
   * Private; bind is the single way to create one, so no field can be null.
   */
  private XzkxItemBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView riXzkxCover,
      @NonNull TextView tvXzkxTime, @NonNull TextView tvXzkxTitle, @NonNull TextView tvXzkxViews) {
    this.rootView = rootView;
    this.riXzkxCover = riXzkxCover;
    this.tvXzkxTime = tvXzkxTime;
    this.tvXzkxTitle = tvXzkxTitle;
    this.tvXzkxViews = tvXzkxViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XzkxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XzkxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the manual addView that follows requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.xzkx_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XzkxItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // The cover is checked first, so if ri_xzkx_cover and tv_xzkx_views are both absent, the
      // message names ri_xzkx_cover.
      id = R.id.ri_xzkx_cover;
      // A view with this id that is not a RoundImageView fails with ClassCastException here,
      // before the null check.
      RoundImageView riXzkxCover = rootView.findViewById(id);
      if (riXzkxCover == null) {
        break missingId;
      }

      id = R.id.tv_xzkx_time;
      TextView tvXzkxTime = rootView.findViewById(id);
      if (tvXzkxTime == null) {
        break missingId;
      }

      id = R.id.tv_xzkx_title;
      TextView tvXzkxTitle = rootView.findViewById(id);
      if (tvXzkxTitle == null) {
        break missingId;
      }

      id = R.id.tv_xzkx_views;
      TextView tvXzkxViews = rootView.findViewById(id);
      if (tvXzkxViews == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout; any other root class throws ClassCastException.
      return new XzkxItemBinding((LinearLayout) rootView, riXzkxCover, tvXzkxTime, tvXzkxTitle,
          tvXzkxViews);
    }
    // Only the first missing id reaches this point; any ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
