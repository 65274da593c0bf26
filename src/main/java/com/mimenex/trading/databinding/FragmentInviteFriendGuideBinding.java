/*
 * Gives typed access to the invite-friend guide layout, whose root is a scrolling container
 * holding a deposit section and a share button. inflate only builds the tree and delegates to
 * bind. bind checks both children by id, wraps the deposit section in its own binding, and uses
 * the root itself as the guide root. A missing child ends in an exception naming its id.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ScalableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInviteFriendGuideBinding implements ViewBinding {
  /**
   * The same NestedScrollView as inviteFriendGuideRoot; getRoot returns it typed as that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ViewInviteFriendDepositBinding depositLayout;

  @NonNull
  public final NestedScrollView inviteFriendGuideRoot;

  @NonNull
  public final ScalableButton shareLinkButton;

  private FragmentInviteFriendGuideBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewInviteFriendDepositBinding depositLayout,
      @NonNull NestedScrollView inviteFriendGuideRoot, @NonNull ScalableButton shareLinkButton) {
    this.rootView = rootView;
    this.depositLayout = depositLayout;
    this.inviteFriendGuideRoot = inviteFriendGuideRoot;
    this.shareLinkButton = shareLinkButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteFriendGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteFriendGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params for the root, while attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.fragment_invite_friend_guide, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteFriendGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.depositLayout;
      View depositLayout = ViewBindings.findChildViewById(rootView, id);
      if (depositLayout == null) {
        break missingId;
      }
      ViewInviteFriendDepositBinding depositLayoutBinding = ViewInviteFriendDepositBinding.bind(depositLayout);

      // Cast without a lookup, so a root of another type throws ClassCastException before the
      // share button is searched.
      NestedScrollView inviteFriendGuideRoot = (NestedScrollView) rootView;

      id = R.id.shareLinkButton;
      ScalableButton shareLinkButton = (ScalableButton) ViewBindings.findChildViewById(rootView, id);
      if (shareLinkButton == null) {
        break missingId;
      }

      return new FragmentInviteFriendGuideBinding((NestedScrollView) rootView, depositLayoutBinding,
          inviteFriendGuideRoot, shareLinkButton);
    }
    // Example: with shareLinkButton absent, depositLayout has already been found and wrapped, and
    // id holds R.id.shareLinkButton for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
