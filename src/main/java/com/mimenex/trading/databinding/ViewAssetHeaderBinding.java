/*
 * Gives typed access to the asset header layout: a LinearLayout root with an icon image and a name
 * text. inflate creates the layout without attaching it, optionally adds it to a parent, and calls
 * bind. bind finds assetIcon and then assetName, and returns an instance or throws a
 * NullPointerException naming the first one missing.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewAssetHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout assetHeaderRoot;

  @NonNull
  public final ImageView assetIcon;

  @NonNull
  public final TextView assetName;

  private ViewAssetHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout assetHeaderRoot, @NonNull ImageView assetIcon,
      @NonNull TextView assetName) {
    this.rootView = rootView;
    this.assetHeaderRoot = assetHeaderRoot;
    this.assetIcon = assetIcon;
    this.assetName = assetName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAssetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no parent-derived layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAssetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is handled separately so that bind sees this layout's root and not the parent.
    View root = inflater.inflate(R.layout.view_asset_header, parent, false);
    if (attachToParent) {
      // A parent must be supplied whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAssetHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Fails with a ClassCastException if the layout root is not a LinearLayout.
      LinearLayout assetHeaderRoot = (LinearLayout) rootView;

      id = R.id.assetIcon;
      ImageView assetIcon = ViewBindings.findChildViewById(rootView, id);
      if (assetIcon == null) {
        break missingId;
      }

      // assetName is checked only after assetIcon. If both are absent, the message reports
      // assetIcon.
      id = R.id.assetName;
      TextView assetName = ViewBindings.findChildViewById(rootView, id);
      if (assetName == null) {
        break missingId;
      }

      // assetHeaderRoot and rootView are the same object, so getRoot and the field return the same
      // view.
      return new ViewAssetHeaderBinding((LinearLayout) rootView, assetHeaderRoot, assetIcon,
          assetName);
    }
    // Uses the resource name of the missing id in the exception message instead of the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
