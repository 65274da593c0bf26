/*
 * Holds typed references for component_meta_group_tab_item: a ConstraintLayout root plus
 * badgeView, tabMetaGroupCount and tabMetaGroupName. inflate builds the tree and hands it to bind.
 * bind resolves the three TextViews in that order and creates the instance only when all of them
 * are found. If badgeView and tabMetaGroupName are both absent, the error names badgeView, because
 * the search stops at the first miss.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentMetaGroupTabItemBinding implements ViewBinding {
  /**
   * Same object as tabMetaGroupRoot, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeView;

  @NonNull
  public final TextView tabMetaGroupCount;

  @NonNull
  public final TextView tabMetaGroupName;

  @NonNull
  public final ConstraintLayout tabMetaGroupRoot;

  private ComponentMetaGroupTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView badgeView, @NonNull TextView tabMetaGroupCount,
      @NonNull TextView tabMetaGroupName, @NonNull ConstraintLayout tabMetaGroupRoot) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.tabMetaGroupCount = tabMetaGroupCount;
    this.tabMetaGroupName = tabMetaGroupName;
    this.tabMetaGroupRoot = tabMetaGroupRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMetaGroupTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params, so the caller must add it
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMetaGroupTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.component_meta_group_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMetaGroupTabItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id so it can be reported.
    int id;
    missingId: {
      // The order of these assignments decides which id the exception reports when more than one
      // view is missing.
      id = R.id.badgeView;
      TextView badgeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.tabMetaGroupCount;
      TextView tabMetaGroupCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabMetaGroupCount == null) {
        break missingId;
      }

      id = R.id.tabMetaGroupName;
      TextView tabMetaGroupName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabMetaGroupName == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is handed a root that is not a ConstraintLayout, after
      // all three children have been found.
      ConstraintLayout tabMetaGroupRoot = (ConstraintLayout) rootView;

      return new ComponentMetaGroupTabItemBinding((ConstraintLayout) rootView, badgeView,
          tabMetaGroupCount, tabMetaGroupName, tabMetaGroupRoot);
    }
    // Builds the message from the resource name of the id that failed, so it reads as an id name
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
