/*
 * Wraps the upgrade-status card layout: inflate builds the view tree from the layout resource and
 * hands it to bind, which looks up each required child by id, casts the root to a card and returns
 * an object holding direct references to them. bind can also be called on a tree inflated
 * elsewhere. Views are looked up once, so callers reach the children through the public fields
 * instead of searching again.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentUpgradeStatusBinding implements ViewBinding {
  /**
   * Same object as upgradeStatusRoot; both come from the single root view passed to bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final FrameLayout upgradeButton;

  @NonNull
  public final TextView upgradeStatusMessage;

  @NonNull
  public final MaterialCardView upgradeStatusRoot;

  private FragmentUpgradeStatusBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView statusIcon, @NonNull FrameLayout upgradeButton,
      @NonNull TextView upgradeStatusMessage, @NonNull MaterialCardView upgradeStatusRoot) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.upgradeButton = upgradeButton;
    this.upgradeStatusMessage = upgradeStatusMessage;
    this.upgradeStatusRoot = upgradeStatusRoot;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpgradeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpgradeStatusBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies its layout params, while false keeps the inflater from attaching, so
    // inflate returns the new root itself, which bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_upgrade_status, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpgradeStatusBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.upgradeButton;
      FrameLayout upgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeButton == null) {
        break missingId;
      }

      id = R.id.upgradeStatusMessage;
      TextView upgradeStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (upgradeStatusMessage == null) {
        break missingId;
      }

      MaterialCardView upgradeStatusRoot = (MaterialCardView) rootView;

      return new FragmentUpgradeStatusBinding((MaterialCardView) rootView, statusIcon,
          upgradeButton, upgradeStatusMessage, upgradeStatusRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
