/*
 * Inflates or wraps the webview_dialog layout and keeps typed references to its root LinearLayout
 * and five children: a LinearLayout, a WebView, an ImageView and two TextViews. inflate builds the
 * view tree and passes it to bind. bind looks up the five ids in order under the root. It returns
 * the holder only when all of them are found, and otherwise throws naming the first missing id.
 */
package com.lorlaro.fiction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlaro.fiction.R;

public final class WebviewDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout wvBottom;

  @NonNull
  public final WebView wvDialog;

  @NonNull
  public final ImageView wvDialogClose;

  @NonNull
  public final TextView wvDialogNo;

  @NonNull
  public final TextView wvDialogOk;

  /**
   * Only bind constructs this, so all five child fields are non-null.
   */
  private WebviewDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout wvBottom,
      @NonNull WebView wvDialog, @NonNull ImageView wvDialogClose, @NonNull TextView wvDialogNo,
      @NonNull TextView wvDialogOk) {
    this.rootView = rootView;
    this.wvBottom = wvBottom;
    this.wvDialog = wvDialog;
    this.wvDialogClose = wvDialogClose;
    this.wvDialogNo = wvDialogNo;
    this.wvDialogOk = wvDialogOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching is done manually below, so a true
    // flag needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.webview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewDialogBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // First in the lookup order, so if wv_bottom and wv_dialog_ok are both absent, wv_bottom is
      // the id reported.
      id = R.id.wv_bottom;
      LinearLayout wvBottom = rootView.findViewById(id);
      if (wvBottom == null) {
        break missingId;
      }

      id = R.id.wv_dialog;
      // The view under wv_dialog must be a WebView or a subclass, or the assignment throws
      // ClassCastException.
      WebView wvDialog = rootView.findViewById(id);
      if (wvDialog == null) {
        break missingId;
      }

      id = R.id.wv_dialog_close;
      ImageView wvDialogClose = rootView.findViewById(id);
      if (wvDialogClose == null) {
        break missingId;
      }

      id = R.id.wv_dialog_no;
      TextView wvDialogNo = rootView.findViewById(id);
      if (wvDialogNo == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor means all five ids resolved.
      id = R.id.wv_dialog_ok;
      TextView wvDialogOk = rootView.findViewById(id);
      if (wvDialogOk == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new WebviewDialogBinding((LinearLayout) rootView, wvBottom, wvDialog, wvDialogClose,
          wvDialogNo, wvDialogOk);
    }
    // The id is turned into its resource name so the message identifies the view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
