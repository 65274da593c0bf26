/*
 * Binds view_invite_friend_referral, a LinearLayout with a header TextView and a RecyclerView, to
 * typed fields. inflate builds the tree and bind resolves the two children, throwing with the
 * resource name of the first one missing. The holder keeps references only, so adapters and text
 * are set by callers through the public fields.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewInviteFriendReferralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, exposed under the root's id name.
   */
  @NonNull
  public final LinearLayout inviteFriendReferralRoot;

  @NonNull
  public final TextView referralHeader;

  /**
   * Looked up like any child, so a layout whose list has another id fails in bind rather than when
   * an adapter is set.
   */
  @NonNull
  public final RecyclerView referralRecyclerView;

  private ViewInviteFriendReferralBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout inviteFriendReferralRoot, @NonNull TextView referralHeader,
      @NonNull RecyclerView referralRecyclerView) {
    this.rootView = rootView;
    this.inviteFriendReferralRoot = inviteFriendReferralRoot;
    this.referralHeader = referralHeader;
    this.referralRecyclerView = referralRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInviteFriendReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInviteFriendReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so that its return value is the inflated root and not the
    // parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_invite_friend_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInviteFriendReferralBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root cast comes first, so a root of the wrong type throws ClassCastException before
      // either lookup. id is not yet assigned, which is fine because no break can happen before
      // the first assignment.
      LinearLayout inviteFriendReferralRoot = (LinearLayout) rootView;

      // Header is checked before the list, so if both are absent the message names referralHeader.
      id = R.id.referralHeader;
      TextView referralHeader = ViewBindings.findChildViewById(rootView, id);
      if (referralHeader == null) {
        break missingId;
      }

      id = R.id.referralRecyclerView;
      RecyclerView referralRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (referralRecyclerView == null) {
        break missingId;
      }

      return new ViewInviteFriendReferralBinding((LinearLayout) rootView, inviteFriendReferralRoot,
          referralHeader, referralRecyclerView);
    }
    // getResourceName turns the id of the failed lookup into a package:type/name string for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
