/*
 * Holds typed references to the views of the activity_lottery layout, so callers reach them
 * through fields instead of repeated lookups. Either inflate overload builds the layout and passes
 * its root to bind. bind looks up twenty child views by id in a fixed order and stops at the first
 * one that is absent, throwing with that view's name. Only when every lookup succeeds does bind
 * call the private constructor, which stores the root and the twenty views in final fields, so a
 * binding never changes which views it points to.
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
import com.lorlaro.fiction.view.RoundImageView;
import com.lorlaro.fiction.view.group.ForrilyCircleViewGroup;

/**
 * Instances exist only through bind, directly or through one of the inflate overloads.
 */
public final class ActivityLotteryBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to FrameLayout; it is reachable from outside only
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fLottery;

  @NonNull
  public final ForrilyCircleViewGroup fcLottery;

  @NonNull
  public final ImageView ivLottery;

  @NonNull
  public final ImageView ivLotteryBack;

  @NonNull
  public final ImageView ivPocketRect;

  @NonNull
  public final RoundImageView ivTarotCover;

  @NonNull
  public final LinearLayout llLotteryResult1;

  @NonNull
  public final LinearLayout llLotteryResult2;

  @NonNull
  public final LinearLayout llLotteryResultAd;

  @NonNull
  public final LinearLayout llReLottery;

  @NonNull
  public final LinearLayout llSelectionConfirm;

  @NonNull
  public final LinearLayout llTodayAnswer;

  @NonNull
  public final LinearLayout llViewLotteryResult;

  @NonNull
  public final TextView tvResultCareer;

  @NonNull
  public final TextView tvResultHealth;

  @NonNull
  public final TextView tvResultLove;

  @NonNull
  public final TextView tvResultRich;

  @NonNull
  public final TextView tvTarotName;

  @NonNull
  public final TextView tvTarotType;

  @NonNull
  public final TextView tvTodayTarot;

  private ActivityLotteryBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fLottery,
      @NonNull ForrilyCircleViewGroup fcLottery, @NonNull ImageView ivLottery,
      @NonNull ImageView ivLotteryBack, @NonNull ImageView ivPocketRect,
      @NonNull RoundImageView ivTarotCover, @NonNull LinearLayout llLotteryResult1,
      @NonNull LinearLayout llLotteryResult2, @NonNull LinearLayout llLotteryResultAd,
      @NonNull LinearLayout llReLottery, @NonNull LinearLayout llSelectionConfirm,
      @NonNull LinearLayout llTodayAnswer, @NonNull LinearLayout llViewLotteryResult,
      @NonNull TextView tvResultCareer, @NonNull TextView tvResultHealth,
      @NonNull TextView tvResultLove, @NonNull TextView tvResultRich, @NonNull TextView tvTarotName,
      @NonNull TextView tvTarotType, @NonNull TextView tvTodayTarot) {
    this.rootView = rootView;
    this.fLottery = fLottery;
    this.fcLottery = fcLottery;
    this.ivLottery = ivLottery;
    this.ivLotteryBack = ivLotteryBack;
    this.ivPocketRect = ivPocketRect;
    this.ivTarotCover = ivTarotCover;
    this.llLotteryResult1 = llLotteryResult1;
    this.llLotteryResult2 = llLotteryResult2;
    this.llLotteryResultAd = llLotteryResultAd;
    this.llReLottery = llReLottery;
    this.llSelectionConfirm = llSelectionConfirm;
    this.llTodayAnswer = llTodayAnswer;
    this.llViewLotteryResult = llViewLotteryResult;
    this.tvResultCareer = tvResultCareer;
    this.tvResultHealth = tvResultHealth;
    this.tvResultLove = tvResultLove;
    this.tvResultRich = tvResultRich;
    this.tvTarotName = tvTarotName;
    this.tvTarotType = tvTarotType;
    this.tvTodayTarot = tvTodayTarot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only supplies layout params for the
    // root, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_lottery, parent, false);
    // Passing attachToParent as true with a null parent fails at addView with a
    // NullPointerException, so a caller that asks to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent at this point when attaching, and a failed lookup in bind does
    // not remove it.
    return bind(root);
  }

  @NonNull
  public static ActivityLotteryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // The labeled block lets every failed lookup jump straight to the error code after it; the
    // block always ends in a return, so the code after it runs only after a break.
    missingId: {
      // Each step sets id before its lookup, so after a break id is exactly the view that was not
      // found. For example, if f_lottery is found but fc_lottery is not, id is R.id.fc_lottery,
      // the message names fc_lottery, and none of the later eighteen views is looked up.
      id = R.id.f_lottery;
      FrameLayout fLottery = (FrameLayout) rootView.findViewById(id);
      if (fLottery == null) {
        break missingId;
      }

      id = R.id.fc_lottery;
      // A view found under this id but of another class throws ClassCastException here, not the
      // missing-view error; the same holds for every cast below.
      ForrilyCircleViewGroup fcLottery = (ForrilyCircleViewGroup) rootView.findViewById(id);
      if (fcLottery == null) {
        break missingId;
      }

      id = R.id.iv_lottery;
      ImageView ivLottery = (ImageView) rootView.findViewById(id);
      if (ivLottery == null) {
        break missingId;
      }

      id = R.id.iv_lottery_back;
      ImageView ivLotteryBack = (ImageView) rootView.findViewById(id);
      if (ivLotteryBack == null) {
        break missingId;
      }

      id = R.id.iv_pocket_rect;
      ImageView ivPocketRect = (ImageView) rootView.findViewById(id);
      if (ivPocketRect == null) {
        break missingId;
      }

      id = R.id.iv_tarot_cover;
      RoundImageView ivTarotCover = (RoundImageView) rootView.findViewById(id);
      if (ivTarotCover == null) {
        break missingId;
      }

      id = R.id.ll_lottery_result_1;
      LinearLayout llLotteryResult1 = (LinearLayout) rootView.findViewById(id);
      if (llLotteryResult1 == null) {
        break missingId;
      }

      id = R.id.ll_lottery_result_2;
      LinearLayout llLotteryResult2 = (LinearLayout) rootView.findViewById(id);
      if (llLotteryResult2 == null) {
        break missingId;
      }

      id = R.id.ll_lottery_result_ad;
      LinearLayout llLotteryResultAd = (LinearLayout) rootView.findViewById(id);
      if (llLotteryResultAd == null) {
        break missingId;
      }

      id = R.id.ll_re_lottery;
      LinearLayout llReLottery = (LinearLayout) rootView.findViewById(id);
      if (llReLottery == null) {
        break missingId;
      }

      id = R.id.ll_selection_confirm;
      LinearLayout llSelectionConfirm = (LinearLayout) rootView.findViewById(id);
      if (llSelectionConfirm == null) {
        break missingId;
      }

      id = R.id.ll_today_answer;
      LinearLayout llTodayAnswer = (LinearLayout) rootView.findViewById(id);
      if (llTodayAnswer == null) {
        break missingId;
      }

      id = R.id.ll_view_lottery_result;
      LinearLayout llViewLotteryResult = (LinearLayout) rootView.findViewById(id);
      if (llViewLotteryResult == null) {
        break missingId;
      }

      id = R.id.tv_result_career;
      TextView tvResultCareer = (TextView) rootView.findViewById(id);
      if (tvResultCareer == null) {
        break missingId;
      }

      id = R.id.tv_result_health;
      TextView tvResultHealth = (TextView) rootView.findViewById(id);
      if (tvResultHealth == null) {
        break missingId;
      }

      id = R.id.tv_result_love;
      TextView tvResultLove = (TextView) rootView.findViewById(id);
      if (tvResultLove == null) {
        break missingId;
      }

      id = R.id.tv_result_rich;
      TextView tvResultRich = (TextView) rootView.findViewById(id);
      if (tvResultRich == null) {
        break missingId;
      }

      id = R.id.tv_tarot_name;
      TextView tvTarotName = (TextView) rootView.findViewById(id);
      if (tvTarotName == null) {
        break missingId;
      }

      id = R.id.tv_tarot_type;
      TextView tvTarotType = (TextView) rootView.findViewById(id);
      if (tvTarotType == null) {
        break missingId;
      }

      id = R.id.tv_today_tarot;
      TextView tvTodayTarot = (TextView) rootView.findViewById(id);
      if (tvTodayTarot == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view; if the root itself is not a
      // FrameLayout, this cast throws ClassCastException.
      return new ActivityLotteryBinding((FrameLayout) rootView, fLottery, fcLottery, ivLottery,
          ivLotteryBack, ivPocketRect, ivTarotCover, llLotteryResult1, llLotteryResult2,
          llLotteryResultAd, llReLottery, llSelectionConfirm, llTodayAnswer, llViewLotteryResult,
          tvResultCareer, tvResultHealth, tvResultLove, tvResultRich, tvTarotName, tvTarotType,
          tvTodayTarot);
    }
    // Turns the numeric id into its resource name so that the message is readable; id always holds
    // an R.id constant, so it has a name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message is the fixed prefix followed by
    // the name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
