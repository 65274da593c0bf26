/*
 * Holds typed references for the invite-friend reward layout: a LinearLayout root with an accept
 * button and a description text. inflate creates the tree and passes it to bind. bind looks up the
 * two children by id, reuses the root as inviteFriendRewardRoot and returns the instance. If
 * either child is absent, bind throws NullPointerException naming the missing id, so a returned
 * holder always has every field filled.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ScalableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInviteFriendRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its type comes from the cast in bind; a view of another class at this id throws
   * ClassCastException there.
   */
  @NonNull
  public final ScalableButton acceptButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout inviteFriendRewardRoot;

  private FragmentInviteFriendRewardBinding(@NonNull LinearLayout rootView,
      @NonNull ScalableButton acceptButton, @NonNull TextView description,
      @NonNull LinearLayout inviteFriendRewardRoot) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.description = description;
    this.inviteFriendRewardRoot = inviteFriendRewardRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteFriendRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteFriendRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it build the root's layout params without attaching; attaching is done
    // below only on request.
    View root = inflater.inflate(R.layout.fragment_invite_friend_reward, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteFriendRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // acceptButton is checked before description, so if both are missing the message names
    // acceptButton.
    missingId: {
      id = R.id.acceptButton;
      ScalableButton acceptButton = (ScalableButton) ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it needs no id; a root that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout inviteFriendRewardRoot = (LinearLayout) rootView;

      return new FragmentInviteFriendRewardBinding((LinearLayout) rootView, acceptButton,
          description, inviteFriendRewardRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
