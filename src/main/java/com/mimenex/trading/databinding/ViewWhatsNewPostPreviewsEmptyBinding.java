/*
 * Wraps a layout made of a single LinearLayout with no children to look up. bind only checks for
 * null and casts, then stores the same view as both the private root and emptyViewRoot. inflate
 * builds the layout and routes it through bind.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;

public final class ViewWhatsNewPostPreviewsEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyViewRoot;

  @NonNull
  public static ViewWhatsNewPostPreviewsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static ViewWhatsNewPostPreviewsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is off so the call returns the layout root. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_whats_new_post_previews_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  private ViewWhatsNewPostPreviewsEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyViewRoot) {
    this.rootView = rootView;
    this.emptyViewRoot = emptyViewRoot;
  }

  @NonNull
  public static ViewWhatsNewPostPreviewsEmptyBinding bind(@NonNull View rootView) {
    // There are no id lookups, so an explicit null check is the only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-LinearLayout view throws ClassCastException here.
    LinearLayout emptyViewRoot = (LinearLayout) rootView;

    return new ViewWhatsNewPostPreviewsEmptyBinding((LinearLayout) rootView, emptyViewRoot);
  }
}
