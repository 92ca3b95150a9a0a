/*
 * Binds the book contents screen. inflate expands R.layout.activity_book_contents and passes its
 * root to bind, which finds twelve child views by ID and keeps them, with the LinearLayout root,
 * in final public fields. Two of those fields use app view classes, RoundImageView and
 * ForrilyBriefView, so the views under those IDs must be of those classes. Any missing ID stops
 * construction with an exception naming the resource, so no partly filled object is returned.
 */
package com.lorlaro.fiction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlaro.fiction.R;
import com.lorlaro.fiction.view.ForrilyBriefView;
import com.lorlaro.fiction.view.RoundImageView;

/**
 * The constructor is private and only bind calls it, after every lookup has succeeded, so each
 * public field is non-null on any instance a caller receives.
 */
public final class ActivityBookContentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRead;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundImageView ivBookInfoCover;

  @NonNull
  public final ImageView ivMoreBrief;

  @NonNull
  public final LinearLayout llAddBook;

  @NonNull
  public final LinearLayout llSortChapter;

  @NonNull
  public final ListView lsContent;

  @NonNull
  public final TextView tvBookInfoAuthor;

  /**
   * Typed ForrilyBriefView, unlike the other tv fields. The view found under tv_book_info_brief
   * must be of that class, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ForrilyBriefView tvBookInfoBrief;

  @NonNull
  public final TextView tvBookInfoName;

  @NonNull
  public final TextView tvBookInfoState;

  @NonNull
  public final TextView tvBookInfoTopic;

  private ActivityBookContentsBinding(@NonNull LinearLayout rootView, @NonNull Button btnRead,
      @NonNull ImageView ivBack, @NonNull RoundImageView ivBookInfoCover,
      @NonNull ImageView ivMoreBrief, @NonNull LinearLayout llAddBook,
      @NonNull LinearLayout llSortChapter, @NonNull ListView lsContent,
      @NonNull TextView tvBookInfoAuthor, @NonNull ForrilyBriefView tvBookInfoBrief,
      @NonNull TextView tvBookInfoName, @NonNull TextView tvBookInfoState,
      @NonNull TextView tvBookInfoTopic) {
    this.rootView = rootView;
    this.btnRead = btnRead;
    this.ivBack = ivBack;
    this.ivBookInfoCover = ivBookInfoCover;
    this.ivMoreBrief = ivMoreBrief;
    this.llAddBook = llAddBook;
    this.llSortChapter = llSortChapter;
    this.lsContent = lsContent;
    this.tvBookInfoAuthor = tvBookInfoAuthor;
    this.tvBookInfoBrief = tvBookInfoBrief;
    this.tvBookInfoName = tvBookInfoName;
    this.tvBookInfoState = tvBookInfoState;
    this.tvBookInfoTopic = tvBookInfoTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookContentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching happens in the addView call below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_book_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookContentsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id always holds the ID being searched. If ls_content is
    // absent, the six lookups before it succeed and id ends at R.id.ls_content. The break then
    // skips the remaining lookups and the constructor, and the message names that entry.
    missingId: {
      id = R.id.btn_read;
      Button btnRead = rootView.findViewById(id);
      if (btnRead == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_book_info_cover;
      RoundImageView ivBookInfoCover = rootView.findViewById(id);
      if (ivBookInfoCover == null) {
        break missingId;
      }

      id = R.id.iv_more_brief;
      ImageView ivMoreBrief = rootView.findViewById(id);
      if (ivMoreBrief == null) {
        break missingId;
      }

      id = R.id.ll_add_book;
      LinearLayout llAddBook = rootView.findViewById(id);
      if (llAddBook == null) {
        break missingId;
      }

      id = R.id.ll_sort_chapter;
      LinearLayout llSortChapter = rootView.findViewById(id);
      if (llSortChapter == null) {
        break missingId;
      }

      id = R.id.ls_content;
      ListView lsContent = rootView.findViewById(id);
      if (lsContent == null) {
        break missingId;
      }

      id = R.id.tv_book_info_author;
      TextView tvBookInfoAuthor = rootView.findViewById(id);
      if (tvBookInfoAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_info_brief;
      ForrilyBriefView tvBookInfoBrief = rootView.findViewById(id);
      if (tvBookInfoBrief == null) {
        break missingId;
      }

      id = R.id.tv_book_info_name;
      TextView tvBookInfoName = rootView.findViewById(id);
      if (tvBookInfoName == null) {
        break missingId;
      }

      id = R.id.tv_book_info_state;
      TextView tvBookInfoState = rootView.findViewById(id);
      if (tvBookInfoState == null) {
        break missingId;
      }

      id = R.id.tv_book_info_topic;
      TextView tvBookInfoTopic = rootView.findViewById(id);
      if (tvBookInfoTopic == null) {
        break missingId;
      }

      return new ActivityBookContentsBinding((LinearLayout) rootView, btnRead, ivBack,
          ivBookInfoCover, ivMoreBrief, llAddBook, llSortChapter, lsContent, tvBookInfoAuthor,
          tvBookInfoBrief, tvBookInfoName, tvBookInfoState, tvBookInfoTopic);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the exception
    // names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
