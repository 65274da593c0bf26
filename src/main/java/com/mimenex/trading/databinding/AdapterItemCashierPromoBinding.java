/*
 * Binds a layout whose root is a single TextView, exposed as label and through getRoot, with no
 * child lookups.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;

public final class AdapterItemCashierPromoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView label;

  private AdapterItemCashierPromoBinding(@NonNull TextView rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemCashierPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemCashierPromoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_cashier_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemCashierPromoBinding bind(@NonNull View rootView) {
    // The casts below succeed on null, so without this check a null root would give a binding with
    // null fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // label and rootView are the same TextView; a root of another type throws ClassCastException.
    TextView label = (TextView) rootView;

    return new AdapterItemCashierPromoBinding((TextView) rootView, label);
  }
}
