/*
 * Binds the loading footer row, whose root view is a ProgressBar: bind takes that view as both the
 * root and the progressBar field, and inflate creates it from the layout and hands it to bind.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;

public final class AdapterItemLoadingFooterBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public static AdapterItemLoadingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemLoadingFooterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_loading_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ProgressBar getRoot() {
    return rootView;
  }

  private AdapterItemLoadingFooterBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @NonNull
  public static AdapterItemLoadingFooterBinding bind(@NonNull View rootView) {
    // No child lookups are needed, so a null root is the only failure checked before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to the same view, and a root of any other type fails here with
    // ClassCastException.
    ProgressBar progressBar = (ProgressBar) rootView;

    return new AdapterItemLoadingFooterBinding((ProgressBar) rootView, progressBar);
  }
}
