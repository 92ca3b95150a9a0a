/*
 * Holds typed references to the fifteen views of the bottom_bar layout: five LinearLayouts, five
 * ImageViews and five TextViews, named in five sets by the suffixes Fx, Rl, Xkx, Xs and Xz. Both
 * inflate methods build the layout and hand its root to bind. bind looks up every view by id and
 * passes them to the private constructor. All fields are final, so each keeps the view found
 * during bind.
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

public final class BottomBarBinding implements ViewBinding {
  /**
   * bind casts the layout's top view to LinearLayout, so a layout whose root is another type fails
   * with ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFx;

  @NonNull
  public final ImageView ivRl;

  @NonNull
  public final ImageView ivXkx;

  @NonNull
  public final ImageView ivXs;

  @NonNull
  public final ImageView ivXz;

  @NonNull
  public final LinearLayout llFx;

  @NonNull
  public final LinearLayout llRl;

  @NonNull
  public final LinearLayout llXkx;

  @NonNull
  public final LinearLayout llXs;

  @NonNull
  public final LinearLayout llXz;

  @NonNull
  public final TextView tvFx;

  @NonNull
  public final TextView tvRl;

  @NonNull
  public final TextView tvXkx;

  @NonNull
  public final TextView tvXs;

  @NonNull
  public final TextView tvXz;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private BottomBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFx,
      @NonNull ImageView ivRl, @NonNull ImageView ivXkx, @NonNull ImageView ivXs,
      @NonNull ImageView ivXz, @NonNull LinearLayout llFx, @NonNull LinearLayout llRl,
      @NonNull LinearLayout llXkx, @NonNull LinearLayout llXs, @NonNull LinearLayout llXz,
      @NonNull TextView tvFx, @NonNull TextView tvRl, @NonNull TextView tvXkx,
      @NonNull TextView tvXs, @NonNull TextView tvXz) {
    this.rootView = rootView;
    this.ivFx = ivFx;
    this.ivRl = ivRl;
    this.ivXkx = ivXkx;
    this.ivXs = ivXs;
    this.ivXz = ivXz;
    this.llFx = llFx;
    this.llRl = llRl;
    this.llXkx = llXkx;
    this.llXs = llXs;
    this.llXz = llXz;
    this.tvFx = tvFx;
    this.tvRl = tvRl;
    this.tvXkx = tvXkx;
    this.tvXs = tvXs;
    this.tvXz = tvXz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done by hand below, so bind gets the layout's own root rather than the parent.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before checking the lookup, and a null result breaks out with id
    // still naming that view. Checks run in field order, so with iv_fx present and iv_rl absent,
    // id holds R.id.iv_rl and the later views are never searched.
    missingId: {
      id = R.id.iv_fx;
      ImageView ivFx = rootView.findViewById(id);
      if (ivFx == null) {
        break missingId;
      }

      id = R.id.iv_rl;
      ImageView ivRl = rootView.findViewById(id);
      if (ivRl == null) {
        break missingId;
      }

      id = R.id.iv_xkx;
      ImageView ivXkx = rootView.findViewById(id);
      if (ivXkx == null) {
        break missingId;
      }

      id = R.id.iv_xs;
      ImageView ivXs = rootView.findViewById(id);
      if (ivXs == null) {
        break missingId;
      }

      id = R.id.iv_xz;
      ImageView ivXz = rootView.findViewById(id);
      if (ivXz == null) {
        break missingId;
      }

      id = R.id.ll_fx;
      LinearLayout llFx = rootView.findViewById(id);
      if (llFx == null) {
        break missingId;
      }

      id = R.id.ll_rl;
      LinearLayout llRl = rootView.findViewById(id);
      if (llRl == null) {
        break missingId;
      }

      id = R.id.ll_xkx;
      LinearLayout llXkx = rootView.findViewById(id);
      if (llXkx == null) {
        break missingId;
      }

      id = R.id.ll_xs;
      LinearLayout llXs = rootView.findViewById(id);
      if (llXs == null) {
        break missingId;
      }

      id = R.id.ll_xz;
      LinearLayout llXz = rootView.findViewById(id);
      if (llXz == null) {
        break missingId;
      }

      id = R.id.tv_fx;
      TextView tvFx = rootView.findViewById(id);
      if (tvFx == null) {
        break missingId;
      }

      id = R.id.tv_rl;
      TextView tvRl = rootView.findViewById(id);
      if (tvRl == null) {
        break missingId;
      }

      id = R.id.tv_xkx;
      TextView tvXkx = rootView.findViewById(id);
      if (tvXkx == null) {
        break missingId;
      }

      id = R.id.tv_xs;
      TextView tvXs = rootView.findViewById(id);
      if (tvXs == null) {
        break missingId;
      }

      id = R.id.tv_xz;
      TextView tvXz = rootView.findViewById(id);
      if (tvXz == null) {
        break missingId;
      }

      return new BottomBarBinding((LinearLayout) rootView, ivFx, ivRl, ivXkx, ivXs, ivXz, llFx,
          llRl, llXkx, llXs, llXz, tvFx, tvRl, tvXkx, tvXs, tvXz);
    }
    // Reached only through a break. getResourceName gives the package:type/entry name, so the
    // example above yields a message ending in id/iv_rl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
