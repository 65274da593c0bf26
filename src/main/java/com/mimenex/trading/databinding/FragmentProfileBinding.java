/*
 * Wraps the inflated fragment_profile layout: a NestedScrollView root holding views typed
 * DeleteProfileButtonView, InAppUpdateCardView, InviteFriendProfileButton, ComposeView and
 * RecyclerView. The inflate overloads build the view tree and pass it to bind. bind finds each
 * child by id in a fixed order and stops at the first one missing, throwing with that view's
 * resource name. On success the root is reachable both through getRoot and through profileRoot.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.mimenex.trading.R;
import com.mimenex.trading.modules.invitefriend.button.InviteFriendProfileButton;
import com.mimenex.trading.modules.profile.deletion.button.DeleteProfileButtonView;
import com.mimenex.trading.modules.profile.inapp.update.InAppUpdateCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final DeleteProfileButtonView deleteProfileButton;

  @NonNull
  public final InAppUpdateCardView inAppUpdateCardView;

  @NonNull
  public final InviteFriendProfileButton inviteFriendProfileButton;

  @NonNull
  public final ComposeView profileInfoView;

  @NonNull
  public final NestedScrollView profileRoot;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull DeleteProfileButtonView deleteProfileButton,
      @NonNull InAppUpdateCardView inAppUpdateCardView,
      @NonNull InviteFriendProfileButton inviteFriendProfileButton,
      @NonNull ComposeView profileInfoView, @NonNull NestedScrollView profileRoot,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.deleteProfileButton = deleteProfileButton;
    this.inAppUpdateCardView = inAppUpdateCardView;
    this.inviteFriendProfileButton = inviteFriendProfileButton;
    this.profileInfoView = profileInfoView;
    this.profileRoot = profileRoot;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the inflated NestedScrollView rather than parent, so
    // bind receives the layout root it casts below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Requires a non-null parent, since the view is attached here by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups stop at the first null. If inAppUpdateCardView and recyclerView are both absent,
    // only inAppUpdateCardView is reported, and recyclerView is never searched.
    missingId: {
      id = R.id.deleteProfileButton;
      DeleteProfileButtonView deleteProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteProfileButton == null) {
        break missingId;
      }

      id = R.id.inAppUpdateCardView;
      InAppUpdateCardView inAppUpdateCardView = ViewBindings.findChildViewById(rootView, id);
      if (inAppUpdateCardView == null) {
        break missingId;
      }

      id = R.id.inviteFriendProfileButton;
      InviteFriendProfileButton inviteFriendProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendProfileButton == null) {
        break missingId;
      }

      id = R.id.profileInfoView;
      // bind only locates the ComposeView; nothing in this class sets its content.
      ComposeView profileInfoView = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoView == null) {
        break missingId;
      }

      // The cast comes before the recyclerView lookup, so a root of the wrong type fails with
      // ClassCastException before recyclerView is checked.
      NestedScrollView profileRoot = (NestedScrollView) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentProfileBinding((NestedScrollView) rootView, deleteProfileButton,
          inAppUpdateCardView, inviteFriendProfileButton, profileInfoView, profileRoot,
          recyclerView);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // shows a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
