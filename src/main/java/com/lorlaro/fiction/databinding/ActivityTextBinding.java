/*
 * Binds the views of the activity_text layout to typed final fields, so callers reach each view
 * without repeated lookups. An instance comes either from inflate, which inflates the layout and
 * can attach it to a parent, or from bind, which takes a root that is already inflated. bind needs
 * the root itself to be a DrawerLayout and looks up each child by resource ID in a fixed order.
 * The first lookup that returns null stops the chain and throws a NullPointerException naming that
 * ID. The private constructor only stores the references, so each instance holds views all found
 * under one root.
 */
package com.lorlaro.fiction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlaro.fiction.R;
import com.lorlaro.fiction.view.ForrilyHtmlParseView;
import com.lorlaro.fiction.view.ForrilyScrollView;

/**
 * Only bind calls the private constructor, so every public field refers to a view that has already
 * been checked as non-null under the same root.
 */
public final class ActivityTextBinding implements ViewBinding {
  /**
   * Holds the same DrawerLayout object as dlContent, because bind passes the root view for both
   * arguments; getRoot and dlContent therefore return one instance.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Not found by ID: bind casts the root view itself. It is public because rootView is private and
   * otherwise reachable only through getRoot.
   */
  @NonNull
  public final DrawerLayout dlContent;

  @NonNull
  public final ForrilyHtmlParseView ftBookH5Text;

  @NonNull
  public final TextView ftBookTitle;

  @NonNull
  public final ImageView ivAddBook;

  @NonNull
  public final ImageView ivTextBack;

  @NonNull
  public final ImageView ivTextHeadBack;

  @NonNull
  public final ImageView ivTheme1;

  @NonNull
  public final ImageView ivTheme2;

  @NonNull
  public final ImageView ivTheme3;

  @NonNull
  public final ImageView ivTheme4;

  @NonNull
  public final ImageView ivTheme5;

  @NonNull
  public final ImageView ivTheme6;

  @NonNull
  public final ImageView ivToolMlIcon;

  @NonNull
  public final ImageView ivToolSzIcon;

  @NonNull
  public final ImageView ivToolYjIcon;

  @NonNull
  public final LinearLayout llAddBook;

  @NonNull
  public final LinearLayout llBottomTools;

  @NonNull
  public final LinearLayout llChangeFontsizePlus;

  @NonNull
  public final LinearLayout llChangeFontsizeReduce;

  @NonNull
  public final LinearLayout llTextBottomBanner;

  @NonNull
  public final LinearLayout llTextLeft;

  @NonNull
  public final LinearLayout llTextMain;

  @NonNull
  public final LinearLayout llTextSort;

  @NonNull
  public final LinearLayout llToolSplitLine;

  @NonNull
  public final LinearLayout llXsMl;

  @NonNull
  public final LinearLayout llXsSelectChapter;

  @NonNull
  public final LinearLayout llXsSz;

  @NonNull
  public final LinearLayout llXsTopbar;

  @NonNull
  public final LinearLayout llXsTopic;

  @NonNull
  public final LinearLayout llXsYj;

  @NonNull
  public final ListView lvBookContent;

  @NonNull
  public final SeekBar sbChapterProcess;

  @NonNull
  public final ForrilyScrollView svText;

  @NonNull
  public final TextView tvAddBook;

  @NonNull
  public final TextView tvBackgroundLabel;

  @NonNull
  public final TextView tvChangeFontsizePlus;

  @NonNull
  public final TextView tvChangeFontsizeReduce;

  @NonNull
  public final TextView tvChapterContentPage;

  @NonNull
  public final TextView tvChapterPresent;

  @NonNull
  public final TextView tvCurrentFontsize;

  @NonNull
  public final TextView tvFontsizeLable;

  @NonNull
  public final TextView tvHeadBookName;

  @NonNull
  public final TextView tvLeftBookContentTitle;

  @NonNull
  public final TextView tvNextChapter;

  @NonNull
  public final TextView tvPreChapter;

  /**
   * Typed as TextClock, unlike the other tv fields, so the element under tv_text_bottom_time in
   * the layout must be a TextClock or a subclass of it, or bind fails on the cast.
   */
  @NonNull
  public final TextClock tvTextBottomTime;

  @NonNull
  public final TextView tvTextBottomWhyAd;

  @NonNull
  public final TextView tvToolMlIcon;

  @NonNull
  public final TextView tvToolSzIcon;

  @NonNull
  public final TextView tvToolYjIcon;

