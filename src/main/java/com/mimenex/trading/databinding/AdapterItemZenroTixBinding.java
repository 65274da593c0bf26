/*
 * Binds the layout R.layout.adapter_item_cashier_footer, whose LinearLayout root is the only view
 * kept, with no child views looked up.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout whose only view is its LinearLayout root. zenroTixRoot and getRoot()
 * return the same object.
 */
public final class AdapterItemZenroTixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout zenroTixRoot;

  private AdapterItemZenroTixBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout zenroTixRoot) {
    this.rootView = rootView;
    this.zenroTixRoot = zenroTixRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemZenroTixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemZenroTixBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is adapter_item_cashier_footer. bind then casts its root, so that
    // layout's root must be a LinearLayout.
    View root = inflater.inflate(R.layout.adapter_item_cashier_footer, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater, so a true attachToParent needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemZenroTixBinding bind(@NonNull View rootView) {
    // Explicit null check, since casting null to LinearLayout would pass without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout zenroTixRoot = (LinearLayout) rootView;

    return new AdapterItemZenroTixBinding((LinearLayout) rootView, zenroTixRoot);
  }
}
