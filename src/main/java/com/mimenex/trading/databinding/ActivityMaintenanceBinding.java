/*
 * Binds the activity_maintenance layout: its root FrameLayout is exposed as maintenanceRoot, and
 * bind requires two children, contentView and versionLabel. The inflate overloads inflate the
 * layout detached, optionally add it to a parent, then call bind. bind either returns the finished
 * binding or throws, naming the first child it could not find.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimenex.trading.R;

public final class ActivityMaintenanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final FrameLayout maintenanceRoot;

  @NonNull
  public final TextView versionLabel;

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityMaintenanceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentView, @NonNull FrameLayout maintenanceRoot,
      @NonNull TextView versionLabel) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.maintenanceRoot = maintenanceRoot;
    this.versionLabel = versionLabel;
  }

  @NonNull
  public static ActivityMaintenanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, contentView before versionLabel, and id is reassigned before
      // each one, so if both are missing the error names contentView.
      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The root cast sits between the two lookups, so a root of the wrong type with contentView
      // present throws ClassCastException before versionLabel is checked.
      FrameLayout maintenanceRoot = (FrameLayout) rootView;

      id = R.id.versionLabel;
      TextView versionLabel = ViewBindings.findChildViewById(rootView, id);
      if (versionLabel == null) {
        break missingId;
      }

      return new ActivityMaintenanceBinding((FrameLayout) rootView, contentView, maintenanceRoot,
          versionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
