/*
 * Binds the meta group list item layout, whose root view is a ListMetaGroupItem. bind uses that
 * view as both rootView and metaGroupItem, and inflate creates it from the layout before calling
 * bind.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.metagroup.item.ListMetaGroupItem;

import androidx.viewbinding.ViewBinding;

public final class AdapterItemMetaGroupListBinding implements ViewBinding {
  @NonNull
  private final ListMetaGroupItem rootView;

  @NonNull
  public final ListMetaGroupItem metaGroupItem;

  @NonNull
  public static AdapterItemMetaGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMetaGroupListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_meta_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ListMetaGroupItem getRoot() {
    return rootView;
  }

  private AdapterItemMetaGroupListBinding(@NonNull ListMetaGroupItem rootView,
      @NonNull ListMetaGroupItem metaGroupItem) {
    this.rootView = rootView;
    this.metaGroupItem = metaGroupItem;
  }

  @NonNull
  public static AdapterItemMetaGroupListBinding bind(@NonNull View rootView) {
    // There are no child ids to look up, so the only check is for a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ListMetaGroupItem makes this cast throw ClassCastException. Otherwise
    // the holder is returned with both fields set to the same view.
    ListMetaGroupItem metaGroupItem = (ListMetaGroupItem) rootView;

    return new AdapterItemMetaGroupListBinding((ListMetaGroupItem) rootView, metaGroupItem);
  }
}
