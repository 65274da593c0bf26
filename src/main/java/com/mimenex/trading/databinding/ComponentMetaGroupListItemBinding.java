/*
 * Binds the component_meta_group_list_item layout, exposing its LinearLayout root and two
 * TextViews as final fields. The inflate overloads create the tree and delegate to bind. bind
 * finds metaGroupCount and then metaGroupName by id and stops at the first one that is absent.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentMetaGroupListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView metaGroupCount;

  @NonNull
  public final TextView metaGroupName;

  @NonNull
  public final LinearLayout metaGroupRoot;

  /**
   * Private, so every instance comes from bind, which passes only views it has found and checked
   * for null.
   */
  private ComponentMetaGroupListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView metaGroupCount, @NonNull TextView metaGroupName,
      @NonNull LinearLayout metaGroupRoot) {
    this.rootView = rootView;
    this.metaGroupCount = metaGroupCount;
    this.metaGroupName = metaGroupName;
    this.metaGroupRoot = metaGroupRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMetaGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMetaGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only shapes layout params, and the explicit
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.component_meta_group_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMetaGroupListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.metaGroupCount;
      // If a view with this id exists but is not a TextView, the cast throws ClassCastException
      // instead of the missing-view exception.
      TextView metaGroupCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (metaGroupCount == null) {
        break missingId;
      }

      id = R.id.metaGroupName;
      TextView metaGroupName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (metaGroupName == null) {
        break missingId;
      }

      // metaGroupRoot and the private rootView end up as the same LinearLayout instance.
      LinearLayout metaGroupRoot = (LinearLayout) rootView;

      return new ComponentMetaGroupListItemBinding((LinearLayout) rootView, metaGroupCount,
          metaGroupName, metaGroupRoot);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
