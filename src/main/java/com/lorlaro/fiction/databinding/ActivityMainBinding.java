/*
 * Binds the activity_main layout, whose root is itself the LinearLayout exposed as mainLayout,
 * together with a ViewPager2 found by id under it. inflate builds the layout and hands its root to
 * bind, which throws if the pager is absent.
 */
package com.lorlaro.fiction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorlaro.fiction.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * bind passes the same root object as both rootView and mainLayout, so getRoot() and mainLayout
   * always refer to one view.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // No lookup is needed, because mainLayout is the root view itself; a root of another type
      // throws ClassCastException here, before the pager is searched for.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, mainLayout, viewPager);
    }
    // Only the viewPager lookup can break out, so id is always R.id.viewPager here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
