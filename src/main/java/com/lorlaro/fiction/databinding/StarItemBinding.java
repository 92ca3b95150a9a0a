/*
 * Inflates or wraps the star_item layout and keeps its root LinearLayout, an ImageView and two
 * TextViews. The lStar field is not looked up by id; it is the root itself. Both inflate overloads
 * call bind, which resolves the other three views and throws, naming the first id it cannot find.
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

public final class StarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout lStar;

  @NonNull
  public final TextView tvStarDate;

  @NonNull
  public final TextView tvStarName;

  /**
   * Private constructor; bind supplies every argument, so all fields are non-null.
   */
  private StarItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStar,
      @NonNull LinearLayout lStar, @NonNull TextView tvStarDate, @NonNull TextView tvStarName) {
    this.rootView = rootView;
    this.ivStar = ivStar;
    this.lStar = lStar;
    this.tvStarDate = tvStarDate;
    this.tvStarName = tvStarName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attachment and no parent layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is told never to attach; the code attaches manually afterwards, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.star_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // Checked first, so if iv_star and tv_star_name are both absent, the message names iv_star.
      id = R.id.iv_star;
      ImageView ivStar = rootView.findViewById(id);
      if (ivStar == null) {
        break missingId;
      }

      // lStar is the root cast to LinearLayout, so this step cannot hit the missing-view path, and
      // lStar and getRoot() return the same object.
      LinearLayout lStar = (LinearLayout) rootView;

      id = R.id.tv_star_date;
      TextView tvStarDate = rootView.findViewById(id);
      if (tvStarDate == null) {
        break missingId;
      }

      id = R.id.tv_star_name;
      TextView tvStarName = rootView.findViewById(id);
      if (tvStarName == null) {
        break missingId;
      }

      // The root is cast a second time here, to the same LinearLayout already held in lStar.
      return new StarItemBinding((LinearLayout) rootView, ivStar, lStar, tvStarDate, tvStarName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
