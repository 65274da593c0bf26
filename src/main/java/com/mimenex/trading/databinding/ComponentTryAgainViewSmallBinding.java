/*
 * Binds the component_try_again_view_small layout, a LinearLayout holding an error title and a
 * ScalableButton, and exposes both as non-null fields. inflate builds the view tree and hands it
 * to bind, which looks up each child by id and throws on the first one absent, naming it by
 * resource name.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ScalableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentTryAgainViewSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final ScalableButton tryAgainButton;

  @NonNull
  public final LinearLayout tryAgainViewSmallRoot;

  /**
   * Called only from bind; rootView and tryAgainViewSmallRoot are the same object, so either
   * reaches the layout's root.
   */
  private ComponentTryAgainViewSmallBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorTitle, @NonNull ScalableButton tryAgainButton,
      @NonNull LinearLayout tryAgainViewSmallRoot) {
    this.rootView = rootView;
    this.errorTitle = errorTitle;
    this.tryAgainButton = tryAgainButton;
    this.tryAgainViewSmallRoot = tryAgainViewSmallRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTryAgainViewSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTryAgainViewSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the view is attached by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_try_again_view_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTryAgainViewSmallBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips the return and reaches the exception with id still holding
    // the id that failed. For example, id is tryAgainButton when the title exists but the button
    // does not.
    missingId: {
      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      ScalableButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      LinearLayout tryAgainViewSmallRoot = (LinearLayout) rootView;

      return new ComponentTryAgainViewSmallBinding((LinearLayout) rootView, errorTitle,
          tryAgainButton, tryAgainViewSmallRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
