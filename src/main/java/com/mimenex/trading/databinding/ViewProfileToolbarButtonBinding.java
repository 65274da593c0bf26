/*
 * Binds the profile toolbar button layout: a FrameLayout root holding one required badge view.
 * inflate builds R.layout.view_profile_toolbar_button and calls bind, which finds badgeView by id.
 * If it is absent, bind throws a NullPointerException naming its id. The root is returned by
 * getRoot and is also exposed as editButtonRoot.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewProfileToolbarButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so callers need a cast to use any subtype-specific method.
   */
  @NonNull
  public final View badgeView;

  @NonNull
  public final FrameLayout editButtonRoot;

  private ViewProfileToolbarButtonBinding(@NonNull FrameLayout rootView, @NonNull View badgeView,
      @NonNull FrameLayout editButtonRoot) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.editButtonRoot = editButtonRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileToolbarButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileToolbarButtonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps parent's layout
    // parameters. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_profile_toolbar_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileToolbarButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.badgeView;
      View badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      // Reached only once badgeView exists. Throws ClassCastException if the root is not a
      // FrameLayout.
      FrameLayout editButtonRoot = (FrameLayout) rootView;

      return new ViewProfileToolbarButtonBinding((FrameLayout) rootView, badgeView, editButtonRoot);
    }
    // The message names badgeView's resource, because that is the only id this block sets.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
