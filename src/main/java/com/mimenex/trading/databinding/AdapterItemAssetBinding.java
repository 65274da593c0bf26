/*
 * Holds typed references to the views of the adapter_item_asset layout, a LinearLayout row with a
 * favourite checkbox, icons, a name, two rate texts and a status icon and name. Callers either
 * inflate the layout through inflate, which hands the new root to bind, or call bind on a root
 * they already have. bind looks up each child by id and throws, naming the first absent one,
 * before the private constructor stores any reference. After that, getRoot and the public fields
 * are read directly.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemAssetBinding implements ViewBinding {
  /**
   * Same object as assetRoot, since bind passes the root view for both; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox assetFavorite;

  @NonNull
  public final ImageView assetIcon;

  @NonNull
  public final ImageView assetLockIcon;

  @NonNull
  public final TextView assetName;

  @NonNull
  public final TextView assetRate;

  @NonNull
  public final TextView assetRateVip;

  @NonNull
  public final LinearLayout assetRoot;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusName;

  private AdapterItemAssetBinding(@NonNull LinearLayout rootView, @NonNull CheckBox assetFavorite,
      @NonNull ImageView assetIcon, @NonNull ImageView assetLockIcon, @NonNull TextView assetName,
      @NonNull TextView assetRate, @NonNull TextView assetRateVip, @NonNull LinearLayout assetRoot,
      @NonNull ImageView statusIcon, @NonNull TextView statusName) {
    this.rootView = rootView;
    this.assetFavorite = assetFavorite;
    this.assetIcon = assetIcon;
    this.assetLockIcon = assetLockIcon;
    this.assetName = assetName;
    this.assetRate = assetRate;
    this.assetRateVip = assetRateVip;
    this.assetRoot = assetRoot;
    this.statusIcon = statusIcon;
    this.statusName = statusName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemAssetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no layout params for the row, so use the three-argument
    // form when the row goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root, which bind needs, while the
    // parent still lets the inflater build layout params; when attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.adapter_item_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemAssetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.assetFavorite;
      // A view of another class under this id makes the cast throw ClassCastException instead of
      // reaching the missing-view path.
      CheckBox assetFavorite = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (assetFavorite == null) {
        break missingId;
      }

      id = R.id.assetIcon;
      ImageView assetIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (assetIcon == null) {
        break missingId;
      }

      id = R.id.assetLockIcon;
      ImageView assetLockIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (assetLockIcon == null) {
        break missingId;
      }

      id = R.id.assetName;
      TextView assetName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (assetName == null) {
        break missingId;
      }

      id = R.id.assetRate;
      TextView assetRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (assetRate == null) {
        break missingId;
      }

      id = R.id.assetRateVip;
      TextView assetRateVip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (assetRateVip == null) {
        break missingId;
      }

      // findChildViewById searches below the root, not the root itself, so the root-level
      // assetRoot is taken by cast; a root that is not a LinearLayout throws here.
      LinearLayout assetRoot = (LinearLayout) rootView;

      id = R.id.statusIcon;
      ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusName;
      TextView statusName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusName == null) {
        break missingId;
      }

      return new AdapterItemAssetBinding((LinearLayout) rootView, assetFavorite, assetIcon,
          assetLockIcon, assetName, assetRate, assetRateVip, assetRoot, statusIcon, statusName);
    }
    // Example: if assetRateVip is absent, id still holds R.id.assetRateVip when the block is left,
    // and getResourceName turns it into the full package:id/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
