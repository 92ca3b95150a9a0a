/*
 * Wraps the fragment_rili layout, whose FrameLayout root contains one ForrilyCalendarView under
 * the id wv_rili. inflate passes the newly built root to bind. bind finds that view and returns
 * the binding, or throws when the view is absent.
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
import com.lorlaro.fiction.view.ForrilyCalendarView;

public final class FragmentRiliBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as this app's ForrilyCalendarView, so the view under wv_rili must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ForrilyCalendarView wvRili;

  private FragmentRiliBinding(@NonNull FrameLayout rootView, @NonNull ForrilyCalendarView wvRili) {
    this.rootView = rootView;
    this.wvRili = wvRili;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRiliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRiliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done afterwards by addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rili, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRiliBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.wv_rili;
      ForrilyCalendarView wvRili = rootView.findViewById(id);
      if (wvRili == null) {
        break missingId;
      }

      // Reached only after wv_rili is found; the cast also requires the root to be a FrameLayout.
      return new FragmentRiliBinding((FrameLayout) rootView, wvRili);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
