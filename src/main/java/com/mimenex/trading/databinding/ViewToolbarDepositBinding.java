/*
 * Binds the toolbar payment area: a FrameLayout root with a ProgressButton and an optional
 * ImageView for rebuy. bind requires the payment button and accepts the layout with or without
 * rebuyButton, so callers must null-check that field.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ProgressButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewToolbarDepositBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressButton paymentButton;

  @NonNull
  public final FrameLayout paymentButtonRoot;

  /**
   * Null when the inflated layout has no view with this ID, because bind stores the lookup result
   * without checking it.
   */
  @Nullable
  public final ImageView rebuyButton;

  private ViewToolbarDepositBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressButton paymentButton, @NonNull FrameLayout paymentButtonRoot,
      @Nullable ImageView rebuyButton) {
    this.rootView = rootView;
    this.paymentButton = paymentButton;
    this.paymentButtonRoot = paymentButtonRoot;
    this.rebuyButton = rebuyButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only lends layout params here; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_toolbar_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarDepositBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the required view that is missing; rebuyButton is optional.
    int id;
    missingId: {
      // This is the only check that can break out, so a thrown exception always names
      // paymentButton.
      id = R.id.paymentButton;
      ProgressButton paymentButton = (ProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }

      // The root needs no lookup; a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout paymentButtonRoot = (FrameLayout) rootView;

      id = R.id.rebuyButton;
      // The result is stored as is, null included; a view with this ID that is not an ImageView
      // still throws ClassCastException.
      ImageView rebuyButton = (ImageView) ViewBindings.findChildViewById(rootView, id);

      return new ViewToolbarDepositBinding((FrameLayout) rootView, paymentButton,
          paymentButtonRoot, rebuyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
