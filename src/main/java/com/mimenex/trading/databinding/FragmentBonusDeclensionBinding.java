/*
 * Wraps the fragment_bonus_declension layout, whose root is itself an AlertModalView, so binding
 * needs no child lookups: bind casts the root and exposes it both through getRoot and as
 * alertModalView.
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

public final class FragmentBonusDeclensionBinding implements ViewBinding {
  @NonNull
  private final AlertModalView rootView;

  @NonNull
  public final AlertModalView alertModalView;

  private FragmentBonusDeclensionBinding(@NonNull AlertModalView rootView,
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
  public static FragmentBonusDeclensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonusDeclensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the AlertModalView root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bonus_declension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusDeclensionBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for the missing-view error, since there is no child id to
    // report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the passed root is not an AlertModalView.
    AlertModalView alertModalView = (AlertModalView) rootView;

    return new FragmentBonusDeclensionBinding((AlertModalView) rootView, alertModalView);
  }
}
