/*
 * Binds the pack_dialog layout: a FrameLayout root with an ImageView under iv_pact_close and four
 * TextViews under tv_pact_fwxy, tv_pact_no, tv_pact_ok and tv_pact_yszc. inflate builds the tree,
 * attaches it by hand when asked, and defers to bind. bind looks the five IDs up in that order and
 * either returns a binding holding all of them or throws naming the first one absent.
 */
package com.lorlaro.fiction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlaro.fiction.R;

public final class PackDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPactClose;

  @NonNull
  public final TextView tvPactFwxy;

  @NonNull
  public final TextView tvPactNo;

  @NonNull
  public final TextView tvPactOk;

  @NonNull
  public final TextView tvPactYszc;

  /**
   * Four parameters share the TextView type, so their order must match the argument list in bind.
   * A swap would compile and put the wrong text view in a field.
   */
  private PackDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPactClose,
      @NonNull TextView tvPactFwxy, @NonNull TextView tvPactNo, @NonNull TextView tvPactOk,
      @NonNull TextView tvPactYszc) {
    this.rootView = rootView;
    this.ivPactClose = ivPactClose;
    this.tvPactFwxy = tvPactFwxy;
    this.tvPactNo = tvPactNo;
    this.tvPactOk = tvPactOk;
    this.tvPactYszc = tvPactYszc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the root rather than parent. Attaching afterwards with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.pack_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackDialogBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the error can name the missing view.
    int id;
    // Each failed lookup breaks out of this block to the throw, with id holding the ID last
    // assigned. For example, a missing tv_pact_ok leaves id at R.id.tv_pact_ok, and the
    // tv_pact_yszc check never runs.
    missingId: {
      id = R.id.iv_pact_close;
      ImageView ivPactClose = rootView.findViewById(R.id.iv_pact_close);
      if (ivPactClose == null) {
        break missingId;
      }

      id = R.id.tv_pact_fwxy;
      TextView tvPactFwxy = rootView.findViewById(R.id.tv_pact_fwxy);
      if (tvPactFwxy == null) {
        break missingId;
      }

      id = R.id.tv_pact_no;
      TextView tvPactNo = rootView.findViewById(R.id.tv_pact_no);
      if (tvPactNo == null) {
        break missingId;
      }

      id = R.id.tv_pact_ok;
      TextView tvPactOk = rootView.findViewById(R.id.tv_pact_ok);
      if (tvPactOk == null) {
        break missingId;
      }

      id = R.id.tv_pact_yszc;
      TextView tvPactYszc = rootView.findViewById(R.id.tv_pact_yszc);
      if (tvPactYszc == null) {
        break missingId;
      }

      return new PackDialogBinding((FrameLayout) rootView, ivPactClose, tvPactFwxy, tvPactNo,
          tvPactOk, tvPactYszc);
    }
    // The ID is turned into its resource name so the message is readable, and the failure is
    // raised as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
