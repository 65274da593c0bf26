/*
 * Binds a deals header layout whose root is one TextView, exposed both as labelDeals and through
 * getRoot.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;

public final class AdapterItemDealsHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView labelDeals;

  private AdapterItemDealsHeaderBinding(@NonNull TextView rootView, @NonNull TextView labelDeals) {
    this.rootView = rootView;
    this.labelDeals = labelDeals;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemDealsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemDealsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_deals_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemDealsHeaderBinding bind(@NonNull View rootView) {
    // Fails early on null, because the cast and constructor below would otherwise accept null and
    // produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup: the root is the label, so any root that is not a TextView throws
    // ClassCastException.
    TextView labelDeals = (TextView) rootView;

    return new AdapterItemDealsHeaderBinding((TextView) rootView, labelDeals);
  }
}
