/*
 * Holds the paywall screen's views: inflate builds the tree from the layout resource and passes it
 * to bind, which fetches the two scalable buttons, the image, the three text views and the root,
 * and returns them as public fields. bind checks the children in a fixed order and stops at the
 * first one that is absent, so at most one missing id is reported per call. The root must be a
 * ConstraintLayout, and the object keeps it both as the result of getRoot and as vipPaywallRoot.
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
import com.mimenex.trading.views.components.buttons.ScalableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentVipPaywallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScalableButton alreadyPaidButton;

  @NonNull
  public final ScalableButton depositButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView openStandardAppButton;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout vipPaywallRoot;

  private FragmentVipPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScalableButton alreadyPaidButton, @NonNull ScalableButton depositButton,
      @NonNull ImageView image, @NonNull TextView openStandardAppButton, @NonNull TextView text,
      @NonNull TextView title, @NonNull ConstraintLayout vipPaywallRoot) {
    this.rootView = rootView;
    this.alreadyPaidButton = alreadyPaidButton;
    this.depositButton = depositButton;
    this.image = image;
    this.openStandardAppButton = openStandardAppButton;
    this.text = text;
    this.title = title;
    this.vipPaywallRoot = vipPaywallRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipPaywallBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout's own root rather than
    // the parent, which bind needs to cast and search.
    View root = inflater.inflate(R.layout.fragment_vip_paywall, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipPaywallBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set for the error message.
    int id;
    // Each lookup sets id first, so when one fails and breaks out, id names that view; for
    // example, a missing depositButton after a found alreadyPaidButton leaves id at
    // R.id.depositButton.
    missingId: {
      id = R.id.alreadyPaidButton;
      ScalableButton alreadyPaidButton = ViewBindings.findChildViewById(rootView, id);
      if (alreadyPaidButton == null) {
        break missingId;
      }

      id = R.id.depositButton;
      ScalableButton depositButton = ViewBindings.findChildViewById(rootView, id);
      if (depositButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.openStandardAppButton;
      TextView openStandardAppButton = ViewBindings.findChildViewById(rootView, id);
      if (openStandardAppButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view error.
      ConstraintLayout vipPaywallRoot = (ConstraintLayout) rootView;

      return new FragmentVipPaywallBinding((ConstraintLayout) rootView, alreadyPaidButton,
          depositButton, image, openStandardAppButton, text, title, vipPaywallRoot);
    }
    // getResourceName turns the int id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
