/*
 * Binds the activity_search_result layout, a LinearLayout root holding an EditText, a RecyclerView
 * and a SmartRefreshLayout, to final fields. inflate creates the layout and passes its root to
 * bind. bind resolves the three IDs in order and builds the binding only if all are present;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.lorlaro.fiction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorlaro.fiction.R;

public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch2;

  @NonNull
  public final RecyclerView rvSearchBook;

  /**
   * Typed as the SmartRefreshLayout class from the scwang refresh library, so the view with ID
   * sr_search must be an instance of it for the cast in bind to pass.
   */
  @NonNull
  public final SmartRefreshLayout srSearch;

  private ActivitySearchResultBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch2,
      @NonNull RecyclerView rvSearchBook, @NonNull SmartRefreshLayout srSearch) {
    this.rootView = rootView;
    this.etSearch2 = etSearch2;
    this.rvSearchBook = rvSearchBook;
    this.srSearch = srSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with false keeps bind working on the layout root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    int id;
    // After any break, id still holds the ID that was not found.
    missingId: {
      id = R.id.et_search2;
      EditText etSearch2 = (EditText) rootView.findViewById(id);
      if (etSearch2 == null) {
        break missingId;
      }

      id = R.id.rv_search_book;
      RecyclerView rvSearchBook = (RecyclerView) rootView.findViewById(id);
      if (rvSearchBook == null) {
        break missingId;
      }

      id = R.id.sr_search;
      SmartRefreshLayout srSearch = (SmartRefreshLayout) rootView.findViewById(id);
      if (srSearch == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new ActivitySearchResultBinding((LinearLayout) rootView, etSearch2, rvSearchBook,
          srSearch);
    }
    // Reached only when a lookup returned null; the resource name, such as one ending in
    // id/rv_search_book, is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
