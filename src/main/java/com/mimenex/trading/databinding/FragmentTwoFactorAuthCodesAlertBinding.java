/*
 * Binds a layout whose root view is itself an AlertModalView, with no child views to look up. Both
 * inflate overloads end in bind, which only checks the root for null and casts it, so rootView and
 * alertModalView always hold the same object.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.AlertModalView;

import androidx.viewbinding.ViewBinding;

public final class FragmentTwoFactorAuthCodesAlertBinding implements ViewBinding {
  @NonNull
  private final AlertModalView rootView;

  @NonNull
  public final AlertModalView alertModalView;

  @NonNull
  public static FragmentTwoFactorAuthCodesAlertBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static FragmentTwoFactorAuthCodesAlertBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the cast in bind sees the AlertModalView root rather than parent. The
    // view is attached to parent by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_two_factor_auth_codes_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public AlertModalView getRootView() {
    return rootView;
  }


  private FragmentTwoFactorAuthCodesAlertBinding(@NonNull AlertModalView rootView,
      @NonNull AlertModalView alertModalView) {
    this.rootView = rootView;
    this.alertModalView = alertModalView;
  }

  @NonNull
  public static FragmentTwoFactorAuthCodesAlertBinding bind(@NonNull View rootView) {
    // A null rootView is rejected here with a NullPointerException whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws a ClassCastException at this cast.
    AlertModalView alertModalView = (AlertModalView) rootView;

    return new FragmentTwoFactorAuthCodesAlertBinding((AlertModalView) rootView, alertModalView);
  }
}
