/*
 * Inflates or wraps the select_star_dialog layout and holds its root LinearLayout together with a
 * GridLayout and a title TextView. Each inflate overload inflates the layout and then calls bind.
 * bind resolves both ids under the root and returns the holder, or throws if either view is
 * absent.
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

public final class SelectStarDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout glSelectStar;

  @NonNull
  public final TextView tvSelectStarTitle;

  /**
   * Reachable only through bind, so both child fields are always non-null.
   */
  private SelectStarDialogBinding(@NonNull LinearLayout rootView,
      @NonNull GridLayout glSelectStar, @NonNull TextView tvSelectStarTitle) {
    this.rootView = rootView;
    this.glSelectStar = glSelectStar;
    this.tvSelectStarTitle = tvSelectStarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectStarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectStarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the code attaches by hand, so a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.select_star_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectStarDialogBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // The grid is checked first, so if both gl_select_star and tv_select_star_title are absent,
      // only gl_select_star is reported.
      id = R.id.gl_select_star;
      GridLayout glSelectStar = rootView.findViewById(id);
      if (glSelectStar == null) {
        break missingId;
      }

      id = R.id.tv_select_star_title;
      TextView tvSelectStarTitle = rootView.findViewById(id);
      if (tvSelectStarTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new SelectStarDialogBinding((LinearLayout) rootView, glSelectStar, tvSelectStarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so code catching this failure must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
