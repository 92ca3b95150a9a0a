/*
 * Gives typed access to the views of the activity_user_home layout: one back ImageView, six
 * LinearLayout containers, a RoundImageView avatar and four TextViews. Both inflate overloads
 * build the view tree and pass it to bind, and a caller holding an already inflated tree can call
 * bind directly. bind looks up each required id in a fixed order and constructs the binding only
 * when all twelve are found, so every public field of an instance is non-null. getRoot returns the
 * exact root that was bound.
 */
package com.lorlaro.fiction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlaro.fiction.R;
import com.lorlaro.fiction.view.RoundImageView;

public final class ActivityUserHomeBinding implements ViewBinding {
  /**
   * Same object that was passed to bind; bind casts it to LinearLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserHomeBack;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llUserHomeAdvice;

  @NonNull
  public final LinearLayout llUserHomeCache;

  @NonNull
  public final LinearLayout llUserHomeUpdate;

  @NonNull
  public final LinearLayout llUserHomeYhfw;

  @NonNull
  public final LinearLayout llUserHomeYszc;

  @NonNull
  public final RoundImageView riUserHomeAvatar;

  @NonNull
  public final TextView tvBusinessSharing;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvUserHomeCacheSize;

  @NonNull
  public final TextView tvUserHomeNickname;

  /**
   * Private so instances come only from bind, which has already confirmed each argument; the
   * constructor itself stores references and checks nothing.
   */
  private ActivityUserHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserHomeBack,
      @NonNull LinearLayout llLogout, @NonNull LinearLayout llUserHomeAdvice,
      @NonNull LinearLayout llUserHomeCache, @NonNull LinearLayout llUserHomeUpdate,
      @NonNull LinearLayout llUserHomeYhfw, @NonNull LinearLayout llUserHomeYszc,
      @NonNull RoundImageView riUserHomeAvatar, @NonNull TextView tvBusinessSharing,
      @NonNull TextView tvLogout, @NonNull TextView tvUserHomeCacheSize,
      @NonNull TextView tvUserHomeNickname) {
    this.rootView = rootView;
    this.ivUserHomeBack = ivUserHomeBack;
    this.llLogout = llLogout;
    this.llUserHomeAdvice = llUserHomeAdvice;
    this.llUserHomeCache = llUserHomeCache;
    this.llUserHomeUpdate = llUserHomeUpdate;
    this.llUserHomeYhfw = llUserHomeYhfw;
    this.llUserHomeYszc = llUserHomeYszc;
    this.riUserHomeAvatar = riUserHomeAvatar;
    this.tvBusinessSharing = tvBusinessSharing;
    this.tvLogout = tvLogout;
    this.tvUserHomeCacheSize = tvUserHomeCacheSize;
    this.tvUserHomeNickname = tvUserHomeNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; without a parent the inflater has
    // nothing to build layout params from, so the root element's own layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent; a
    // non-null parent here only supplies layout params.
    View root = inflater.inflate(R.layout.activity_user_home, parent, false);
    if (attachToParent) {
      // Attachment is done by hand after inflation; parent must be non-null whenever
      // attachToParent is true, otherwise this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and landing on the throw
    // below; the first missing id in lookup order is reported and the remaining ids are never
    // checked.
    missingId: {
      // findViewById searches rootView itself and its descendants, so each view may sit at any
      // depth in the layout.
      id = R.id.iv_user_home_back;
      ImageView ivUserHomeBack = rootView.findViewById(id);
      if (ivUserHomeBack == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      LinearLayout llLogout = rootView.findViewById(id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.ll_user_home_advice;
      LinearLayout llUserHomeAdvice = rootView.findViewById(id);
      if (llUserHomeAdvice == null) {
        break missingId;
      }

      id = R.id.ll_user_home_cache;
      LinearLayout llUserHomeCache = rootView.findViewById(id);
      if (llUserHomeCache == null) {
        break missingId;
      }

      id = R.id.ll_user_home_update;
      LinearLayout llUserHomeUpdate = rootView.findViewById(id);
      if (llUserHomeUpdate == null) {
        break missingId;
      }

      id = R.id.ll_user_home_yhfw;
      LinearLayout llUserHomeYhfw = rootView.findViewById(id);
      if (llUserHomeYhfw == null) {
        break missingId;
      }

      id = R.id.ll_user_home_yszc;
      LinearLayout llUserHomeYszc = rootView.findViewById(id);
      if (llUserHomeYszc == null) {
        break missingId;
      }

      id = R.id.ri_user_home_avatar;
      RoundImageView riUserHomeAvatar = rootView.findViewById(id);
      if (riUserHomeAvatar == null) {
        break missingId;
      }

      id = R.id.tv_business_sharing;
      TextView tvBusinessSharing = rootView.findViewById(id);
      if (tvBusinessSharing == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_user_home_cache_size;
      TextView tvUserHomeCacheSize = rootView.findViewById(id);
      if (tvUserHomeCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_user_home_nickname;
      TextView tvUserHomeNickname = rootView.findViewById(id);
      if (tvUserHomeNickname == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded.
      return new ActivityUserHomeBinding((LinearLayout) rootView, ivUserHomeBack, llLogout,
          llUserHomeAdvice, llUserHomeCache, llUserHomeUpdate, llUserHomeYhfw, llUserHomeYszc,
          riUserHomeAvatar, tvBusinessSharing, tvLogout, tvUserHomeCacheSize, tvUserHomeNickname);
    }
    // Example: if ll_logout is absent, ivUserHomeBack was found first, the break leaves id at
    // R.id.ll_logout, and getResourceName yields a name ending in :id/ll_logout for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
