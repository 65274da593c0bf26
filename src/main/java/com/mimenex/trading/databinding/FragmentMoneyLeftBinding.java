/*
 * Gives typed access to the money-left layout, a lone AlertModalView that serves as both getRoot
 * and alertModalView. Both inflate overloads end in bind, which only casts the root. A layout
 * whose top view is another type therefore fails there with ClassCastException.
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

public final class FragmentMoneyLeftBinding implements ViewBinding {
  @NonNull
  private final AlertModalView rootView;

  @NonNull
  public final AlertModalView alertModalView;

  private FragmentMoneyLeftBinding(@NonNull AlertModalView rootView,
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
  public static FragmentMoneyLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoneyLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_money_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoneyLeftBinding bind(@NonNull View rootView) {
    // This check is needed because no findChildViewById call runs here to fail on null, and
    // casting null would otherwise succeed silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AlertModalView alertModalView = (AlertModalView) rootView;

    return new FragmentMoneyLeftBinding((AlertModalView) rootView, alertModalView);
  }
}
