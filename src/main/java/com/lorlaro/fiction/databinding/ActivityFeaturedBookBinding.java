/*
 * Wraps the featured book screen, whose layout has no views bound by ID. bind only checks and
 * casts the root, and getRoot returns that ConstraintLayout.
 */
package com.lorlaro.fiction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlaro.fiction.R;

public final class ActivityFeaturedBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityFeaturedBookBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeaturedBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeaturedBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_featured_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeaturedBookBinding bind(@NonNull View rootView) {
    // There is no findViewById call to fail first, so null is checked explicitly. A null root
    // throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, such as the one from R.layout.activity_featured_book.
    // Any other type throws ClassCastException here.
    return new ActivityFeaturedBookBinding((ConstraintLayout) rootView);
  }
}
