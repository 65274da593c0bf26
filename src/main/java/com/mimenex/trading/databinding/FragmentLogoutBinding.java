/*
 * Wraps the logout layout, whose single view is an AlertModalView that is both the root and the
 * only exposed field. inflate feeds the inflated view to bind, which casts it and builds the
 * binding without any child lookup.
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

public final class FragmentLogoutBinding implements ViewBinding {
  @NonNull
  private final AlertModalView rootView;

  @NonNull
  public final AlertModalView alertModalView;

  private FragmentLogoutBinding(@NonNull AlertModalView rootView,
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
  public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true with a null parent,
    // the call fails at addView.
    View root = inflater.inflate(R.layout.fragment_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoutBinding bind(@NonNull View rootView) {
    // Without this guard a null rootView would pass through the casts below unchanged, because
    // casting null never throws.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AlertModalView alertModalView = (AlertModalView) rootView;

    return new FragmentLogoutBinding((AlertModalView) rootView, alertModalView);
  }
}
