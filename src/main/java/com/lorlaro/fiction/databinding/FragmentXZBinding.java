/*
 * Gives typed access to the forty-one views with IDs in the fragment_x_z layout, so callers use
 * fields instead of repeated lookups. inflate builds the tree from R.layout.fragment_x_z, attaches
 * it to a parent by hand when asked, and passes the root to bind. bind looks up each required ID
 * under the root in a fixed order. It then either hands every view, with the root cast to
 * FrameLayout, to the private constructor, or throws naming the first ID it could not find. Every
 * field is final and set once, and getRoot returns the root view.
 */
package com.lorlaro.fiction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlaro.fiction.R;
import com.lorlaro.fiction.view.ForrilyTextView;
import com.lorlaro.fiction.view.RoundImageView;
import com.lorlaro.fiction.view.ratingbar.RatingStarView;

/**
 * The constructor is private, so instances come only from bind or inflate. The fields hold strong
 * references to the views, so keeping a binding keeps the whole inflated tree reachable.
 */
public final class FragmentXZBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and reached only through getRoot, which is the one
   * method ViewBinding requires.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field below is non-null once a binding exists, because bind throws instead of
   * building one with any view absent.
   */
  @NonNull
  public final LinearLayout banner;

  @NonNull
  public final GridLayout glStar;

  @NonNull
  public final ImageView ivStarAvatar;

  @NonNull
  public final RoundImageView ivUserAvatar;

  /**
   * Typed LinearLayout, not ImageView. Each field's type must match the class the layout uses for
   * its ID, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout ivXzDetailChangeBtn;

  @NonNull
  public final ImageView ivXzDetailChangeIcon;

  @NonNull
  public final LinearLayout llXzDetail;

  @NonNull
  public final LinearLayout llXzHeader;

  @NonNull
  public final LinearLayout llXzHome;

  @NonNull
  public final LinearLayout llXzUser;

  @NonNull
  public final ProgressBar pbHealth;

  @NonNull
  public final ProgressBar pbSocial;

  /**
   * RatingStarView, like RoundImageView and ForrilyTextView, comes from the app's own view
   * package, and the layout must use that class or a subclass under these IDs.
   */
  @NonNull
  public final RatingStarView rsStarCarer;

  @NonNull
  public final RatingStarView rsStarLove;

  @NonNull
  public final RatingStarView rsStarRich;

  @NonNull
  public final RatingStarView rsStarWhole;

  @NonNull
  public final ScrollView svXz;

  @NonNull
  public final ForrilyTextView tvCareerDescribe;

  /**
   * tvDate1 to tvDate5 each have a matching Underline field. bind looks up all ten as separate
   * IDs, so dropping either half of a pair from the layout makes the whole bind fail.
   */
  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate1Underline;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvDate2Underline;

  @NonNull
  public final TextView tvDate3;

  @NonNull
  public final TextView tvDate3Underline;

  @NonNull
  public final TextView tvDate4;

  @NonNull
  public final TextView tvDate4Underline;

  @NonNull
  public final TextView tvDate5;

  @NonNull
  public final TextView tvDate5Underline;

  @NonNull
  public final TextView tvHealth;

  @NonNull
  public final ForrilyTextView tvHealthDescribe;

  @NonNull
  public final ForrilyTextView tvLoveDescribe;

  @NonNull
  public final TextView tvLoveStar;

  @NonNull
  public final TextView tvLucklyColor;

  @NonNull
  public final TextView tvLucklyNumber;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final ForrilyTextView tvRichDescribe;

  @NonNull
  public final TextView tvSocial;

  @NonNull
  public final TextView tvUserStarDate;

  @NonNull
  public final TextView tvUserStarName;

  @NonNull
  public final TextView tvWholeBrief;

  @NonNull
  public final ForrilyTextView tvWholeDescribe;

  /**
   * Private, so the only way to build a binding is through bind, which has already checked that no
   * argument is null. The parameter order must match the argument list at the return in bind. Most
   * parameters share a type such as TextView or LinearLayout, so a swap would still compile and
   * quietly put the wrong view in a field.
   */
  private FragmentXZBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout banner,
      @NonNull GridLayout glStar, @NonNull ImageView ivStarAvatar,
      @NonNull RoundImageView ivUserAvatar, @NonNull LinearLayout ivXzDetailChangeBtn,
      @NonNull ImageView ivXzDetailChangeIcon, @NonNull LinearLayout llXzDetail,
      @NonNull LinearLayout llXzHeader, @NonNull LinearLayout llXzHome,
      @NonNull LinearLayout llXzUser, @NonNull ProgressBar pbHealth, @NonNull ProgressBar pbSocial,
      @NonNull RatingStarView rsStarCarer, @NonNull RatingStarView rsStarLove,
      @NonNull RatingStarView rsStarRich, @NonNull RatingStarView rsStarWhole,
      @NonNull ScrollView svXz, @NonNull ForrilyTextView tvCareerDescribe, @NonNull TextView tvDate1,
      @NonNull TextView tvDate1Underline, @NonNull TextView tvDate2,
      @NonNull TextView tvDate2Underline, @NonNull TextView tvDate3,
      @NonNull TextView tvDate3Underline, @NonNull TextView tvDate4,
      @NonNull TextView tvDate4Underline, @NonNull TextView tvDate5,
      @NonNull TextView tvDate5Underline, @NonNull TextView tvHealth,
      @NonNull ForrilyTextView tvHealthDescribe, @NonNull ForrilyTextView tvLoveDescribe,
      @NonNull TextView tvLoveStar, @NonNull TextView tvLucklyColor,
      @NonNull TextView tvLucklyNumber, @NonNull TextView tvNickName,
      @NonNull ForrilyTextView tvRichDescribe, @NonNull TextView tvSocial,
      @NonNull TextView tvUserStarDate, @NonNull TextView tvUserStarName,
      @NonNull TextView tvWholeBrief, @NonNull ForrilyTextView tvWholeDescribe) {
    this.rootView = rootView;
    this.banner = banner;
    this.glStar = glStar;
    this.ivStarAvatar = ivStarAvatar;
    this.ivUserAvatar = ivUserAvatar;
    this.ivXzDetailChangeBtn = ivXzDetailChangeBtn;
    this.ivXzDetailChangeIcon = ivXzDetailChangeIcon;
    this.llXzDetail = llXzDetail;
    this.llXzHeader = llXzHeader;
    this.llXzHome = llXzHome;
    this.llXzUser = llXzUser;
    this.pbHealth = pbHealth;
    this.pbSocial = pbSocial;
    this.rsStarCarer = rsStarCarer;
    this.rsStarLove = rsStarLove;
    this.rsStarRich = rsStarRich;
    this.rsStarWhole = rsStarWhole;
    this.svXz = svXz;
    this.tvCareerDescribe = tvCareerDescribe;
    this.tvDate1 = tvDate1;
    this.tvDate1Underline = tvDate1Underline;
    this.tvDate2 = tvDate2;
    this.tvDate2Underline = tvDate2Underline;
    this.tvDate3 = tvDate3;
    this.tvDate3Underline = tvDate3Underline;
    this.tvDate4 = tvDate4;
    this.tvDate4Underline = tvDate4Underline;
    this.tvDate5 = tvDate5;
    this.tvDate5Underline = tvDate5Underline;
    this.tvHealth = tvHealth;
    this.tvHealthDescribe = tvHealthDescribe;
    this.tvLoveDescribe = tvLoveDescribe;
    this.tvLoveStar = tvLoveStar;
    this.tvLucklyColor = tvLucklyColor;
    this.tvLucklyNumber = tvLucklyNumber;
    this.tvNickName = tvNickName;
    this.tvRichDescribe = tvRichDescribe;
    this.tvSocial = tvSocial;
    this.tvUserStarDate = tvUserStarDate;
    this.tvUserStarName = tvUserStarName;
    this.tvWholeBrief = tvWholeBrief;
    this.tvWholeDescribe = tvWholeDescribe;
  }

  /**
   * Returns the root passed to bind, narrowed from View to FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Short form with no parent and no attaching. With a null parent the inflater has no container
   * to build LayoutParams for, so the root's layout_ attributes from the XML are not turned into
   * LayoutParams.
   */
  @NonNull
  public static FragmentXZBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is used only to build the root's LayoutParams. The inflater is always told not
   * to attach, and attaching is done by hand afterwards.
   */
  @NonNull
  public static FragmentXZBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root itself. With true it would return
    // parent, and bind would then search from parent and cast parent, not the layout root, to
    // FrameLayout.
    View root = inflater.inflate(R.layout.fragment_x_z, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an ID is missing the exception comes after the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only on the result of inflate. The
   * cast of rootView to FrameLayout happens only after every lookup succeeds, so a wrong root type
   * shows up as ClassCastException, not as the missing-ID error.
   */
  @NonNull
  public static FragmentXZBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the error can name the missing view.
    int id;
    // missingId labels a block, and each failed lookup breaks out of it, skipping the return and
    // landing on the throw with id still set to the failing ID. For example, if gl_star is absent,
    // id was just set to R.id.gl_star, so the block exits there and the message names gl_star.
    // Later IDs are never checked.
    missingId: {
      id = R.id.banner;
      // findViewById checks rootView and its descendants. If an ID appears more than once in the
      // tree, the first match found is the one bound.
      LinearLayout banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      id = R.id.gl_star;
      GridLayout glStar = rootView.findViewById(R.id.gl_star);
      if (glStar == null) {
        break missingId;
      }

      id = R.id.iv_star_avatar;
      ImageView ivStarAvatar = rootView.findViewById(R.id.iv_star_avatar);
      if (ivStarAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      RoundImageView ivUserAvatar = rootView.findViewById(R.id.iv_user_avatar);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_xz_detail_change_btn;
      LinearLayout ivXzDetailChangeBtn = rootView.findViewById(R.id.iv_xz_detail_change_btn);
      if (ivXzDetailChangeBtn == null) {
        break missingId;
      }

      id = R.id.iv_xz_detail_change_icon;
      ImageView ivXzDetailChangeIcon = rootView.findViewById(R.id.iv_xz_detail_change_icon);
      if (ivXzDetailChangeIcon == null) {
        break missingId;
      }

      id = R.id.ll_xz_detail;
      LinearLayout llXzDetail = rootView.findViewById(R.id.ll_xz_detail);
      if (llXzDetail == null) {
        break missingId;
      }

      id = R.id.ll_xz_header;
      LinearLayout llXzHeader = rootView.findViewById(R.id.ll_xz_header);
      if (llXzHeader == null) {
        break missingId;
      }

      id = R.id.ll_xz_home;
      LinearLayout llXzHome = rootView.findViewById(R.id.ll_xz_home);
      if (llXzHome == null) {
        break missingId;
      }

      id = R.id.ll_xz_user;
      LinearLayout llXzUser = rootView.findViewById(R.id.ll_xz_user);
      if (llXzUser == null) {
        break missingId;
      }

      id = R.id.pb_health;
      ProgressBar pbHealth = rootView.findViewById(R.id.pb_health);
      if (pbHealth == null) {
        break missingId;
      }

      id = R.id.pb_social;
      ProgressBar pbSocial = rootView.findViewById(R.id.pb_social);
      if (pbSocial == null) {
        break missingId;
      }

      id = R.id.rs_star_carer;
      RatingStarView rsStarCarer = rootView.findViewById(R.id.rs_star_carer);
      if (rsStarCarer == null) {
        break missingId;
      }

      id = R.id.rs_star_love;
      RatingStarView rsStarLove = rootView.findViewById(R.id.rs_star_love);
      if (rsStarLove == null) {
        break missingId;
      }

      id = R.id.rs_star_rich;
      RatingStarView rsStarRich = rootView.findViewById(R.id.rs_star_rich);
      if (rsStarRich == null) {
        break missingId;
      }

      id = R.id.rs_star_whole;
      RatingStarView rsStarWhole = rootView.findViewById(R.id.rs_star_whole);
      if (rsStarWhole == null) {
        break missingId;
      }

      id = R.id.sv_xz;
      ScrollView svXz = rootView.findViewById(R.id.sv_xz);
      if (svXz == null) {
        break missingId;
      }

      id = R.id.tv_career_describe;
      ForrilyTextView tvCareerDescribe = rootView.findViewById(R.id.tv_career_describe);
      if (tvCareerDescribe == null) {
        break missingId;
      }

      id = R.id.tv_date1;
      TextView tvDate1 = rootView.findViewById(R.id.tv_date1);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_date1_underline;
      TextView tvDate1Underline = rootView.findViewById(R.id.tv_date1_underline);
      if (tvDate1Underline == null) {
        break missingId;
      }

      id = R.id.tv_date2;
      TextView tvDate2 = rootView.findViewById(R.id.tv_date2);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tv_date2_underline;
      TextView tvDate2Underline = rootView.findViewById(R.id.tv_date2_underline);
      if (tvDate2Underline == null) {
        break missingId;
      }

      id = R.id.tv_date3;
      TextView tvDate3 = rootView.findViewById(R.id.tv_date3);
      if (tvDate3 == null) {
        break missingId;
      }

      id = R.id.tv_date3_underline;
      TextView tvDate3Underline = rootView.findViewById(R.id.tv_date3_underline);
      if (tvDate3Underline == null) {
        break missingId;
      }

      id = R.id.tv_date4;
      TextView tvDate4 = rootView.findViewById(R.id.tv_date4);
      if (tvDate4 == null) {
        break missingId;
      }

      id = R.id.tv_date4_underline;
      TextView tvDate4Underline = rootView.findViewById(R.id.tv_date4_underline);
      if (tvDate4Underline == null) {
        break missingId;
      }

      id = R.id.tv_date5;
      TextView tvDate5 = rootView.findViewById(R.id.tv_date5);
      if (tvDate5 == null) {
        break missingId;
      }

      id = R.id.tv_date5_underline;
      TextView tvDate5Underline = rootView.findViewById(R.id.tv_date5_underline);
      if (tvDate5Underline == null) {
        break missingId;
      }

      id = R.id.tv_health;
      TextView tvHealth = rootView.findViewById(R.id.tv_health);
      if (tvHealth == null) {
        break missingId;
      }

      id = R.id.tv_health_describe;
      ForrilyTextView tvHealthDescribe = rootView.findViewById(R.id.tv_health_describe);
      if (tvHealthDescribe == null) {
        break missingId;
      }

      id = R.id.tv_love_describe;
      ForrilyTextView tvLoveDescribe = rootView.findViewById(R.id.tv_love_describe);
      if (tvLoveDescribe == null) {
        break missingId;
      }

      id = R.id.tv_love_star;
      TextView tvLoveStar = rootView.findViewById(R.id.tv_love_star);
      if (tvLoveStar == null) {
        break missingId;
      }

      id = R.id.tv_luckly_color;
      TextView tvLucklyColor = rootView.findViewById(R.id.tv_luckly_color);
      if (tvLucklyColor == null) {
        break missingId;
      }

      id = R.id.tv_luckly_number;
      TextView tvLucklyNumber = rootView.findViewById(R.id.tv_luckly_number);
      if (tvLucklyNumber == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(R.id.tv_nick_name);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_rich_describe;
      ForrilyTextView tvRichDescribe = rootView.findViewById(R.id.tv_rich_describe);
      if (tvRichDescribe == null) {
        break missingId;
      }

      id = R.id.tv_social;
      TextView tvSocial = rootView.findViewById(R.id.tv_social);
      if (tvSocial == null) {
        break missingId;
      }

      id = R.id.tv_user_star_date;
      TextView tvUserStarDate = rootView.findViewById(R.id.tv_user_star_date);
      if (tvUserStarDate == null) {
        break missingId;
      }

      id = R.id.tv_user_star_name;
      TextView tvUserStarName = rootView.findViewById(R.id.tv_user_star_name);
      if (tvUserStarName == null) {
        break missingId;
      }

      id = R.id.tv_whole_brief;
      TextView tvWholeBrief = rootView.findViewById(R.id.tv_whole_brief);
      if (tvWholeBrief == null) {
        break missingId;
      }

      // The last lookup. The order of the checks only decides which ID the error names when
      // several are missing, not which views are required.
      id = R.id.tv_whole_describe;
      ForrilyTextView tvWholeDescribe = rootView.findViewById(R.id.tv_whole_describe);
      if (tvWholeDescribe == null) {
        break missingId;
      }

      // Reached only when all forty-one lookups returned non-null, so every constructor argument
      // is non-null.
      return new FragmentXZBinding((FrameLayout) rootView, banner, glStar, ivStarAvatar,
          ivUserAvatar, ivXzDetailChangeBtn, ivXzDetailChangeIcon, llXzDetail, llXzHeader, llXzHome,
          llXzUser, pbHealth, pbSocial, rsStarCarer, rsStarLove, rsStarRich, rsStarWhole, svXz,
          tvCareerDescribe, tvDate1, tvDate1Underline, tvDate2, tvDate2Underline, tvDate3,
          tvDate3Underline, tvDate4, tvDate4Underline, tvDate5, tvDate5Underline, tvHealth,
          tvHealthDescribe, tvLoveDescribe, tvLoveStar, tvLucklyColor, tvLucklyNumber, tvNickName,
          tvRichDescribe, tvSocial, tvUserStarDate, tvUserStarName, tvWholeBrief,
          tvWholeDescribe);
    }
    // getResourceName gives the full package:type/entry name of the ID, so the message names the
    // view as declared in resources instead of as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException, so code that wants to recover from a layout
    // mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
