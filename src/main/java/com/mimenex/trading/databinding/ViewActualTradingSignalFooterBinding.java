/*
 * Gives typed access to the trading-signal footer: a LinearLayout root with an included
 * progress-timer card and a use button. The progress timer is exposed as a nested
 * ViewProgressbarCardBinding, and the button as a ScalableButton. bind checks progressTimer first
 * and then useButton. It returns an instance when both are present and throws a
 * NullPointerException naming the missing id otherwise. The inflate overloads create the layout
 * and hand its root to bind.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ScalableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewActualTradingSignalFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actualTradingSignalFooterRoot;

  /**
   * This is a nested binding for the included progress card. Its inner views are reached through
   * this object's fields.
   */
  @NonNull
  public final ViewProgressbarCardBinding progressTimer;

  @NonNull
  public final ScalableButton useButton;

  private ViewActualTradingSignalFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actualTradingSignalFooterRoot,
      @NonNull ViewProgressbarCardBinding progressTimer, @NonNull ScalableButton useButton) {
    this.rootView = rootView;
    this.actualTradingSignalFooterRoot = actualTradingSignalFooterRoot;
    this.progressTimer = progressTimer;
    this.useButton = useButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActualTradingSignalFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActualTradingSignalFooterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately below.
    View root = inflater.inflate(R.layout.view_actual_trading_signal_footer, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActualTradingSignalFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If the root is anything but a LinearLayout, this cast throws before any lookup runs.
      LinearLayout actualTradingSignalFooterRoot = (LinearLayout) rootView;

      id = R.id.progressTimer;
      View progressTimer = ViewBindings.findChildViewById(rootView, id);
      if (progressTimer == null) {
        break missingId;
      }
      // The progress card is wrapped before useButton is looked up. A problem inside the card's
      // own bind therefore shows up first.
      ViewProgressbarCardBinding binding_progressTimer = ViewProgressbarCardBinding.bind(progressTimer);

      id = R.id.useButton;
      // The generic lookup is typed by the assignment. If the view with this id is not a
      // ScalableButton, a ClassCastException is thrown here.
      ScalableButton useButton = ViewBindings.findChildViewById(rootView, id);
      if (useButton == null) {
        break missingId;
      }

      return new ViewActualTradingSignalFooterBinding((LinearLayout) rootView,
          actualTradingSignalFooterRoot, binding_progressTimer, useButton);
    }
    // Reached only through a break, with id set to progressTimer or useButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
