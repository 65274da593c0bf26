/*
 * Wraps the email confirmation layout, whose root is itself an AlertModalView, so there are no
 * child views to look up. The inflate overloads inflate the layout and pass it to bind, which only
 * checks and casts the root.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.AlertModalView;

import androidx.viewbinding.ViewBinding;

public final class FragmentEmailConfirmationBinding implements ViewBinding {
  @NonNull
  private final AlertModalView rootView;

  @NonNull
  public final AlertModalView alertModalView;

  private FragmentEmailConfirmationBinding(@NonNull AlertModalView rootView,
      @NonNull AlertModalView alertModalView) {
    this.rootView = rootView;
    this.alertModalView = alertModalView;
  }

  @Override
  @NonNull
  public AlertModalView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_email_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailConfirmationBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a binding from being built with a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and alertModalView end up as the same object; a root of any other type throws
    // ClassCastException here.
    AlertModalView alertModalView = (AlertModalView) rootView;

    return new FragmentEmailConfirmationBinding((AlertModalView) rootView, alertModalView);
  }
}
