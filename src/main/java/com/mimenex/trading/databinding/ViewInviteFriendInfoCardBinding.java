/*
 * Gives typed access to a card layout, view_invite_friend_info_card, whose root is a
 * MaterialCardView holding a button, a header, a description, an end icon and a constraint
 * Barrier. inflate builds the tree and hands it to bind. bind fetches the five children in field
 * order and fails fast on the first one missing. Callers then read and update the card through the
 * public fields; the holder itself keeps no other state.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;

import com.google.android.material.card.MaterialCardView;
import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ScalableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewInviteFriendInfoCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ScalableButton button;

  /**
   * A Barrier is a constraint helper rather than a drawn widget, but it has its own id and is
   * required like any other child, so a layout without it cannot be bound.
   */
  @NonNull
  public final Barrier centerBarrier;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final TextView header;

  /**
   * Same instance as rootView, typed as MaterialCardView for callers that use the root's id name.
   */
  @NonNull
  public final MaterialCardView inviteFriendInfoCardRoot;

  private ViewInviteFriendInfoCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ScalableButton button, @NonNull Barrier centerBarrier,
      @NonNull TextView description, @NonNull ImageView endIcon, @NonNull TextView header,
      @NonNull MaterialCardView inviteFriendInfoCardRoot) {
    this.rootView = rootView;
    this.button = button;
    this.centerBarrier = centerBarrier;
    this.description = description;
    this.endIcon = endIcon;
    this.header = header;
    this.inviteFriendInfoCardRoot = inviteFriendInfoCardRoot;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInviteFriendInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInviteFriendInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root correct layout params while
    // returning the card itself, and bind needs that card, not the parent.
    View root = inflater.inflate(R.layout.view_invite_friend_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInviteFriendInfoCardBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Five lookups in order (button, centerBarrier, description, endIcon, header), so the first
    // absent one decides the message. With only endIcon and header missing, it names endIcon.
    missingId: {
      id = R.id.button;
      ScalableButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.centerBarrier;
      Barrier centerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (centerBarrier == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.endIcon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Throws ClassCastException rather than the missing-view error if the layout root is not a
      // MaterialCardView.
      MaterialCardView inviteFriendInfoCardRoot = (MaterialCardView) rootView;

      return new ViewInviteFriendInfoCardBinding((MaterialCardView) rootView, button, centerBarrier,
          description, endIcon, header, inviteFriendInfoCardRoot);
    }
    // id holds the value set just before the failed lookup, and getResourceName turns it into a
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
