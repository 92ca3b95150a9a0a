/*
 * Inflates or wraps the updater_dialog layout and keeps typed references to its root FrameLayout
 * and six children: two Buttons, a ForrilyHtmlParseView, a ProgressBar, a RelativeLayout and a
 * TextView. The inflate overloads build the tree and pass it to bind. bind resolves the six ids in
 * a fixed order and constructs the holder only when every one is found. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.lorlaro.fiction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlaro.fiction.R;
import com.lorlaro.fiction.view.ForrilyHtmlParseView;

public final class UpdaterDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnUpdateDialogCancel;

  @NonNull
  public final Button btnUpdateDialogDownload;

  /**
   * Typed as ForrilyHtmlParseView, so the view under fh_app_desc must be that class or a subclass.
   */
  @NonNull
  public final ForrilyHtmlParseView fhAppDesc;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final RelativeLayout rlDownloadProcess;

  @NonNull
  public final TextView tvDownloadProcess;

  /**
   * Private, so bind is the only caller and every one of the six child fields has passed its null
   * check.
   */
  private UpdaterDialogBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnUpdateDialogCancel, @NonNull Button btnUpdateDialogDownload,
      @NonNull ForrilyHtmlParseView fhAppDesc, @NonNull ProgressBar pbDownload,
      @NonNull RelativeLayout rlDownloadProcess, @NonNull TextView tvDownloadProcess) {
    this.rootView = rootView;
    this.btnUpdateDialogCancel = btnUpdateDialogCancel;
    this.btnUpdateDialogDownload = btnUpdateDialogDownload;
    this.fhAppDesc = fhAppDesc;
    this.pbDownload = pbDownload;
    this.rlDownloadProcess = rlDownloadProcess;
    this.tvDownloadProcess = tvDownloadProcess;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdaterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdaterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, with attaching always off; the
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.updater_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdaterDialogBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // Six ids are checked in sequence. If, for example, pb_download and tv_download_process are
      // both absent, the first three lookups pass, pb_download fails at the fourth, and that id is
      // reported.
      id = R.id.btn_update_dialog_cancel;
      Button btnUpdateDialogCancel = rootView.findViewById(id);
      if (btnUpdateDialogCancel == null) {
        break missingId;
      }

      id = R.id.btn_update_dialog_download;
      Button btnUpdateDialogDownload = rootView.findViewById(id);
      if (btnUpdateDialogDownload == null) {
        break missingId;
      }

      id = R.id.fh_app_desc;
      // findViewById returns the found view as the requested type, so a view with this id of
      // another class fails here with ClassCastException before the null check.
      ForrilyHtmlParseView fhAppDesc = rootView.findViewById(id);
      if (fhAppDesc == null) {
        break missingId;
      }

      id = R.id.pb_download;
      ProgressBar pbDownload = rootView.findViewById(id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.rl_download_process;
      RelativeLayout rlDownloadProcess = rootView.findViewById(id);
      if (rlDownloadProcess == null) {
        break missingId;
      }

      id = R.id.tv_download_process;
      TextView tvDownloadProcess = rootView.findViewById(id);
      if (tvDownloadProcess == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; any other root class throws ClassCastException.
      return new UpdaterDialogBinding((FrameLayout) rootView, btnUpdateDialogCancel,
          btnUpdateDialogDownload, fhAppDesc, pbDownload, rlDownloadProcess, tvDownloadProcess);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
