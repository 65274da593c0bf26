/*
 * Gives typed access to the stat help layout: a NestedScrollView root holding a rules label and a
 * steps label. inflate creates the tree and delegates to bind. bind reuses the root as
 * inviteFriendStatHelpRoot and looks up both labels by id. The first missing label ends the
 * lookups in an exception that names it, so a returned holder always has both labels set.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInviteFriendStatHelpBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The same object as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final NestedScrollView inviteFriendStatHelpRoot;

  @NonNull
  public final TextView rulesLabel;

  @NonNull
  public final TextView stepsLabel;

  private FragmentInviteFriendStatHelpBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView inviteFriendStatHelpRoot, @NonNull TextView rulesLabel,
      @NonNull TextView stepsLabel) {
    this.rootView = rootView;
    this.inviteFriendStatHelpRoot = inviteFriendStatHelpRoot;
    this.rulesLabel = rulesLabel;
    this.stepsLabel = stepsLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteFriendStatHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteFriendStatHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply the root's layout params, while attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.fragment_invite_friend_stat_help, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteFriendStatHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      NestedScrollView inviteFriendStatHelpRoot = (NestedScrollView) rootView;

      // rulesLabel is checked before stepsLabel, so if both are missing the message names
      // rulesLabel.
      id = R.id.rulesLabel;
      TextView rulesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rulesLabel == null) {
        break missingId;
      }

      id = R.id.stepsLabel;
      TextView stepsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepsLabel == null) {
        break missingId;
      }

      return new FragmentInviteFriendStatHelpBinding((NestedScrollView) rootView,
          inviteFriendStatHelpRoot, rulesLabel, stepsLabel);
    }
    // Example: with rulesLabel present and stepsLabel absent, id holds R.id.stepsLabel when the
    // block is left, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
