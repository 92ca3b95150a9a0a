/*
 * Collects the twenty-six views of the fragment_fiction layout under one FrameLayout root:
 * LinearLayouts, two GridLayouts, two ScrollViews, a RelativeLayout, three ImageViews and many
 * TextViews. Both inflate methods produce a root view and pass it to bind. bind resolves each view
 * by id in a fixed order and builds the object only if all are present. One field, fgXs, is never
 * looked up and is set to the root itself, so it and getRoot() return the same FrameLayout.
 */
package com.lorlaro.fiction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlaro.fiction.R;

public final class FragmentFictionBinding implements ViewBinding {
  /**
   * Same object as fgXs; both are set from the one rootView passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout banner1;

  @NonNull
  public final LinearLayout banner2;

  @NonNull
  public final LinearLayout btnLoadMoreRank;

  /**
   * Not found by id, so no missing-view check covers it. A layout whose root is not a FrameLayout
   * fails with ClassCastException at that cast in bind, before the later lookups run.
   */
  @NonNull
  public final FrameLayout fgXs;

  /**
   * The import is android.widget.GridLayout, so the view under gl_book_rank, like gl_book_shelf,
   * must be that platform class or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GridLayout glBookRank;

  @NonNull
  public final GridLayout glBookShelf;

  /**
   * Typed as RelativeLayout, so changing that container type in the layout means changing this
   * field, the constructor parameter and the lookup together.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView ivRankExpend;

  @NonNull
  public final ImageView ivRankLoading;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llMoreFeatured;

  @NonNull
  public final LinearLayout llMoreNew;

  @NonNull
  public final LinearLayout llMoreRank;

  @NonNull
  public final LinearLayout llXsJxtj;

  @NonNull
  public final LinearLayout llXsXstj;

  @NonNull
  public final ScrollView svBooks;

  @NonNull
  public final ScrollView svSelf;

  @NonNull
  public final TextView tvBookSelfEdit;

  @NonNull
  public final TextView tvRankBs;

  @NonNull
  public final TextView tvRankCx;

  @NonNull
  public final TextView tvRankLoading;

  @NonNull
  public final TextView tvRankXs;

  @NonNull
  public final TextView tvTabBookSelf;

  @NonNull
  public final TextView tvTabBookSelfUnderline;

  @NonNull
  public final TextView tvTabBookShop;

  @NonNull
  public final TextView tvTabBookShopUnderline;

  /**
   * Argument order matches the field order and the call at the end of bind. With many parameters
   * of the same type, swapping two would still compile but bind the wrong views.
   */
  private FragmentFictionBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout banner1,
      @NonNull LinearLayout banner2, @NonNull LinearLayout btnLoadMoreRank,
      @NonNull FrameLayout fgXs, @NonNull GridLayout glBookRank, @NonNull GridLayout glBookShelf,
      @NonNull RelativeLayout header, @NonNull ImageView ivRankExpend,
      @NonNull ImageView ivRankLoading, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llMoreFeatured, @NonNull LinearLayout llMoreNew,
      @NonNull LinearLayout llMoreRank, @NonNull LinearLayout llXsJxtj,
      @NonNull LinearLayout llXsXstj, @NonNull ScrollView svBooks, @NonNull ScrollView svSelf,
      @NonNull TextView tvBookSelfEdit, @NonNull TextView tvRankBs, @NonNull TextView tvRankCx,
      @NonNull TextView tvRankLoading, @NonNull TextView tvRankXs, @NonNull TextView tvTabBookSelf,
      @NonNull TextView tvTabBookSelfUnderline, @NonNull TextView tvTabBookShop,
      @NonNull TextView tvTabBookShopUnderline) {
    this.rootView = rootView;
    this.banner1 = banner1;
    this.banner2 = banner2;
    this.btnLoadMoreRank = btnLoadMoreRank;
    this.fgXs = fgXs;
    this.glBookRank = glBookRank;
    this.glBookShelf = glBookShelf;
    this.header = header;
    this.ivRankExpend = ivRankExpend;
    this.ivRankLoading = ivRankLoading;
    this.ivSearch = ivSearch;
    this.llMoreFeatured = llMoreFeatured;
    this.llMoreNew = llMoreNew;
    this.llMoreRank = llMoreRank;
    this.llXsJxtj = llXsJxtj;
    this.llXsXstj = llXsXstj;
    this.svBooks = svBooks;
    this.svSelf = svSelf;
    this.tvBookSelfEdit = tvBookSelfEdit;
    this.tvRankBs = tvRankBs;
    this.tvRankCx = tvRankCx;
    this.tvRankLoading = tvRankLoading;
    this.tvRankXs = tvRankXs;
    this.tvTabBookSelf = tvTabBookSelf;
    this.tvTabBookSelfUnderline = tvTabBookSelfUnderline;
    this.tvTabBookShop = tvTabBookShop;
    this.tvTabBookShopUnderline = tvTabBookShopUnderline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFictionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root. Attaching is done with addView, so
    // bind always gets the fragment_fiction root, and a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_fiction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFictionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records the id it is about to look up, and any null lookup breaks out with id left
    // at that step. Checks run in field order, so with banner_1 present and banner_2 missing, id
    // holds R.id.banner_2 when control reaches the throw and nothing after it is searched.
    missingId: {
      id = R.id.banner_1;
      LinearLayout banner1 = rootView.findViewById(id);
      if (banner1 == null) {
        break missingId;
      }

      id = R.id.banner_2;
      LinearLayout banner2 = rootView.findViewById(id);
      if (banner2 == null) {
        break missingId;
      }

      id = R.id.btn_load_more_rank;
      LinearLayout btnLoadMoreRank = rootView.findViewById(id);
      if (btnLoadMoreRank == null) {
        break missingId;
      }

      // Taken from rootView instead of findViewById, and it leaves id untouched, so a failure
      // further down still reports the id of the view that is actually missing.
      FrameLayout fgXs = (FrameLayout) rootView;

      id = R.id.gl_book_rank;
      GridLayout glBookRank = rootView.findViewById(id);
      if (glBookRank == null) {
        break missingId;
      }

      id = R.id.gl_book_shelf;
      GridLayout glBookShelf = rootView.findViewById(id);
      if (glBookShelf == null) {
        break missingId;
      }

      // Unlike the other ids this one has no type prefix; the lookup still requires the view under
      // header to be a RelativeLayout.
      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_rank_expend;
      ImageView ivRankExpend = rootView.findViewById(id);
      if (ivRankExpend == null) {
        break missingId;
      }

      id = R.id.iv_rank_loading;
      ImageView ivRankLoading = rootView.findViewById(id);
      if (ivRankLoading == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_more_featured;
      LinearLayout llMoreFeatured = rootView.findViewById(id);
      if (llMoreFeatured == null) {
        break missingId;
      }

      id = R.id.ll_more_new;
      LinearLayout llMoreNew = rootView.findViewById(id);
      if (llMoreNew == null) {
        break missingId;
      }

      id = R.id.ll_more_rank;
      LinearLayout llMoreRank = rootView.findViewById(id);
      if (llMoreRank == null) {
        break missingId;
      }

      id = R.id.ll_xs_jxtj;
      LinearLayout llXsJxtj = rootView.findViewById(id);
      if (llXsJxtj == null) {
        break missingId;
      }

      id = R.id.ll_xs_xstj;
      LinearLayout llXsXstj = rootView.findViewById(id);
      if (llXsXstj == null) {
        break missingId;
      }

      id = R.id.sv_books;
      ScrollView svBooks = rootView.findViewById(id);
      if (svBooks == null) {
        break missingId;
      }

      id = R.id.sv_self;
      ScrollView svSelf = rootView.findViewById(id);
      if (svSelf == null) {
        break missingId;
      }

      id = R.id.tv_book_self_edit;
      TextView tvBookSelfEdit = rootView.findViewById(id);
      if (tvBookSelfEdit == null) {
        break missingId;
      }

      id = R.id.tv_rank_bs;
      TextView tvRankBs = rootView.findViewById(id);
      if (tvRankBs == null) {
        break missingId;
      }

      id = R.id.tv_rank_cx;
      TextView tvRankCx = rootView.findViewById(id);
      if (tvRankCx == null) {
        break missingId;
      }

      id = R.id.tv_rank_loading;
      TextView tvRankLoading = rootView.findViewById(id);
      if (tvRankLoading == null) {
        break missingId;
      }

      id = R.id.tv_rank_xs;
      TextView tvRankXs = rootView.findViewById(id);
      if (tvRankXs == null) {
        break missingId;
      }

      id = R.id.tv_tab_book_self;
      TextView tvTabBookSelf = rootView.findViewById(id);
      if (tvTabBookSelf == null) {
        break missingId;
      }

      id = R.id.tv_tab_book_self_underline;
      TextView tvTabBookSelfUnderline = rootView.findViewById(id);
      if (tvTabBookSelfUnderline == null) {
        break missingId;
      }

      id = R.id.tv_tab_book_shop;
      TextView tvTabBookShop = rootView.findViewById(id);
      if (tvTabBookShop == null) {
        break missingId;
      }

      id = R.id.tv_tab_book_shop_underline;
      TextView tvTabBookShopUnderline = rootView.findViewById(id);
      if (tvTabBookShopUnderline == null) {
        break missingId;
      }

      // Passes rootView twice, once as the root and once as fgXs. Every other argument is a view
      // found above and known to be non-null.
      return new FragmentFictionBinding((FrameLayout) rootView, banner1, banner2, btnLoadMoreRank,
          fgXs, glBookRank, glBookShelf, header, ivRankExpend, ivRankLoading, ivSearch,
          llMoreFeatured, llMoreNew, llMoreRank, llXsJxtj, llXsXstj, svBooks, svSelf, tvBookSelfEdit,
          tvRankBs, tvRankCx, tvRankLoading, tvRankXs, tvTabBookSelf, tvTabBookSelfUnderline,
          tvTabBookShop, tvTabBookShopUnderline);
    }
    // getResourceName yields the package:type/entry form, so a missing banner_2 produces a message
    // ending in id/banner_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
