/*
 * Gives typed access to the views of the activity_xzkx layout: back and share ImageViews, a
 * ForrilyHtmlParseView and four TextViews. The inflate overloads build the tree and delegate to
 * bind, which resolves the seven required ids in a fixed order and constructs the binding only
 * when every one is found. A missing view ends in a NullPointerException naming its resource, so a
 * returned binding never holds a null field.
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
import com.lorlaro.fiction.view.ForrilyHtmlParseView;

public final class ActivityXzkxBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivXzkxDetailBack;

  @NonNull
  public final ImageView ivXzkxDetailShare;

  @NonNull
  public final ForrilyHtmlParseView rtXzkxDetailContent;

  @NonNull
  public final TextView tvXzkxDetailAuthor;

  @NonNull
  public final TextView tvXzkxDetailSource;

  @NonNull
  public final TextView tvXzkxDetailTime;

  @NonNull
  public final TextView tvXzkxDetailTitle;

  private ActivityXzkxBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivXzkxDetailBack,
      @NonNull ImageView ivXzkxDetailShare, @NonNull ForrilyHtmlParseView rtXzkxDetailContent,
      @NonNull TextView tvXzkxDetailAuthor, @NonNull TextView tvXzkxDetailSource,
      @NonNull TextView tvXzkxDetailTime, @NonNull TextView tvXzkxDetailTitle) {
    this.rootView = rootView;
    this.ivXzkxDetailBack = ivXzkxDetailBack;
    this.ivXzkxDetailShare = ivXzkxDetailShare;
    this.rtXzkxDetailContent = rtXzkxDetailContent;
    this.tvXzkxDetailAuthor = tvXzkxDetailAuthor;
    this.tvXzkxDetailSource = tvXzkxDetailSource;
    this.tvXzkxDetailTime = tvXzkxDetailTime;
    this.tvXzkxDetailTitle = tvXzkxDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXzkxBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, leaving the root for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXzkxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attachment happens separately below.
    View root = inflater.inflate(R.layout.activity_xzkx, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when true, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXzkxBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break from here skips the return and falls through to the throw, with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.iv_xzkx_detail_back;
      ImageView ivXzkxDetailBack = rootView.findViewById(id);
      if (ivXzkxDetailBack == null) {
        break missingId;
      }

      id = R.id.iv_xzkx_detail_share;
      ImageView ivXzkxDetailShare = rootView.findViewById(id);
      if (ivXzkxDetailShare == null) {
        break missingId;
      }

      // findViewById is generic, so its result is cast to ForrilyHtmlParseView on assignment; a
      // view of another type under this id would throw ClassCastException rather than yield null.
      id = R.id.rt_xzkx_detail_content;
      ForrilyHtmlParseView rtXzkxDetailContent = rootView.findViewById(id);
      if (rtXzkxDetailContent == null) {
        break missingId;
      }

      id = R.id.tv_xzkx_detail_author;
      TextView tvXzkxDetailAuthor = rootView.findViewById(id);
      if (tvXzkxDetailAuthor == null) {
        break missingId;
      }

      id = R.id.tv_xzkx_detail_source;
      TextView tvXzkxDetailSource = rootView.findViewById(id);
      if (tvXzkxDetailSource == null) {
        break missingId;
      }

      id = R.id.tv_xzkx_detail_time;
      TextView tvXzkxDetailTime = rootView.findViewById(id);
      if (tvXzkxDetailTime == null) {
        break missingId;
      }

      id = R.id.tv_xzkx_detail_title;
      TextView tvXzkxDetailTitle = rootView.findViewById(id);
      if (tvXzkxDetailTitle == null) {
        break missingId;
      }

      return new ActivityXzkxBinding((LinearLayout) rootView, ivXzkxDetailBack, ivXzkxDetailShare,
          rtXzkxDetailContent, tvXzkxDetailAuthor, tvXzkxDetailSource, tvXzkxDetailTime,
          tvXzkxDetailTitle);
    }
    // Example: if tv_xzkx_detail_source is absent, the first four lookups succeed, id stays at
    // that resource, and the message ends with its full name containing :id/tv_xzkx_detail_source.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
