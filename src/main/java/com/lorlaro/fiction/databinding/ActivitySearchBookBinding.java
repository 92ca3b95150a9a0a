/*
 * Binds the six required child views of the activity_search_book layout, under a LinearLayout
 * root, to final fields. inflate builds the layout without attaching it, adds it to parent only on
 * request, and passes the root to bind. bind looks up the IDs in declaration order; the first null
 * lookup ends the search and becomes a NullPointerException carrying that ID's resource name. A
 * successful bind therefore yields an instance whose fields are all non-null.
 */
package com.lorlaro.fiction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlaro.fiction.R;
import com.lorlaro.fiction.view.ForrilyHtmlParseView;

public final class ActivitySearchBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * The field type requires the view with ID ft_search_history to be a ForrilyHtmlParseView or a
   * subclass; otherwise the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ForrilyHtmlParseView ftSearchHistory;

  @NonNull
  public final ImageView ivClearSearchText;

  @NonNull
  public final LinearLayout llClearSearchLog;

  @NonNull
  public final TextView tvEmptySearch;

  @NonNull
  public final TextView tvSearchCancel;

  /**
   * Private, so every instance comes through bind, which checks each argument for null first.
   */
  private ActivitySearchBookBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ForrilyHtmlParseView ftSearchHistory, @NonNull ImageView ivClearSearchText,
      @NonNull LinearLayout llClearSearchLog, @NonNull TextView tvEmptySearch,
      @NonNull TextView tvSearchCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ftSearchHistory = ftSearchHistory;
    this.ivClearSearchText = ivClearSearchText;
    this.llClearSearchLog = llClearSearchLog;
    this.tvEmptySearch = tvEmptySearch;
    this.tvSearchCancel = tvSearchCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, so that inflate returns the layout root itself;
    // attaching with true would return parent and the lookups would start from the wrong view.
    View root = inflater.inflate(R.layout.activity_search_book, parent, false);
    // parent must be non-null on this branch, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBookBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each null lookup breaks out, carrying the failing ID in id to the throw
    // below.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ft_search_history;
      ForrilyHtmlParseView ftSearchHistory = (ForrilyHtmlParseView) rootView.findViewById(id);
      if (ftSearchHistory == null) {
        break missingId;
      }

      id = R.id.iv_clear_search_text;
      ImageView ivClearSearchText = (ImageView) rootView.findViewById(id);
      if (ivClearSearchText == null) {
        break missingId;
      }

      id = R.id.ll_clear_search_log;
      LinearLayout llClearSearchLog = (LinearLayout) rootView.findViewById(id);
      if (llClearSearchLog == null) {
        break missingId;
      }

      id = R.id.tv_empty_search;
      TextView tvEmptySearch = (TextView) rootView.findViewById(id);
      if (tvEmptySearch == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = (TextView) rootView.findViewById(id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException after all
      // six lookups have succeeded.
      return new ActivitySearchBookBinding((LinearLayout) rootView, etSearch, ftSearchHistory,
          ivClearSearchText, llClearSearchLog, tvEmptySearch, tvSearchCancel);
    }
    // Converts the numeric ID to its package:type/entry name, for example ending in
    // id/tv_empty_search, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
