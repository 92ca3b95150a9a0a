/*
 * Binds the fragment_xzkx layout, whose FrameLayout root must contain a RecyclerView under rv_xzkx
 * and a SmartRefreshLayout under sr_xzkx. inflate builds the tree, attaches it by hand when asked,
 * and passes the root to bind. bind either returns a binding holding both views or throws naming
 * the first ID it could not find.
 */
package com.lorlaro.fiction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorlaro.fiction.R;

public final class FragmentXzkxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvXzkx;

  /**
   * SmartRefreshLayout comes from the scwang smart refresh library, and the implicit cast in bind
   * needs the layout to use this class or a subclass.
   */
  @NonNull
  public final SmartRefreshLayout srXzkx;

  private FragmentXzkxBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvXzkx,
      @NonNull SmartRefreshLayout srXzkx) {
    this.rootView = rootView;
    this.rvXzkx = rvXzkx;
    this.srXzkx = srXzkx;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXzkxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXzkxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself, which bind needs. Attaching is done
    // next only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_xzkx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXzkxBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.rv_xzkx;
      RecyclerView rvXzkx = rootView.findViewById(R.id.rv_xzkx);
      if (rvXzkx == null) {
        break missingId;
      }

      // Checked after rv_xzkx, so when both are missing the error names rv_xzkx.
      id = R.id.sr_xzkx;
      SmartRefreshLayout srXzkx = rootView.findViewById(R.id.sr_xzkx);
      if (srXzkx == null) {
        break missingId;
      }

      return new FragmentXzkxBinding((FrameLayout) rootView, rvXzkx, srXzkx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
