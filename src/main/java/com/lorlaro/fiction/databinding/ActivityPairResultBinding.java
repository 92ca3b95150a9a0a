/*
 * Binds the views of the activity_pair_result layout to typed final fields, so callers can reach
 * them without doing their own lookups. Both inflate overloads build the layout and pass its root
 * to bind. bind looks up each required ID under that root in a fixed order and hands the results
 * to the private constructor. If any lookup returns null, bind stops at the first missing view and
 * throws a NullPointerException naming that ID, so a returned instance always has every field set.
 */
package com.lorlaro.fiction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlaro.fiction.R;
import com.lorlaro.fiction.view.ForrilyHtmlParseView;
import com.lorlaro.fiction.view.ratingbar.RatingStarView;

/**
 * Instances only hold references; the views stay in the tree under rootView, and no field is
 * reassigned after construction.
 */
public final class ActivityPairResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout glPairResultHistory;

  @NonNull
  public final ImageView ivPairResultBack;

  @NonNull
  public final ImageView ivPairResultMen;

  @NonNull
  public final ImageView ivPairResultWomen;

  @NonNull
  public final LinearLayout llPairDetail;

  @NonNull
  public final LinearLayout llPairResultBtn;

  @NonNull
  public final LinearLayout llPairResultContainer;

  /**
   * The eight RatingStarView fields are four plain IDs plus four with a 2 suffix; each is a
   * separate ID with its own lookup in bind.
   */
  @NonNull
  public final RatingStarView rsPairResultFamily;

  @NonNull
  public final RatingStarView rsPairResultFamily2;

  @NonNull
  public final RatingStarView rsPairResultFriend;

  @NonNull
  public final RatingStarView rsPairResultFriend2;

  @NonNull
  public final RatingStarView rsPairResultLove;

  @NonNull
  public final RatingStarView rsPairResultLove2;

  @NonNull
  public final RatingStarView rsPairResultMarital;

  @NonNull
  public final RatingStarView rsPairResultMarital2;

  @NonNull
  public final ScrollView svPairResult;

  /**
   * Declared as ForrilyHtmlParseView, so the view with ID tv_pair_result_content must be that type
   * or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ForrilyHtmlParseView tvPairResultContent;

  @NonNull
  public final TextView tvPairResultExponent;

  @NonNull
  public final TextView tvPairResultForever;

  @NonNull
  public final TextView tvPairResultIndex;

  @NonNull
  public final TextView tvPairResultLoveinlove;

  @NonNull
  public final TextView tvPairResultProportion;

  @NonNull
  public final TextView tvPairResultTitle;

  @NonNull
  public final TextView tvPairResultTitle2;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned non-null.
   */
  private ActivityPairResultBinding(@NonNull LinearLayout rootView,
      @NonNull GridLayout glPairResultHistory, @NonNull ImageView ivPairResultBack,
      @NonNull ImageView ivPairResultMen, @NonNull ImageView ivPairResultWomen,
      @NonNull LinearLayout llPairDetail, @NonNull LinearLayout llPairResultBtn,
      @NonNull LinearLayout llPairResultContainer, @NonNull RatingStarView rsPairResultFamily,
      @NonNull RatingStarView rsPairResultFamily2, @NonNull RatingStarView rsPairResultFriend,
      @NonNull RatingStarView rsPairResultFriend2, @NonNull RatingStarView rsPairResultLove,
      @NonNull RatingStarView rsPairResultLove2, @NonNull RatingStarView rsPairResultMarital,
      @NonNull RatingStarView rsPairResultMarital2, @NonNull ScrollView svPairResult,
      @NonNull ForrilyHtmlParseView tvPairResultContent, @NonNull TextView tvPairResultExponent,
      @NonNull TextView tvPairResultForever, @NonNull TextView tvPairResultIndex,
      @NonNull TextView tvPairResultLoveinlove, @NonNull TextView tvPairResultProportion,
      @NonNull TextView tvPairResultTitle, @NonNull TextView tvPairResultTitle2) {
    this.rootView = rootView;
    this.glPairResultHistory = glPairResultHistory;
    this.ivPairResultBack = ivPairResultBack;
    this.ivPairResultMen = ivPairResultMen;
    this.ivPairResultWomen = ivPairResultWomen;
    this.llPairDetail = llPairDetail;
    this.llPairResultBtn = llPairResultBtn;
    this.llPairResultContainer = llPairResultContainer;
    this.rsPairResultFamily = rsPairResultFamily;
    this.rsPairResultFamily2 = rsPairResultFamily2;
    this.rsPairResultFriend = rsPairResultFriend;
    this.rsPairResultFriend2 = rsPairResultFriend2;
    this.rsPairResultLove = rsPairResultLove;
    this.rsPairResultLove2 = rsPairResultLove2;
    this.rsPairResultMarital = rsPairResultMarital;
    this.rsPairResultMarital2 = rsPairResultMarital2;
    this.svPairResult = svPairResult;
    this.tvPairResultContent = tvPairResultContent;
    this.tvPairResultExponent = tvPairResultExponent;
    this.tvPairResultForever = tvPairResultForever;
    this.tvPairResultIndex = tvPairResultIndex;
    this.tvPairResultLoveinlove = tvPairResultLoveinlove;
    this.tvPairResultProportion = tvPairResultProportion;
    this.tvPairResultTitle = tvPairResultTitle;
    this.tvPairResultTitle2 = tvPairResultTitle2;
  }

  /**
   * Returns the exact view passed to bind, which is the top of the inflated layout rather than any
   * parent it was added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout params are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityPairResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand afterwards. This lets the inflater still use parent to
    // build layout params, while bind gets the layout root; with true, inflate would return parent
    // itself and the lookups and root cast would run on the wrong view.
    View root = inflater.inflate(R.layout.activity_pair_result, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; the one-argument overload passes false to avoid this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPairResultBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each failed lookup breaks out of this block. Only a run in which all 24 child lookups
    // succeed reaches the return inside it.
    missingId: {
      id = R.id.gl_pair_result_history;
      // findViewById searches rootView and its descendants. The cast throws ClassCastException,
      // not a null, if a view with this ID has a different class.
      GridLayout glPairResultHistory = (GridLayout) rootView.findViewById(id);
      if (glPairResultHistory == null) {
        break missingId;
      }

      id = R.id.iv_pair_result_back;
      ImageView ivPairResultBack = (ImageView) rootView.findViewById(id);
      if (ivPairResultBack == null) {
        break missingId;
      }

      id = R.id.iv_pair_result_men;
      ImageView ivPairResultMen = (ImageView) rootView.findViewById(id);
      if (ivPairResultMen == null) {
        break missingId;
      }

      id = R.id.iv_pair_result_women;
      ImageView ivPairResultWomen = (ImageView) rootView.findViewById(id);
      if (ivPairResultWomen == null) {
        break missingId;
      }

      id = R.id.ll_pair_detail;
      LinearLayout llPairDetail = (LinearLayout) rootView.findViewById(id);
      if (llPairDetail == null) {
        break missingId;
      }

      id = R.id.ll_pair_result_btn;
      LinearLayout llPairResultBtn = (LinearLayout) rootView.findViewById(id);
      if (llPairResultBtn == null) {
        break missingId;
      }

      id = R.id.ll_pair_result_container;
      LinearLayout llPairResultContainer = (LinearLayout) rootView.findViewById(id);
      if (llPairResultContainer == null) {
        break missingId;
      }

      id = R.id.rs_pair_result_family;
      RatingStarView rsPairResultFamily = (RatingStarView) rootView.findViewById(id);
      if (rsPairResultFamily == null) {
        break missingId;
      }

      id = R.id.rs_pair_result_family2;
      RatingStarView rsPairResultFamily2 = (RatingStarView) rootView.findViewById(id);
      if (rsPairResultFamily2 == null) {
        break missingId;
      }

      id = R.id.rs_pair_result_friend;
      RatingStarView rsPairResultFriend = (RatingStarView) rootView.findViewById(id);
      if (rsPairResultFriend == null) {
        break missingId;
      }

      id = R.id.rs_pair_result_friend2;
      RatingStarView rsPairResultFriend2 = (RatingStarView) rootView.findViewById(id);
      if (rsPairResultFriend2 == null) {
        break missingId;
      }

      id = R.id.rs_pair_result_love;
      RatingStarView rsPairResultLove = (RatingStarView) rootView.findViewById(id);
      if (rsPairResultLove == null) {
        break missingId;
      }

      id = R.id.rs_pair_result_love2;
      RatingStarView rsPairResultLove2 = (RatingStarView) rootView.findViewById(id);
      if (rsPairResultLove2 == null) {
        break missingId;
      }

      id = R.id.rs_pair_result_marital;
      RatingStarView rsPairResultMarital = (RatingStarView) rootView.findViewById(id);
      if (rsPairResultMarital == null) {
        break missingId;
      }

      id = R.id.rs_pair_result_marital2;
      RatingStarView rsPairResultMarital2 = (RatingStarView) rootView.findViewById(id);
      if (rsPairResultMarital2 == null) {
        break missingId;
      }

      id = R.id.sv_pair_result;
      ScrollView svPairResult = (ScrollView) rootView.findViewById(id);
      if (svPairResult == null) {
        break missingId;
      }

      id = R.id.tv_pair_result_content;
      ForrilyHtmlParseView tvPairResultContent = (ForrilyHtmlParseView) rootView.findViewById(id);
      if (tvPairResultContent == null) {
        break missingId;
      }

      id = R.id.tv_pair_result_exponent;
      TextView tvPairResultExponent = (TextView) rootView.findViewById(id);
      if (tvPairResultExponent == null) {
        break missingId;
      }

      id = R.id.tv_pair_result_forever;
      TextView tvPairResultForever = (TextView) rootView.findViewById(id);
      if (tvPairResultForever == null) {
        break missingId;
      }

      id = R.id.tv_pair_result_index;
      TextView tvPairResultIndex = (TextView) rootView.findViewById(id);
      if (tvPairResultIndex == null) {
        break missingId;
      }

      id = R.id.tv_pair_result_loveinlove;
      TextView tvPairResultLoveinlove = (TextView) rootView.findViewById(id);
      if (tvPairResultLoveinlove == null) {
        break missingId;
      }

      id = R.id.tv_pair_result_proportion;
      TextView tvPairResultProportion = (TextView) rootView.findViewById(id);
      if (tvPairResultProportion == null) {
        break missingId;
      }

      id = R.id.tv_pair_result_title;
      TextView tvPairResultTitle = (TextView) rootView.findViewById(id);
      if (tvPairResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_pair_result_title2;
      TextView tvPairResultTitle2 = (TextView) rootView.findViewById(id);
      if (tvPairResultTitle2 == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a LinearLayout; any other root type fails
      // here even after every child lookup has succeeded.
      return new ActivityPairResultBinding((LinearLayout) rootView, glPairResultHistory,
          ivPairResultBack, ivPairResultMen, ivPairResultWomen, llPairDetail, llPairResultBtn,
          llPairResultContainer, rsPairResultFamily, rsPairResultFamily2, rsPairResultFriend,
          rsPairResultFriend2, rsPairResultLove, rsPairResultLove2, rsPairResultMarital,
          rsPairResultMarital2, svPairResult, tvPairResultContent, tvPairResultExponent,
          tvPairResultForever, tvPairResultIndex, tvPairResultLoveinlove, tvPairResultProportion,
          tvPairResultTitle, tvPairResultTitle2);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form, so a missing rs_pair_result_love2 gives a message ending in
    // id/rs_pair_result_love2.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
