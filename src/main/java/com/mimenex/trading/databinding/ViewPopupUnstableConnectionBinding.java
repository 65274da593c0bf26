/*
 * Holds typed references to the views of the unstable-connection popup. The inflate overloads
 * build R.layout.view_popup_unstable_connection and call bind. bind looks up iconContainer, image
 * and text by id, in that order, and throws a NullPointerException naming the first one that is
 * missing. The root ConstraintLayout doubles as unstableConnectionPopupRoot, so getRoot and that
 * field return the same view.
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

public final class ViewPopupUnstableConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final ConstraintLayout unstableConnectionPopupRoot;

  private ViewPopupUnstableConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconContainer, @NonNull ImageView image, @NonNull TextView text,
      @NonNull ConstraintLayout unstableConnectionPopupRoot) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.image = image;
    this.text = text;
    this.unstableConnectionPopupRoot = unstableConnectionPopupRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupUnstableConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupUnstableConnectionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; attachment happens below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_popup_unstable_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupUnstableConnectionBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup so that, after a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.iconContainer;
      ImageView iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast comes only after all three children are found, so a root of the wrong type
      // surfaces as ClassCastException only when no child is missing.
      ConstraintLayout unstableConnectionPopupRoot = (ConstraintLayout) rootView;

      return new ViewPopupUnstableConnectionBinding((ConstraintLayout) rootView, iconContainer,
          image, text, unstableConnectionPopupRoot);
    }
    // This line is reached only via break. If id is not a known resource, getResourceName throws
    // Resources.NotFoundException before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
