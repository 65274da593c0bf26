/*
 * Holds the header of the invite-friend screen: a LinearLayout root with a nested buttons row and
 * three ScalableButtons, exposed as typed final fields. inflate creates the tree from
 * view_invite_friend_header and delegates to bind. bind looks up each child in field order and
 * either returns the finished holder or throws naming the first id it could not find.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ScalableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewInviteFriendHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ScalableButton howItWorksButton;

  /**
   * References the same LinearLayout as rootView, so changing one changes what the other shows.
   */
  @NonNull
  public final LinearLayout inviteFriendHeaderRoot;

  @NonNull
  public final ScalableButton rulesButton;

  @NonNull
  public final ScalableButton shareLinkButton;

  /**
   * Private, so every instance comes through bind and has passed its null checks.
   */
  private ViewInviteFriendHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonsLayout, @NonNull ScalableButton howItWorksButton,
      @NonNull LinearLayout inviteFriendHeaderRoot, @NonNull ScalableButton rulesButton,
      @NonNull ScalableButton shareLinkButton) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.howItWorksButton = howItWorksButton;
    this.inviteFriendHeaderRoot = inviteFriendHeaderRoot;
    this.rulesButton = rulesButton;
    this.shareLinkButton = shareLinkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInviteFriendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInviteFriendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching happens separately, so bind always
    // receives the inflated root and never the parent. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.view_invite_friend_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInviteFriendHeaderBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Checks follow field order: buttonsLayout, howItWorksButton, rulesButton, then
    // shareLinkButton. If rulesButton and shareLinkButton are both absent, the message names
    // rulesButton.
    missingId: {
      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.howItWorksButton;
      ScalableButton howItWorksButton = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksButton == null) {
        break missingId;
      }

      // Sits between lookups and assigns no id, so a root of the wrong type throws
      // ClassCastException only after the first two buttons were found.
      LinearLayout inviteFriendHeaderRoot = (LinearLayout) rootView;

      id = R.id.rulesButton;
      ScalableButton rulesButton = ViewBindings.findChildViewById(rootView, id);
      if (rulesButton == null) {
        break missingId;
      }

      id = R.id.shareLinkButton;
      ScalableButton shareLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (shareLinkButton == null) {
        break missingId;
      }

      return new ViewInviteFriendHeaderBinding((LinearLayout) rootView, buttonsLayout,
          howItWorksButton, inviteFriendHeaderRoot, rulesButton, shareLinkButton);
    }
    // Reached only through a break, so id is the id of the lookup that just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
