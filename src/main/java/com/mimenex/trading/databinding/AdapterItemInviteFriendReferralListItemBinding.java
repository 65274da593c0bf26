/*
 * Binds the invite-friend referral row. inflate builds the views from the layout resource and
 * passes the root to bind. bind finds the end icon, label and start icon by id and stores them
 * with the root in one holder whose fields never change. Callers fill the row through the public
 * fields and add getRoot to a list or container. If any of the three children is absent, bind
 * throws a NullPointerException naming its id instead of returning a partial holder.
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

public final class AdapterItemInviteFriendReferralListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final ConstraintLayout inviteFriendReferralListItemRoot;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public static AdapterItemInviteFriendReferralListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemInviteFriendReferralListItemBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // left to the check below, so the view is added at most once.
    View root = inflater.inflate(R.layout.adapter_item_invite_friend_referral_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private AdapterItemInviteFriendReferralListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView endIcon, @NonNull ConstraintLayout inviteFriendReferralListItemRoot,
      @NonNull TextView label, @NonNull ImageView startIcon) {
    this.rootView = rootView;
    this.endIcon = endIcon;
    this.inviteFriendReferralListItemRoot = inviteFriendReferralListItemRoot;
    this.label = label;
    this.startIcon = startIcon;
  }

  @NonNull
  public static AdapterItemInviteFriendReferralListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks to the error path with id still set to the id that failed. Lookups
    // run endIcon, label, startIcon, so if both label and startIcon are missing, only label is
    // named.
    missingId: {
      id = R.id.endIcon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      // The root itself fills this field, so the cast throws ClassCastException when the top view
      // of the layout is not a ConstraintLayout.
      ConstraintLayout inviteFriendReferralListItemRoot = (ConstraintLayout) rootView;

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.startIcon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      return new AdapterItemInviteFriendReferralListItemBinding((ConstraintLayout) rootView,
          endIcon, inviteFriendReferralListItemRoot, label, startIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
