/*
 * Wraps the FrameLayout-rooted deal footer layout and gives typed access to its closedCytaZo text
 * view and to a nested progress card binding. Both inflate overloads build the view and end in
 * bind, and bind can also wrap a view that already exists. bind looks up closedCytaZo and then
 * progressTimer, and stops at the first one it cannot find. That way a returned binding has every
 * field set, and tradingSignalDealFooterRoot is the same object that getRoot returns.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;
import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTradingSignalDealFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView closedCytaZo;

  @NonNull
  public final ViewProgressbarCardBinding progressTimer;

  @NonNull
  public final FrameLayout tradingSignalDealFooterRoot;

  @NonNull
  public static ViewTradingSignalDealFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTradingSignalDealFooterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters and never attaches the view. The addView
    // below does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_trading_signal_deal_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ViewTradingSignalDealFooterBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView closedCytaZo, @NonNull ViewProgressbarCardBinding progressTimer,
      @NonNull FrameLayout tradingSignalDealFooterRoot) {
    this.rootView = rootView;
    this.closedCytaZo = closedCytaZo;
    this.progressTimer = progressTimer;
    this.tradingSignalDealFooterRoot = tradingSignalDealFooterRoot;
  }

  @NonNull
  public static ViewTradingSignalDealFooterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // A failed lookup breaks out of this labelled block to the code after it. That code turns the
    // id of the last attempted lookup into a resource name for the exception message.
    missingId: {
      id = R.id.closedCytaZo;
      MaterialTextView closedCytaZo = ViewBindings.findChildViewById(rootView, id);
      if (closedCytaZo == null) {
        break missingId;
      }

      id = R.id.progressTimer;
      View progressTimer = ViewBindings.findChildViewById(rootView, id);
      if (progressTimer == null) {
        break missingId;
      }
      // The found child is wrapped in its own binding, so progressTimer exposes the included
      // card's views rather than a raw View.
      ViewProgressbarCardBinding binding_progressTimer = ViewProgressbarCardBinding.bind(progressTimer);

      // The root is cast rather than searched for, because the root itself fills this field. A
      // root of any other type fails here with a ClassCastException.
      FrameLayout tradingSignalDealFooterRoot = (FrameLayout) rootView;

      return new ViewTradingSignalDealFooterBinding((FrameLayout) rootView, closedCytaZo,
          binding_progressTimer, tradingSignalDealFooterRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
