/*
 * Binds the loading layout: a LinearLayout root holding one TextView under tv_loading_desc.
 * inflate builds the tree and attaches it by hand when asked. bind finds the text view under the
 * root and either returns the binding or throws naming the missing ID.
 */
package com.lorlaro.fiction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlaro.fiction.R;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLoadingDesc;

  private LoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLoadingDesc) {
    this.rootView = rootView;
    this.tvLoadingDesc = tvLoadingDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is always false here, so inflate returns the layout root, not parent, before bind
    // casts it to LinearLayout.
    View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_loading_desc;
      TextView tvLoadingDesc = rootView.findViewById(R.id.tv_loading_desc);
      // A null result skips the return and reaches the throw below, where id still names
      // tv_loading_desc.
      if (tvLoadingDesc == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-ID error.
      return new LoadingBinding((LinearLayout) rootView, tvLoadingDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
