/*
 * Inflates or wraps the share_bar layout and keeps its root LinearLayout plus three child
 * LinearLayouts, each found by its own id. inflate builds the tree and passes it to bind. bind
 * checks the three ids in a fixed order and builds the holder only if all are present, or else
 * throws with the first missing id's name.
 */
package com.lorlaro.fiction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlaro.fiction.R;

public final class ShareBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSharePyq;

  @NonNull
  public final LinearLayout llShareQq;

  @NonNull
  public final LinearLayout llShareWechat;

  /**
   * Private; bind is the sole creator, so no field is ever null.
   */
  private ShareBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSharePyq,
      @NonNull LinearLayout llShareQq, @NonNull LinearLayout llShareWechat) {
    this.rootView = rootView;
    this.llSharePyq = llSharePyq;
    this.llShareQq = llShareQq;
    this.llShareWechat = llShareWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached, with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params during inflation; attaching happens below, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.share_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBarBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // The order here decides the message: with ll_share_qq and ll_share_wechat both absent, the
      // error names ll_share_qq.
      id = R.id.ll_share_pyq;
      // The child is found by id, not by position, so reordering children in the layout does not
      // change which view this field gets.
      LinearLayout llSharePyq = rootView.findViewById(id);
      if (llSharePyq == null) {
        break missingId;
      }

      id = R.id.ll_share_qq;
      LinearLayout llShareQq = rootView.findViewById(id);
      if (llShareQq == null) {
        break missingId;
      }

      id = R.id.ll_share_wechat;
      LinearLayout llShareWechat = rootView.findViewById(id);
      if (llShareWechat == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ShareBarBinding((LinearLayout) rootView, llSharePyq, llShareQq, llShareWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
