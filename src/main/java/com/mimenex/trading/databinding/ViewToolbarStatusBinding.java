/*
 * Wraps a layout made of a single view, exposed both as the root and as tradingToolbarStatus. bind
 * keeps whatever view it is given without casting, so any view type is accepted.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;

public final class ViewToolbarStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View tradingToolbarStatus;

  private ViewToolbarStatusBinding(@NonNull View rootView, @NonNull View tradingToolbarStatus) {
    this.rootView = rootView;
    this.tradingToolbarStatus = tradingToolbarStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.view_toolbar_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarStatusBinding bind(@NonNull View rootView) {
    // A null root is the only input bind rejects; it throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View tradingToolbarStatus = rootView;

    return new ViewToolbarStatusBinding(rootView, tradingToolbarStatus);
  }
}
