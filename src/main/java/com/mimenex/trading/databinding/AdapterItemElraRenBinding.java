/*
 * Holds typed references to one row inflated from R.layout.adapter_item_top_trader, a LinearLayout
 * with a position label, two images and two text labels. Either inflate overload creates the tree
 * and passes it to bind. bind looks up each required child by ID in a fixed order and stops at the
 * first one not found; otherwise it builds an immutable holder. The root is exposed twice, through
 * getRoot and elraRenItemRoot, and both return the same object.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemElraRenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView positionLabel;

  @NonNull
  public final LinearLayout elraRenItemRoot;

  @NonNull
  public final ImageView userFlagIcon;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userNicknameLabel;

  @NonNull
  public final TextView userProfitLabel;

  private AdapterItemElraRenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView positionLabel, @NonNull LinearLayout elraRenItemRoot,
      @NonNull ImageView userFlagIcon, @NonNull ImageView userIcon,
      @NonNull TextView userNicknameLabel, @NonNull TextView userProfitLabel) {
    this.rootView = rootView;
    this.positionLabel = positionLabel;
    this.elraRenItemRoot = elraRenItemRoot;
    this.userFlagIcon = userFlagIcon;
    this.userIcon = userIcon;
    this.userNicknameLabel = userNicknameLabel;
    this.userProfitLabel = userProfitLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemElraRenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemElraRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build fitting layout params; attachToRoot stays
    // false and attaching is done below, which throws NullPointerException if attachToParent is
    // true while parent is null.
    View root = inflater.inflate(R.layout.adapter_item_top_trader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemElraRenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its resource ID in id and breaks out of this labelled block on
    // null, so after the block id names the child that was missing.
    missingId: {
      id = R.id.positionLabel;
      TextView positionLabel = ViewBindings.findChildViewById(rootView, id);
      if (positionLabel == null) {
        break missingId;
      }

      // The root doubles as elraRenItemRoot. The cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      LinearLayout elraRenItemRoot = (LinearLayout) rootView;

      id = R.id.userFlagIcon;
      ImageView userFlagIcon = ViewBindings.findChildViewById(rootView, id);
      if (userFlagIcon == null) {
        break missingId;
      }

      id = R.id.userIcon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userNicknameLabel;
      TextView userNicknameLabel = ViewBindings.findChildViewById(rootView, id);
      if (userNicknameLabel == null) {
        break missingId;
      }

      id = R.id.userProfitLabel;
      TextView userProfitLabel = ViewBindings.findChildViewById(rootView, id);
      if (userProfitLabel == null) {
        break missingId;
      }

      return new AdapterItemElraRenBinding((LinearLayout) rootView, positionLabel,
          elraRenItemRoot, userFlagIcon, userIcon, userNicknameLabel, userProfitLabel);
    }
    // Reached only through a break; the resource name of that ID, in package:id/entry form such as
    // com.mimenex.trading:id/userIcon for a missing userIcon, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
