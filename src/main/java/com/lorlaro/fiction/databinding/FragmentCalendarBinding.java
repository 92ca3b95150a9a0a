/*
 * Wraps the fragment_calendar layout, a FrameLayout root with one HybridView found under the id
 * wv_calendar. Either inflate method builds the layout and passes its root to bind. Callers that
 * already hold the inflated view call bind directly.
 */
package com.lorlaro.fiction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlaro.fiction.R;
import com.lorlaro.fiction.hybrid.HybridView;

public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A HybridView from this app's hybrid package. If the view under wv_calendar has another type,
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HybridView wvCalendar;

  private FragmentCalendarBinding(@NonNull FrameLayout rootView, @NonNull HybridView wvCalendar) {
    this.rootView = rootView;
    this.wvCalendar = wvCalendar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView below, so the root handed to bind is the layout's own
    // view. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.wv_calendar;
      HybridView wvCalendar = rootView.findViewById(id);
      if (wvCalendar == null) {
        break missingId;
      }

      return new FragmentCalendarBinding((FrameLayout) rootView, wvCalendar);
    }
    // Only reached when wv_calendar is missing. The message names it by resource name rather than
    // by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
