/*
 * Binds the guide layout, whose root is a RelativeLayout and the only view this binding exposes.
 * bind does no ID lookups, because rlXsGuide and rootView are the same object.
 */
package com.lorlaro.fiction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlaro.fiction.R;

public final class GuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlXsGuide;

  private GuideBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlXsGuide) {
    this.rootView = rootView;
    this.rlXsGuide = rlXsGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts and produce a binding with null fields,
    // so the null is rejected here with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as rlXsGuide, so a root that is not a RelativeLayout fails here with
    // ClassCastException.
    RelativeLayout rlXsGuide = (RelativeLayout) rootView;

    return new GuideBinding((RelativeLayout) rootView, rlXsGuide);
  }
}
