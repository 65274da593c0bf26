/*
 * Holds typed references to the views of the soft-update popup layout. Either inflate overload
 * builds the tree from R.layout.view_popup_soft_update and hands it to bind. bind finds the icon
 * container, the icon and the text by id. If one is absent, it throws an exception naming the
 * first view it could not find. The root ConstraintLayout is exposed both through getRoot and as
 * softUpdatePopupRoot, which refer to the same object.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPopupSoftUpdateBinding implements ViewBinding {
  /**
   * Same object as softUpdatePopupRoot; it stays private so that the ViewBinding contract reaches
   * it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconContainer;

  @NonNull
  public final ConstraintLayout softUpdatePopupRoot;

  @NonNull
  public final ImageView updatePopupIcon;

  @NonNull
  public final TextView updatePopupText;

  private ViewPopupSoftUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconContainer, @NonNull ConstraintLayout softUpdatePopupRoot,
      @NonNull ImageView updatePopupIcon, @NonNull TextView updatePopupText) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.softUpdatePopupRoot = softUpdatePopupRoot;
    this.updatePopupIcon = updatePopupIcon;
    this.updatePopupText = updatePopupText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupSoftUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupSoftUpdateBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately still lets parent supply layout parameters
    // during inflation, while attachment depends only on attachToParent. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_popup_soft_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupSoftUpdateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // missing. Lookups run in the order iconContainer, updatePopupIcon, updatePopupText, and only
    // the first missing view is reported.
    missingId: {
      id = R.id.iconContainer;
      ImageView iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      // The root itself is the popup container. This cast runs after iconContainer is found and
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout softUpdatePopupRoot = (ConstraintLayout) rootView;

      id = R.id.updatePopupIcon;
      ImageView updatePopupIcon = ViewBindings.findChildViewById(rootView, id);
      if (updatePopupIcon == null) {
        break missingId;
      }

      id = R.id.updatePopupText;
      TextView updatePopupText = ViewBindings.findChildViewById(rootView, id);
      if (updatePopupText == null) {
        break missingId;
      }

      return new ViewPopupSoftUpdateBinding((ConstraintLayout) rootView, iconContainer,
          softUpdatePopupRoot, updatePopupIcon, updatePopupText);
    }
    // This line is reached only through a break. getResourceName turns the int id into its
    // package:type/entry form for the message, so a missing text view gives a message ending in
    // id/updatePopupText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
