/*
 * Gives typed access to four child views of the activity_native_express_banner layout: two
 * buttons, a FrameLayout and a TextView, stored beside the RelativeLayout root. inflate creates
 * the layout without attaching it, adds it to the parent itself when asked, and then calls bind.
 * bind finds each view by id in the order of the fields and throws for the first one it cannot
 * find.
 */
package com.lorlaro.fiction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlaro.fiction.R;

public final class ActivityNativeExpressBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEbBack;

  @NonNull
  public final FrameLayout expressContainer;

  @NonNull
  public final Button showBanner;

  @NonNull
  public final TextView text;

  private ActivityNativeExpressBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnEbBack, @NonNull FrameLayout expressContainer, @NonNull Button showBanner,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.btnEbBack = btnEbBack;
    this.expressContainer = expressContainer;
    this.showBanner = showBanner;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNativeExpressBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNativeExpressBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; attaching is left to the addView call
    // below.
    View root = inflater.inflate(R.layout.activity_native_express_banner, parent, false);
    // Requesting attachment with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNativeExpressBannerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Each lookup records its id first, so the error names the first absent view. For example, if
    // btn_eb_back and express_container exist but showBanner does not, id is R.id.showBanner and
    // text is never looked up.
    missingId: {
      id = R.id.btn_eb_back;
      Button btnEbBack = (Button) rootView.findViewById(id);
      if (btnEbBack == null) {
        break missingId;
      }

      id = R.id.express_container;
      FrameLayout expressContainer = (FrameLayout) rootView.findViewById(id);
      if (expressContainer == null) {
        break missingId;
      }

      id = R.id.showBanner;
      Button showBanner = (Button) rootView.findViewById(id);
      if (showBanner == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Reached only after all four views were found; the root must be a RelativeLayout, or this
      // cast throws ClassCastException.
      return new ActivityNativeExpressBannerBinding((RelativeLayout) rootView, btnEbBack,
          expressContainer, showBanner, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
