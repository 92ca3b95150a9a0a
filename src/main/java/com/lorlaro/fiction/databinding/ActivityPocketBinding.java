/*
 * Binds the views of the activity_pocket layout, a FrameLayout root with three required children,
 * to final fields. inflate builds the layout and passes its root to bind. bind finds each ID in
 * turn and either constructs the binding or throws a NullPointerException naming the first ID it
 * could not find.
 */
package com.lorlaro.fiction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlaro.fiction.R;

public final class ActivityPocketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPocketBack;

  @NonNull
  public final LinearLayout llLotteryBtn;

  @NonNull
  public final TextView tvLotteryBtnText;

  /**
   * Reachable only from bind, so all three children are known to be non-null.
   */
  private ActivityPocketBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPocketBack,
      @NonNull LinearLayout llLotteryBtn, @NonNull TextView tvLotteryBtnText) {
    this.rootView = rootView;
    this.ivPocketBack = ivPocketBack;
    this.llLotteryBtn = llLotteryBtn;
    this.tvLotteryBtnText = tvLotteryBtnText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPocketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so bind receives the layout root rather than parent;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pocket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPocketBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so after a break it names the missing view.
    missingId: {
      id = R.id.iv_pocket_back;
      ImageView ivPocketBack = (ImageView) rootView.findViewById(id);
      if (ivPocketBack == null) {
        break missingId;
      }

      id = R.id.ll_lottery_btn;
      LinearLayout llLotteryBtn = (LinearLayout) rootView.findViewById(id);
      if (llLotteryBtn == null) {
        break missingId;
      }

      id = R.id.tv_lottery_btn_text;
      TextView tvLotteryBtnText = (TextView) rootView.findViewById(id);
      if (tvLotteryBtnText == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout fails if the layout's top element is another type.
      return new ActivityPocketBinding((FrameLayout) rootView, ivPocketBack, llLotteryBtn,
          tvLotteryBtnText);
    }
    // getResourceName gives the package:type/entry name of the failed ID, for example one ending
    // in id/ll_lottery_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
