/*
 * Wraps the advice screen's layout. inflate builds the view tree from R.layout.activity_advice and
 * hands its root to bind. bind finds the confirm button, the text field and the back image by ID
 * and keeps them in final fields next to the LinearLayout root. Callers show getRoot and reach the
 * views through the public fields.
 */
package com.lorlaro.fiction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlaro.fiction.R;

public final class ActivityAdviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdviceConfirm;

  @NonNull
  public final EditText etAdvice;

  @NonNull
  public final ImageView ivAdviceBack;

  private ActivityAdviceBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdviceConfirm,
      @NonNull EditText etAdvice, @NonNull ImageView ivAdviceBack) {
    this.rootView = rootView;
    this.btnAdviceConfirm = btnAdviceConfirm;
    this.etAdvice = etAdvice;
    this.ivAdviceBack = ivAdviceBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take the root's layout parameters from it, while
    // attachToRoot false leaves adding to the explicit addView below. A true attachToParent
    // therefore needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdviceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // missing in this order. For example, a layout lacking et_advice passes the button check, then
    // reports et_advice and never searches for iv_advice_back.
    missingId: {
      id = R.id.btn_advice_confirm;
      Button btnAdviceConfirm = rootView.findViewById(id);
      if (btnAdviceConfirm == null) {
        break missingId;
      }

      id = R.id.et_advice;
      EditText etAdvice = rootView.findViewById(id);
      if (etAdvice == null) {
        break missingId;
      }

      id = R.id.iv_advice_back;
      ImageView ivAdviceBack = rootView.findViewById(id);
      if (ivAdviceBack == null) {
        break missingId;
      }

      return new ActivityAdviceBinding((LinearLayout) rootView, btnAdviceConfirm, etAdvice,
          ivAdviceBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
