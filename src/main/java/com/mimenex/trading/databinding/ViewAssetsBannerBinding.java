/*
 * Wraps the assets banner layout, whose root is a ConstraintLayout holding a close button, a
 * label, two icons and an upgrade button, and gives typed access to each of those children.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated view to bind. Both inflate paths end in bind, which resolves every child by id and only
 * then builds the binding. After construction the fields never change, so if a layout edit drops
 * or renames one of these ids, bind throws instead of leaving a null field.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ScalableButton;

public final class ViewAssetsBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout assetsBannerRoot;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ScalableButton upgradeButton;

  private ViewAssetsBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout assetsBannerRoot, @NonNull FrameLayout closeButton,
      @NonNull TextView label, @NonNull ImageView lockIcon, @NonNull ImageView statusIcon,
      @NonNull ScalableButton upgradeButton) {
    this.rootView = rootView;
    this.assetsBannerRoot = assetsBannerRoot;
    this.closeButton = closeButton;
    this.label = label;
    this.lockIcon = lockIcon;
    this.statusIcon = statusIcon;
    this.upgradeButton = upgradeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAssetsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAssetsBannerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The call always passes false for attach. With true, LayoutInflater would return the parent
    // instead of the new root, and bind would then search the wrong view. The parent is still
    // passed so that the root's layout params are generated for it.
    View root = inflater.inflate(R.layout.view_assets_banner, parent, false);
    if (attachToParent) {
      // Passing true for attachToParent requires a non-null parent, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAssetsBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    ConstraintLayout assetsBannerRoot = (ConstraintLayout) rootView;

    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that was not
    // found, so the code after the block can name it.
    missingId: {
      id = R.id.closeButton;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.lockIcon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.upgradeButton;
      ScalableButton upgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeButton == null) {
        break missingId;
      }

      return new ViewAssetsBannerBinding((ConstraintLayout) rootView, assetsBannerRoot, closeButton,
          label, lockIcon, statusIcon, upgradeButton);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
