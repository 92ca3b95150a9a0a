/*
 * Inflates or wraps the read_timeout_dialog layout and keeps typed references to its root
 * FrameLayout, two Buttons and a TextView. inflate creates the view tree and hands it to bind.
 * bind looks up each required id under that root and returns a holder only when all of them are
 * found. Otherwise it throws, naming the first absent id.
 */
package com.lorlaro.fiction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlaro.fiction.R;

public final class ReadTimeoutDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnReadContinue;

  @NonNull
  public final Button btnReadRest;

  @NonNull
  public final TextView tvReadCountdown;

  /**
   * Private, so instances come only from bind, after every lookup succeeded.
   */
  private ReadTimeoutDialogBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnReadContinue, @NonNull Button btnReadRest,
      @NonNull TextView tvReadCountdown) {
    this.rootView = rootView;
    this.btnReadContinue = btnReadContinue;
    this.btnReadRest = btnReadRest;
    this.tvReadCountdown = tvReadCountdown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadTimeoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form attaches to nothing and gives the root no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadTimeoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; passing parent only supplies layout params, and the
    // manual addView below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.read_timeout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadTimeoutDialogBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // Lookups run in this order, so with btn_read_rest and tv_read_countdown both absent the
      // message names btn_read_rest.
      id = R.id.btn_read_continue;
      // findViewById searches rootView and its descendants; a view with this id but of a
      // non-Button class fails with ClassCastException at this assignment rather than reaching the
      // null check.
      Button btnReadContinue = rootView.findViewById(id);
      if (btnReadContinue == null) {
        break missingId;
      }

      id = R.id.btn_read_rest;
      Button btnReadRest = rootView.findViewById(id);
      if (btnReadRest == null) {
        break missingId;
      }

      id = R.id.tv_read_countdown;
      TextView tvReadCountdown = rootView.findViewById(id);
      if (tvReadCountdown == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new ReadTimeoutDialogBinding((FrameLayout) rootView, btnReadContinue, btnReadRest,
          tvReadCountdown);
    }
    // getResourceName gives the id's full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
