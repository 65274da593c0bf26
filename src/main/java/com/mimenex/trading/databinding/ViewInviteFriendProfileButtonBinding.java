/*
 * Binds the small view_invite_friend_profile_button layout, a MaterialCardView root with one badge
 * TextView, to typed fields. inflate creates the tree and bind checks the badge before building
 * the holder.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewInviteFriendProfileButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView badgeView;

  /**
   * References the same card as rootView, stored twice because bind casts the root once for each
   * field.
   */
  @NonNull
  public final MaterialCardView inviteFriendProfileButtonRoot;

  private ViewInviteFriendProfileButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView badgeView, @NonNull MaterialCardView inviteFriendProfileButtonRoot) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.inviteFriendProfileButtonRoot = inviteFriendProfileButtonRoot;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInviteFriendProfileButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInviteFriendProfileButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here, and addView runs separately, so bind receives the
    // inflated card. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_invite_friend_profile_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInviteFriendProfileButtonBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // badgeView is the only lookup, so any missing-view error from this block names badgeView.
    missingId: {
      id = R.id.badgeView;
      TextView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView throws ClassCastException here, after the badge was
      // found.
      MaterialCardView inviteFriendProfileButtonRoot = (MaterialCardView) rootView;

      return new ViewInviteFriendProfileButtonBinding((MaterialCardView) rootView, badgeView,
          inviteFriendProfileButtonRoot);
    }
    // Turns the failed id into its package:type/name resource string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
