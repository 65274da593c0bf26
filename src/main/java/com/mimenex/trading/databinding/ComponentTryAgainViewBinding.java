/*
 * Wraps the inflated component_try_again_view layout so callers reach its error icon, error title
 * and ScalableButton through typed fields. Both inflate overloads funnel into bind, which resolves
 * each child by id and also works on a view inflated elsewhere. A binding exists only once every
 * required child is found.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ScalableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentTryAgainViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final ScalableButton tryAgainButton;

  @NonNull
  public final LinearLayout tryAgainViewRoot;

  /**
   * Private, so instances come only from bind; rootView and tryAgainViewRoot receive the same
   * LinearLayout.
   */
  private ComponentTryAgainViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView errorIcon, @NonNull TextView errorTitle,
      @NonNull ScalableButton tryAgainButton, @NonNull LinearLayout tryAgainViewRoot) {
    this.rootView = rootView;
    this.errorIcon = errorIcon;
    this.errorTitle = errorTitle;
    this.tryAgainButton = tryAgainButton;
    this.tryAgainViewRoot = tryAgainViewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTryAgainViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTryAgainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params and leaves attachment to
    // addView below. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.component_try_again_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTryAgainViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the first missing child, checked in
    // the order icon, title, button.
    missingId: {
      id = R.id.errorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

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

      // The root doubles as tryAgainViewRoot; a root that is not a LinearLayout fails with
      // ClassCastException only after all three children were found.
      LinearLayout tryAgainViewRoot = (LinearLayout) rootView;

      return new ComponentTryAgainViewBinding((LinearLayout) rootView, errorIcon, errorTitle,
          tryAgainButton, tryAgainViewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
