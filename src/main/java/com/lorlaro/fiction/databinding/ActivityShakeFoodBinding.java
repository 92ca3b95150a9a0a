/*
 * Binds the activity_shake_food layout, a RelativeLayout root with five required children, to
 * final fields. Both inflate overloads create the layout and pass its root to bind. bind looks up
 * each ID in the order the fields are declared. It constructs the binding only when every lookup
 * succeeds, and otherwise throws a NullPointerException with the resource name of the first
 * missing ID.
 */
package com.lorlaro.fiction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlaro.fiction.R;

public final class ActivityShakeFoodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnShakeFood;

  @NonNull
  public final ImageView ivFxShakeFoodBack;

  /**
   * Declared as RelativeLayout, unlike the ll-prefixed fields elsewhere, which are LinearLayout;
   * the cast in bind follows this declared type, so the view with ID ll_shake_food must be a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llShakeFood;

  @NonNull
  public final LinearLayout llShakeFoodBottomAd;

  @NonNull
  public final TextView tvShakeFood;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private ActivityShakeFoodBinding(@NonNull RelativeLayout rootView, @NonNull Button btnShakeFood,
      @NonNull ImageView ivFxShakeFoodBack, @NonNull RelativeLayout llShakeFood,
      @NonNull LinearLayout llShakeFoodBottomAd, @NonNull TextView tvShakeFood) {
    this.rootView = rootView;
    this.btnShakeFood = btnShakeFood;
    this.ivFxShakeFoodBack = ivFxShakeFoodBack;
    this.llShakeFood = llShakeFood;
    this.llShakeFoodBottomAd = llShakeFoodBottomAd;
    this.tvShakeFood = tvShakeFood;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShakeFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShakeFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false and attached below, so bind sees the layout root and not parent;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shake_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShakeFoodBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each missing view breaks out early, leaving its ID in id for the error path.
    missingId: {
      id = R.id.btn_shake_food;
      Button btnShakeFood = (Button) rootView.findViewById(id);
      if (btnShakeFood == null) {
        break missingId;
      }

      id = R.id.iv_fx_shake_food_back;
      ImageView ivFxShakeFoodBack = (ImageView) rootView.findViewById(id);
      if (ivFxShakeFoodBack == null) {
        break missingId;
      }

      id = R.id.ll_shake_food;
      RelativeLayout llShakeFood = (RelativeLayout) rootView.findViewById(id);
      if (llShakeFood == null) {
        break missingId;
      }

      id = R.id.ll_shake_food_bottom_ad;
      LinearLayout llShakeFoodBottomAd = (LinearLayout) rootView.findViewById(id);
      if (llShakeFoodBottomAd == null) {
        break missingId;
      }

      id = R.id.tv_shake_food;
      TextView tvShakeFood = (TextView) rootView.findViewById(id);
      if (tvShakeFood == null) {
        break missingId;
      }

      // The root cast makes a RelativeLayout top element a precondition of bind.
      return new ActivityShakeFoodBinding((RelativeLayout) rootView, btnShakeFood, ivFxShakeFoodBack,
          llShakeFood, llShakeFoodBottomAd, tvShakeFood);
    }
    // Only the break path reaches here. getResourceName turns the ID into a package:type/entry
    // string, such as one ending in id/btn_shake_food, which is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
