/*
 * Binds a layout whose root is itself the cancel button. bind does no child lookup and cannot fail
 * on a missing id, and getRoot and cancelButton return the same TextView.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;

public final class ViewTradingSignalSnackbarButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public static ViewTradingSignalSnackbarButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTradingSignalSnackbarButtonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_trading_signal_snackbar_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  private ViewTradingSignalSnackbarButtonBinding(@NonNull TextView rootView,
      @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static ViewTradingSignalSnackbarButtonBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime. Without this check, a null root would pass both casts,
    // because casting null succeeds in Java, and would yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws a ClassCastException here.
    TextView cancelButton = (TextView) rootView;

    return new ViewTradingSignalSnackbarButtonBinding((TextView) rootView, cancelButton);
  }
}
