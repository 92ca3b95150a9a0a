/*
 * Binds the activity_pair layout: a button, a grid, three images, two linear layouts, a relative
 * layout and two text views, all kept in final fields beside the LinearLayout root. Both inflate
 * overloads end in bind, which looks up the ten views by id one after another and stops at the
 * first absent one, throwing a NullPointerException that names it. Only a full set of found views
 * reaches the private constructor, so a binding that exists always has every field filled.
 */
package com.lorlaro.fiction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlaro.fiction.R;

public final class ActivityPairBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStartPair;

  /**
   * Typed as android.widget.GridLayout, so the view under gl_pair_history must be that class or a
   * subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final GridLayout glPairHistory;

  @NonNull
  public final ImageView ivMenSelectStar;

  @NonNull
  public final ImageView ivPairBack;

  @NonNull
  public final ImageView ivWomenSelectStar;

  @NonNull
  public final LinearLayout llMenSelectStar;

  @NonNull
  public final LinearLayout llWomenSelectStar;

  @NonNull
  public final RelativeLayout rlPairCardBg;

  @NonNull
  public final TextView tvMenSelectStar;

  @NonNull
  public final TextView tvWomenSelectStar;

  private ActivityPairBinding(@NonNull LinearLayout rootView, @NonNull Button btnStartPair,
      @NonNull GridLayout glPairHistory, @NonNull ImageView ivMenSelectStar,
      @NonNull ImageView ivPairBack, @NonNull ImageView ivWomenSelectStar,
      @NonNull LinearLayout llMenSelectStar, @NonNull LinearLayout llWomenSelectStar,
      @NonNull RelativeLayout rlPairCardBg, @NonNull TextView tvMenSelectStar,
      @NonNull TextView tvWomenSelectStar) {
    this.rootView = rootView;
    this.btnStartPair = btnStartPair;
    this.glPairHistory = glPairHistory;
    this.ivMenSelectStar = ivMenSelectStar;
    this.ivPairBack = ivPairBack;
    this.ivWomenSelectStar = ivWomenSelectStar;
    this.llMenSelectStar = llMenSelectStar;
    this.llWomenSelectStar = llWomenSelectStar;
    this.rlPairCardBg = rlPairCardBg;
    this.tvMenSelectStar = tvMenSelectStar;
    this.tvWomenSelectStar = tvWomenSelectStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPairBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller adds the returned root
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate never attaches the view
    // itself; parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_pair, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a failure in bind leaves the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPairBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // A break leaves this block with id set to the view that was not found; the block otherwise
    // always returns, so the code after it is only an error path.
    missingId: {
      // For example, if btn_start_pair, gl_pair_history and iv_men_select_star are found but
      // iv_pair_back is not, id is R.id.iv_pair_back, the message names iv_pair_back, and the
      // remaining six lookups never run.
      id = R.id.btn_start_pair;
      Button btnStartPair = (Button) rootView.findViewById(id);
      if (btnStartPair == null) {
        break missingId;
      }

      id = R.id.gl_pair_history;
      GridLayout glPairHistory = (GridLayout) rootView.findViewById(id);
      if (glPairHistory == null) {
        break missingId;
      }

      id = R.id.iv_men_select_star;
      ImageView ivMenSelectStar = (ImageView) rootView.findViewById(id);
      if (ivMenSelectStar == null) {
        break missingId;
      }

      id = R.id.iv_pair_back;
      ImageView ivPairBack = (ImageView) rootView.findViewById(id);
      if (ivPairBack == null) {
        break missingId;
      }

      id = R.id.iv_women_select_star;
      ImageView ivWomenSelectStar = (ImageView) rootView.findViewById(id);
      if (ivWomenSelectStar == null) {
        break missingId;
      }

      id = R.id.ll_men_select_star;
      LinearLayout llMenSelectStar = (LinearLayout) rootView.findViewById(id);
      if (llMenSelectStar == null) {
        break missingId;
      }

      id = R.id.ll_women_select_star;
      LinearLayout llWomenSelectStar = (LinearLayout) rootView.findViewById(id);
      if (llWomenSelectStar == null) {
        break missingId;
      }

      id = R.id.rl_pair_card_bg;
      // A view under rl_pair_card_bg that is not a RelativeLayout throws ClassCastException
      // instead of the missing-view error.
      RelativeLayout rlPairCardBg = (RelativeLayout) rootView.findViewById(id);
      if (rlPairCardBg == null) {
        break missingId;
      }

      id = R.id.tv_men_select_star;
      TextView tvMenSelectStar = (TextView) rootView.findViewById(id);
      if (tvMenSelectStar == null) {
        break missingId;
      }

      id = R.id.tv_women_select_star;
      TextView tvWomenSelectStar = (TextView) rootView.findViewById(id);
      if (tvWomenSelectStar == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; this cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityPairBinding((LinearLayout) rootView, btnStartPair, glPairHistory,
          ivMenSelectStar, ivPairBack, ivWomenSelectStar, llMenSelectStar, llWomenSelectStar,
          rlPairCardBg, tvMenSelectStar, tvWomenSelectStar);
    }
    // getResourceName turns the stored id into its full resource name for the message; id is
    // always one of the R.id constants above, so it resolves.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
