/*
 * Binds the fragment_fx layout, a FrameLayout root with three ImageViews: ivFxLottery, ivFxPair
 * and ivFxShakeFood. bind is reached directly or through either inflate method. It looks the three
 * up in that order and constructs the binding only when all are found, otherwise it throws naming
 * the first missing id.
 */
package com.lorlaro.fiction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlaro.fiction.R;

public final class FragmentFxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFxLottery;

  @NonNull
  public final ImageView ivFxPair;

  @NonNull
  public final ImageView ivFxShakeFood;

  private FragmentFxBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFxLottery,
      @NonNull ImageView ivFxPair, @NonNull ImageView ivFxShakeFood) {
    this.rootView = rootView;
    this.ivFxLottery = ivFxLottery;
    this.ivFxPair = ivFxPair;
    this.ivFxShakeFood = ivFxShakeFood;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout root. Attaching, when
    // asked for, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If iv_fx_lottery is found but iv_fx_pair is not, the block is left with id at
    // R.id.iv_fx_pair, and iv_fx_shake_food is never searched.
    missingId: {
      id = R.id.iv_fx_lottery;
      ImageView ivFxLottery = rootView.findViewById(id);
      if (ivFxLottery == null) {
        break missingId;
      }

      id = R.id.iv_fx_pair;
      ImageView ivFxPair = rootView.findViewById(id);
      if (ivFxPair == null) {
        break missingId;
      }

      id = R.id.iv_fx_shake_food;
      ImageView ivFxShakeFood = rootView.findViewById(id);
      if (ivFxShakeFood == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentFxBinding((FrameLayout) rootView, ivFxLottery, ivFxPair, ivFxShakeFood);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message turns the stored id into its resource name, such as one ending in id/iv_fx_pair
    // for the case above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
