/*
 * Wraps a layout whose root is itself a single TextView: inflate builds the tree from
 * R.layout.adapter_item_trading_signals_description and hands it to bind, which returns a holder
 * where getRoot and description are the same object.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;

public final class AdapterItemDorveMexDescriptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView description;

  private AdapterItemDorveMexDescriptionBinding(@NonNull TextView rootView,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.description = description;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemDorveMexDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemDorveMexDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_trading_signals_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemDorveMexDescriptionBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no children to look up; the cast throws ClassCastException unless the root is a
    // TextView, and one reference fills both fields.
    TextView description = (TextView) rootView;

    return new AdapterItemDorveMexDescriptionBinding((TextView) rootView, description);
  }
}
