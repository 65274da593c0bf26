/*
 * Binds the meta group tab item layout, whose root view is a TabMetaGroupItem: inflate creates it
 * from the layout, and bind stores it as both rootView and tabMetaGroupItem.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.metagroup.item.TabMetaGroupItem;

import androidx.viewbinding.ViewBinding;

public final class AdapterItemMetaGroupTabBinding implements ViewBinding {
  @NonNull
  private final TabMetaGroupItem rootView;

  @NonNull
  public final TabMetaGroupItem tabMetaGroupItem;

  @NonNull
  public static AdapterItemMetaGroupTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMetaGroupTabBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent without attaching, so it gets layout params for that
    // parent and is added only through the check below.
    View root = inflater.inflate(R.layout.adapter_item_meta_group_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public TabMetaGroupItem getRoot() {
    return rootView;
  }

  private AdapterItemMetaGroupTabBinding(@NonNull TabMetaGroupItem rootView,
      @NonNull TabMetaGroupItem tabMetaGroupItem) {
    this.rootView = rootView;
    this.tabMetaGroupItem = tabMetaGroupItem;
  }

  @NonNull
  public static AdapterItemMetaGroupTabBinding bind(@NonNull View rootView) {
    // With no children to find, a null root is the only failure caught before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any other view type, so both fields always hold the
    // same TabMetaGroupItem.
    TabMetaGroupItem tabMetaGroupItem = (TabMetaGroupItem) rootView;

    return new AdapterItemMetaGroupTabBinding((TabMetaGroupItem) rootView, tabMetaGroupItem);
  }
}
