/*
 * Wraps the remove-indicator layout, whose whole tree is one ImageView. inflate builds
 * R.layout.view_remove_indicator, and bind casts that view directly without any id lookup. getRoot
 * and removeIndicatorButton therefore return the same ImageView.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;

public final class ViewRemoveIndicatorBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView removeIndicatorButton;

  private ViewRemoveIndicatorBinding(@NonNull ImageView rootView,
      @NonNull ImageView removeIndicatorButton) {
    this.rootView = rootView;
    this.removeIndicatorButton = removeIndicatorButton;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRemoveIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRemoveIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.view_remove_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRemoveIndicatorBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation. Without this check, a null view would pass the cast and
    // yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not an ImageView.
    ImageView removeIndicatorButton = (ImageView) rootView;

    return new ViewRemoveIndicatorBinding((ImageView) rootView, removeIndicatorButton);
  }
}
