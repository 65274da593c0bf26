/*
 * Wraps the trading-discontinuance popup, whose whole layout is a single TextView. inflate builds
 * it from R.layout.view_popup_trading_discontinuance and passes it to bind, which needs no id
 * lookups. The root view itself becomes both the getRoot value and tradingMessagePopupRoot.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;

public final class ViewPopupTradingDiscontinuanceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tradingMessagePopupRoot;

  private ViewPopupTradingDiscontinuanceBinding(@NonNull TextView rootView,
      @NonNull TextView tradingMessagePopupRoot) {
    this.rootView = rootView;
    this.tradingMessagePopupRoot = tradingMessagePopupRoot;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupTradingDiscontinuanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupTradingDiscontinuanceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_popup_trading_discontinuance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupTradingDiscontinuanceBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, and casting null succeeds. This check therefore rejects
    // a null root, with the parameter name as the message, instead of building a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a TextView.
    TextView tradingMessagePopupRoot = (TextView) rootView;

    return new ViewPopupTradingDiscontinuanceBinding((TextView) rootView, tradingMessagePopupRoot);
  }
}
