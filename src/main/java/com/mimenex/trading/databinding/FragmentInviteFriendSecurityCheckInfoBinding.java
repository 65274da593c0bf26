/*
 * Gives typed access to the security-check info layout: a FrameLayout root holding a single label.
 * inflate builds the tree and calls bind. bind casts the root, finds the label by id, and returns
 * a holder whose root appears both as rootView and as inviteFriendSecurityCheckInfoRoot. A missing
 * label ends in an exception naming its id.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInviteFriendSecurityCheckInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout inviteFriendSecurityCheckInfoRoot;

  @NonNull
  public final TextView label;

  private FragmentInviteFriendSecurityCheckInfoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout inviteFriendSecurityCheckInfoRoot, @NonNull TextView label) {
    this.rootView = rootView;
    this.inviteFriendSecurityCheckInfoRoot = inviteFriendSecurityCheckInfoRoot;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteFriendSecurityCheckInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteFriendSecurityCheckInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params for the root; whether to attach is decided
    // below.
    View root = inflater.inflate(R.layout.fragment_invite_friend_security_check_info, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteFriendSecurityCheckInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before the label is checked.
      FrameLayout inviteFriendSecurityCheckInfoRoot = (FrameLayout) rootView;

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new FragmentInviteFriendSecurityCheckInfoBinding((FrameLayout) rootView,
          inviteFriendSecurityCheckInfoRoot, label);
    }
    // Only the label lookup can break out of the block, so this message always names the label's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