  /**
   * Stores each reference unchanged and does no checks of its own, since bind does all null checks
   * first. Many arguments share a type, so a reordering here or at the call in bind would still
   * compile and would silently wire views to the wrong fields.
   */
  private ActivityTextBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout dlContent,
      @NonNull ForrilyHtmlParseView ftBookH5Text, @NonNull TextView ftBookTitle,
      @NonNull ImageView ivAddBook, @NonNull ImageView ivTextBack,
      @NonNull ImageView ivTextHeadBack, @NonNull ImageView ivTheme1, @NonNull ImageView ivTheme2,
      @NonNull ImageView ivTheme3, @NonNull ImageView ivTheme4, @NonNull ImageView ivTheme5,
      @NonNull ImageView ivTheme6, @NonNull ImageView ivToolMlIcon, @NonNull ImageView ivToolSzIcon,
      @NonNull ImageView ivToolYjIcon, @NonNull LinearLayout llAddBook,
      @NonNull LinearLayout llBottomTools, @NonNull LinearLayout llChangeFontsizePlus,
      @NonNull LinearLayout llChangeFontsizeReduce, @NonNull LinearLayout llTextBottomBanner,
      @NonNull LinearLayout llTextLeft, @NonNull LinearLayout llTextMain,
      @NonNull LinearLayout llTextSort, @NonNull LinearLayout llToolSplitLine,
      @NonNull LinearLayout llXsMl, @NonNull LinearLayout llXsSelectChapter,
      @NonNull LinearLayout llXsSz, @NonNull LinearLayout llXsTopbar,
      @NonNull LinearLayout llXsTopic, @NonNull LinearLayout llXsYj,
      @NonNull ListView lvBookContent, @NonNull SeekBar sbChapterProcess,
      @NonNull ForrilyScrollView svText, @NonNull TextView tvAddBook,
      @NonNull TextView tvBackgroundLabel, @NonNull TextView tvChangeFontsizePlus,
      @NonNull TextView tvChangeFontsizeReduce, @NonNull TextView tvChapterContentPage,
      @NonNull TextView tvChapterPresent, @NonNull TextView tvCurrentFontsize,
      @NonNull TextView tvFontsizeLable, @NonNull TextView tvHeadBookName,
      @NonNull TextView tvLeftBookContentTitle, @NonNull TextView tvNextChapter,
      @NonNull TextView tvPreChapter, @NonNull TextClock tvTextBottomTime,
      @NonNull TextView tvTextBottomWhyAd, @NonNull TextView tvToolMlIcon,
      @NonNull TextView tvToolSzIcon, @NonNull TextView tvToolYjIcon) {
    this.rootView = rootView;
    this.dlContent = dlContent;
    this.ftBookH5Text = ftBookH5Text;
    this.ftBookTitle = ftBookTitle;
    this.ivAddBook = ivAddBook;
    this.ivTextBack = ivTextBack;
    this.ivTextHeadBack = ivTextHeadBack;
    this.ivTheme1 = ivTheme1;
    this.ivTheme2 = ivTheme2;
    this.ivTheme3 = ivTheme3;
    this.ivTheme4 = ivTheme4;
    this.ivTheme5 = ivTheme5;
    this.ivTheme6 = ivTheme6;
    this.ivToolMlIcon = ivToolMlIcon;
    this.ivToolSzIcon = ivToolSzIcon;
    this.ivToolYjIcon = ivToolYjIcon;
    this.llAddBook = llAddBook;
    this.llBottomTools = llBottomTools;
    this.llChangeFontsizePlus = llChangeFontsizePlus;
    this.llChangeFontsizeReduce = llChangeFontsizeReduce;
    this.llTextBottomBanner = llTextBottomBanner;
    this.llTextLeft = llTextLeft;
    this.llTextMain = llTextMain;
    this.llTextSort = llTextSort;
    this.llToolSplitLine = llToolSplitLine;
    this.llXsMl = llXsMl;
    this.llXsSelectChapter = llXsSelectChapter;
    this.llXsSz = llXsSz;
    this.llXsTopbar = llXsTopbar;
    this.llXsTopic = llXsTopic;
    this.llXsYj = llXsYj;
    this.lvBookContent = lvBookContent;
    this.sbChapterProcess = sbChapterProcess;
    this.svText = svText;
    this.tvAddBook = tvAddBook;
    this.tvBackgroundLabel = tvBackgroundLabel;
    this.tvChangeFontsizePlus = tvChangeFontsizePlus;
    this.tvChangeFontsizeReduce = tvChangeFontsizeReduce;
    this.tvChapterContentPage = tvChapterContentPage;
    this.tvChapterPresent = tvChapterPresent;
    this.tvCurrentFontsize = tvCurrentFontsize;
    this.tvFontsizeLable = tvFontsizeLable;
    this.tvHeadBookName = tvHeadBookName;
    this.tvLeftBookContentTitle = tvLeftBookContentTitle;
    this.tvNextChapter = tvNextChapter;
    this.tvPreChapter = tvPreChapter;
    this.tvTextBottomTime = tvTextBottomTime;
    this.tvTextBottomWhyAd = tvTextBottomWhyAd;
    this.tvToolMlIcon = tvToolMlIcon;
    this.tvToolSzIcon = tvToolSzIcon;
    this.tvToolYjIcon = tvToolYjIcon;
  }

  /**
   * Narrows ViewBinding's View return type to DrawerLayout, so callers can use drawer methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent. The inflater then has no parent from which to build layout params, so
   * the returned root carries none of its own until the caller adds it to a container.
   */
  @NonNull
  public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. Attaching is done by hand rather than by the
   * inflater, so the binding is built from the inflated root in both cases.
   */
  @NonNull
  public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated root itself and not the
    // parent. bind needs that root, because it casts it to DrawerLayout. The parent is still
    // passed so the root can receive layout params generated by it.
    View root = inflater.inflate(R.layout.activity_text, parent, false);
    // parent is marked @Nullable, but calling with attachToParent true and a null parent makes
    // addView throw a NullPointerException. A parent must be supplied whenever attaching is
    // requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching. If an ID is missing, the exception is thrown while the root
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any root whose class is DrawerLayout and whose subtree holds every required ID.
   * findViewById searches the whole tree from the root, so nesting depth does not matter. If an ID
   * occurs more than once, the first match found is used.
   */
  @NonNull
  public static ActivityTextBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup. A root of another type therefore fails with
    // ClassCastException, not with the missing-ID NullPointerException below.
    DrawerLayout dlContent = (DrawerLayout) rootView;

    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed. It is reassigned right before every lookup.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with break. The
    // only normal exit from the block is the return at its end, so reaching the code after the
    // block means exactly one lookup, the one recorded in id, returned null.
    missingId: {
      id = R.id.ft_book_h5_text;
      // The generic findViewById casts its result to the variable's type. A view of an unrelated
      // class under this ID therefore throws ClassCastException here instead of returning null.
      ForrilyHtmlParseView ftBookH5Text = rootView.findViewById(id);
      // Lookups run in field order. When several IDs are missing, only the first one reached is
      // reported; for example, if both ft_book_h5_text and sv_text are absent, the message names
      // ft_book_h5_text.
      if (ftBookH5Text == null) {
        break missingId;
      }

      id = R.id.ft_book_title;
      TextView ftBookTitle = rootView.findViewById(id);
      if (ftBookTitle == null) {
        break missingId;
      }

      id = R.id.iv_add_book;
      ImageView ivAddBook = rootView.findViewById(id);
      if (ivAddBook == null) {
        break missingId;
      }

      id = R.id.iv_text_back;
      ImageView ivTextBack = rootView.findViewById(id);
      if (ivTextBack == null) {
        break missingId;
      }

      id = R.id.iv_text_head_back;
      ImageView ivTextHeadBack = rootView.findViewById(id);
      if (ivTextHeadBack == null) {
        break missingId;
      }

      id = R.id.iv_theme_1;
      ImageView ivTheme1 = rootView.findViewById(id);
      if (ivTheme1 == null) {
        break missingId;
      }

      id = R.id.iv_theme_2;
      ImageView ivTheme2 = rootView.findViewById(id);
      if (ivTheme2 == null) {
        break missingId;
      }

      id = R.id.iv_theme_3;
      ImageView ivTheme3 = rootView.findViewById(id);
      if (ivTheme3 == null) {
        break missingId;
      }

      id = R.id.iv_theme_4;
      ImageView ivTheme4 = rootView.findViewById(id);
      if (ivTheme4 == null) {
        break missingId;
      }

      id = R.id.iv_theme_5;
      ImageView ivTheme5 = rootView.findViewById(id);
      if (ivTheme5 == null) {
        break missingId;
      }

      id = R.id.iv_theme_6;
      ImageView ivTheme6 = rootView.findViewById(id);
      if (ivTheme6 == null) {
        break missingId;
      }

      // The icon ImageViews and their matching tv icon TextViews are looked up independently. Each
      // pair needs both IDs present, and a missing TextView is reported only after all the
      // ImageViews and layouts before it have passed.
      id = R.id.iv_tool_ml_icon;
      ImageView ivToolMlIcon = rootView.findViewById(id);
      if (ivToolMlIcon == null) {
        break missingId;
      }

      id = R.id.iv_tool_sz_icon;
      ImageView ivToolSzIcon = rootView.findViewById(id);
      if (ivToolSzIcon == null) {
        break missingId;
      }

      id = R.id.iv_tool_yj_icon;
      ImageView ivToolYjIcon = rootView.findViewById(id);
      if (ivToolYjIcon == null) {
        break missingId;
      }

      id = R.id.ll_add_book;
      LinearLayout llAddBook = rootView.findViewById(id);
      if (llAddBook == null) {
        break missingId;
      }

      id = R.id.ll_bottom_tools;
      LinearLayout llBottomTools = rootView.findViewById(id);
      if (llBottomTools == null) {
        break missingId;
      }

      id = R.id.ll_change_fontsize_plus;
      LinearLayout llChangeFontsizePlus = rootView.findViewById(id);
      if (llChangeFontsizePlus == null) {
        break missingId;
      }

      id = R.id.ll_change_fontsize_reduce;
      LinearLayout llChangeFontsizeReduce = rootView.findViewById(id);
      if (llChangeFontsizeReduce == null) {
        break missingId;
      }

      id = R.id.ll_text_bottom_banner;
      LinearLayout llTextBottomBanner = rootView.findViewById(id);
      if (llTextBottomBanner == null) {
        break missingId;
      }

      id = R.id.ll_text_left;
      LinearLayout llTextLeft = rootView.findViewById(id);
      if (llTextLeft == null) {
        break missingId;
      }

      id = R.id.ll_text_main;
      LinearLayout llTextMain = rootView.findViewById(id);
      if (llTextMain == null) {
        break missingId;
      }

      id = R.id.ll_text_sort;
      LinearLayout llTextSort = rootView.findViewById(id);
      if (llTextSort == null) {
        break missingId;
      }

      id = R.id.ll_tool_split_line;
      LinearLayout llToolSplitLine = rootView.findViewById(id);
      if (llToolSplitLine == null) {
        break missingId;
      }

      id = R.id.ll_xs_ml;
      LinearLayout llXsMl = rootView.findViewById(id);
      if (llXsMl == null) {
        break missingId;
      }

      id = R.id.ll_xs_select_chapter;
      LinearLayout llXsSelectChapter = rootView.findViewById(id);
      if (llXsSelectChapter == null) {
        break missingId;
      }

      id = R.id.ll_xs_sz;
      LinearLayout llXsSz = rootView.findViewById(id);
      if (llXsSz == null) {
        break missingId;
      }

      id = R.id.ll_xs_topbar;
      LinearLayout llXsTopbar = rootView.findViewById(id);
      if (llXsTopbar == null) {
        break missingId;
      }

      id = R.id.ll_xs_topic;
      LinearLayout llXsTopic = rootView.findViewById(id);
      if (llXsTopic == null) {
        break missingId;
      }

      id = R.id.ll_xs_yj;
      LinearLayout llXsYj = rootView.findViewById(id);
      if (llXsYj == null) {
        break missingId;
      }

      // Each lookup follows the same pattern: set id, find the view, break on null. A new required
      // view needs all three steps plus a matching constructor parameter and field, or it will
      // either go unchecked or fail to compile.
      id = R.id.lv_book_content;
      ListView lvBookContent = rootView.findViewById(id);
      if (lvBookContent == null) {
        break missingId;
      }

      id = R.id.sb_chapter_process;
      SeekBar sbChapterProcess = rootView.findViewById(id);
      if (sbChapterProcess == null) {
        break missingId;
      }

      // A custom view type, so the same cast rule as for ftBookH5Text applies. The layout element
      // under sv_text must be this class or a subclass.
      id = R.id.sv_text;
      ForrilyScrollView svText = rootView.findViewById(id);
      if (svText == null) {
        break missingId;
      }

      id = R.id.tv_add_book;
      TextView tvAddBook = rootView.findViewById(id);
      if (tvAddBook == null) {
        break missingId;
      }

      id = R.id.tv_background_label;
      TextView tvBackgroundLabel = rootView.findViewById(id);
      if (tvBackgroundLabel == null) {
        break missingId;
      }

      id = R.id.tv_change_fontsize_plus;
      TextView tvChangeFontsizePlus = rootView.findViewById(id);
      if (tvChangeFontsizePlus == null) {
        break missingId;
      }

      id = R.id.tv_change_fontsize_reduce;
      TextView tvChangeFontsizeReduce = rootView.findViewById(id);
      if (tvChangeFontsizeReduce == null) {
        break missingId;
      }

      id = R.id.tv_chapter_content_page;
      TextView tvChapterContentPage = rootView.findViewById(id);
      if (tvChapterContentPage == null) {
        break missingId;
      }

      id = R.id.tv_chapter_present;
      TextView tvChapterPresent = rootView.findViewById(id);
      if (tvChapterPresent == null) {
        break missingId;
      }

      id = R.id.tv_current_fontsize;
      TextView tvCurrentFontsize = rootView.findViewById(id);
      if (tvCurrentFontsize == null) {
        break missingId;
      }

      id = R.id.tv_fontsize_lable;
      TextView tvFontsizeLable = rootView.findViewById(id);
      if (tvFontsizeLable == null) {
        break missingId;
      }

      id = R.id.tv_head_book_name;
      TextView tvHeadBookName = rootView.findViewById(id);
      if (tvHeadBookName == null) {
        break missingId;
      }

      id = R.id.tv_left_book_content_title;
      TextView tvLeftBookContentTitle = rootView.findViewById(id);
      if (tvLeftBookContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_next_chapter;
      TextView tvNextChapter = rootView.findViewById(id);
      if (tvNextChapter == null) {
        break missingId;
      }

      id = R.id.tv_pre_chapter;
      TextView tvPreChapter = rootView.findViewById(id);
      if (tvPreChapter == null) {
        break missingId;
      }

      id = R.id.tv_text_bottom_time;
      // Uses the TextClock type so the assignment matches the field. If the layout declares a
      // plain TextView under this ID, the implicit cast fails here.
      TextClock tvTextBottomTime = rootView.findViewById(id);
      if (tvTextBottomTime == null) {
        break missingId;
      }

      id = R.id.tv_text_bottom_why_ad;
      TextView tvTextBottomWhyAd = rootView.findViewById(id);
      if (tvTextBottomWhyAd == null) {
        break missingId;
      }

      id = R.id.tv_tool_ml_icon;
      TextView tvToolMlIcon = rootView.findViewById(id);
      if (tvToolMlIcon == null) {
        break missingId;
      }

      id = R.id.tv_tool_sz_icon;
      TextView tvToolSzIcon = rootView.findViewById(id);
      if (tvToolSzIcon == null) {
        break missingId;
      }

      id = R.id.tv_tool_yj_icon;
      TextView tvToolYjIcon = rootView.findViewById(id);
      if (tvToolYjIcon == null) {
        break missingId;
      }

      // The root appears twice, first as rootView and then as dlContent. The remaining arguments
      // must follow the constructor's parameter order exactly.
      return new ActivityTextBinding(dlContent, dlContent, ftBookH5Text, ftBookTitle, ivAddBook,
          ivTextBack, ivTextHeadBack, ivTheme1, ivTheme2, ivTheme3, ivTheme4, ivTheme5, ivTheme6,
          ivToolMlIcon, ivToolSzIcon, ivToolYjIcon, llAddBook, llBottomTools, llChangeFontsizePlus,
          llChangeFontsizeReduce, llTextBottomBanner, llTextLeft, llTextMain, llTextSort,
          llToolSplitLine, llXsMl, llXsSelectChapter, llXsSz, llXsTopbar, llXsTopic, llXsYj,
          lvBookContent, sbChapterProcess, svText, tvAddBook, tvBackgroundLabel,
          tvChangeFontsizePlus, tvChangeFontsizeReduce, tvChapterContentPage, tvChapterPresent,
          tvCurrentFontsize, tvFontsizeLable, tvHeadBookName, tvLeftBookContentTitle, tvNextChapter,
          tvPreChapter, tvTextBottomTime, tvTextBottomWhyAd, tvToolMlIcon, tvToolSzIcon,
          tvToolYjIcon);
    }
    // Reached only through a break, and id still holds the failing lookup's ID. getResourceName
    // turns that number into its package:type/entry name, for example a name ending in id/sv_text
    // when the scroll view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning a partial binding, keeps every public field non-null. A
    // layout variant that lacks any one of these IDs cannot be bound at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
