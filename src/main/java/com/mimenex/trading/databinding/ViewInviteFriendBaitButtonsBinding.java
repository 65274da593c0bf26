/*
 * Binds the invite-friend buttons layout, a LinearLayout root holding two required ScalableButton
 * children. The inflate overloads pass the new view to bind. Bind casts the root, finds both
 * buttons by ID and builds the binding, or throws naming the first missing button.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ScalableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Buttons view.
 */
public final class ViewInviteFriendBaitButtonsBinding implements ViewBinding {
  /**
   * Same object as inviteFriendBaitButtonsRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout inviteFriendBaitButtonsRoot;

  @NonNull
  public final ScalableButton primaryButton;

  @NonNull
  public final ScalableButton viewDetailsButton;

  @NonNull
  public static ViewInviteFriendBaitButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static ViewInviteFriendBaitButtonsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent supplies layout params only and the flag below decides
    // attaching; a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.view_invite_friend_bait_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  private ViewInviteFriendBaitButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout inviteFriendBaitButtonsRoot, @NonNull ScalableButton primaryButton,
      @NonNull ScalableButton viewDetailsButton) {
    this.rootView = rootView;
    this.inviteFriendBaitButtonsRoot = inviteFriendBaitButtonsRoot;
    this.primaryButton = primaryButton;
    this.viewDetailsButton = viewDetailsButton;
  }

  @NonNull
  public static ViewInviteFriendBaitButtonsBinding bind(@NonNull View rootView) {
    int id;
    // A missing button breaks to the throw after this block with id set to its ID; if both are
    // absent, primaryButton is named since it is checked first.
    missingId: {
      // Here the cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before missing buttons are checked.
      LinearLayout inviteFriendBaitButtonsRoot = (LinearLayout) rootView;

      id = R.id.primaryButton;
      ScalableButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.viewDetailsButton;
      ScalableButton viewDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailsButton == null) {
        break missingId;
      }

      return new ViewInviteFriendBaitButtonsBinding((LinearLayout) rootView,
          inviteFriendBaitButtonsRoot, primaryButton, viewDetailsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
