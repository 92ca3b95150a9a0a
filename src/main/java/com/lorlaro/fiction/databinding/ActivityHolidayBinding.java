/*
 * Binds the holiday screen. Its layout has one required child, a ForrilyHolidayView under
 * fv_holiday, which is held with the ConstraintLayout root. inflate expands
 * R.layout.activity_holiday, and bind performs the single lookup, throwing if it fails.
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
import com.lorlaro.fiction.view.ForrilyHolidayView;

public final class ActivityHolidayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ForrilyHolidayView fvHoliday;

  private ActivityHolidayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ForrilyHolidayView fvHoliday) {
    this.rootView = rootView;
    this.fvHoliday = fvHoliday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_holiday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHolidayBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the label still gives a single failure path. The break leaves id as
    // R.id.fv_holiday, so the message below names that resource.
    missingId: {
      id = R.id.fv_holiday;
      ForrilyHolidayView fvHoliday = rootView.findViewById(id);
      if (fvHoliday == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout and the view under fv_holiday must be a
      // ForrilyHolidayView; otherwise a ClassCastException is thrown.
      return new ActivityHolidayBinding((ConstraintLayout) rootView, fvHoliday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
