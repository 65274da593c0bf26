/*
 * Binds view_invite_friend_referrer, the largest of these layouts, to a holder with thirteen typed
 * fields. Six of them are InviteFriendInfoCard views, and the rest are LinearLayout groups, a help
 * ImageView and a Space. inflate creates the tree from the layout and delegates to bind. bind
 * resolves twelve children in field order and either builds the immutable holder or throws on the
 * first id it cannot find. Callers reach every section through these fields, and the only shared
 * state is the view tree itself.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;
import com.mimenex.trading.modules.invitefriend.card.info.InviteFriendInfoCard;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewInviteFriendReferrerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Info cards are custom views. bind assigns each lookup straight to this type, so a view with
   * the right id but another class fails with ClassCastException.
   */
  @NonNull
  public final InviteFriendInfoCard currentStatusReward;

  @NonNull
  public final InviteFriendInfoCard firstDepositCount;

  /**
   * Same instance as rootView; bind casts the root for this field and again for the constructor.
   */
  @NonNull
  public final LinearLayout inviteFriendReferrerRoot;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final InviteFriendInfoCard registrationsCount;

  @NonNull
  public final InviteFriendInfoCard rewardCountProgress;

  @NonNull
  public final InviteFriendInfoCard rewardMoneyProgress;

  @NonNull
  public final ImageView statHelpButton;

  @NonNull
  public final LinearLayout statLayout;

  @NonNull
  public final LinearLayout statusRewardLayout;

  /**
   * A Space draws nothing, yet it is a required child with its own id, so bind fails without it
   * like any other view.
   */
  @NonNull
  public final Space statusRewardSpace;

  @NonNull
  public final InviteFriendInfoCard turnoverCount;

  @NonNull
  public final InviteFriendInfoCard vipStatusReward;

  /**
   * Private, and its argument order matches the field list, so any change to the layout's ids must
   * update bind, this signature and the call in step.
   */
  private ViewInviteFriendReferrerBinding(@NonNull LinearLayout rootView,
      @NonNull InviteFriendInfoCard currentStatusReward,
      @NonNull InviteFriendInfoCard firstDepositCount,
      @NonNull LinearLayout inviteFriendReferrerRoot, @NonNull LinearLayout progressLayout,
      @NonNull InviteFriendInfoCard registrationsCount,
      @NonNull InviteFriendInfoCard rewardCountProgress,
      @NonNull InviteFriendInfoCard rewardMoneyProgress, @NonNull ImageView statHelpButton,
      @NonNull LinearLayout statLayout, @NonNull LinearLayout statusRewardLayout,
      @NonNull Space statusRewardSpace, @NonNull InviteFriendInfoCard turnoverCount,
      @NonNull InviteFriendInfoCard vipStatusReward) {
    this.rootView = rootView;
    this.currentStatusReward = currentStatusReward;
    this.firstDepositCount = firstDepositCount;
    this.inviteFriendReferrerRoot = inviteFriendReferrerRoot;
    this.progressLayout = progressLayout;
    this.registrationsCount = registrationsCount;
    this.rewardCountProgress = rewardCountProgress;
    this.rewardMoneyProgress = rewardMoneyProgress;
    this.statHelpButton = statHelpButton;
    this.statLayout = statLayout;
    this.statusRewardLayout = statusRewardLayout;
    this.statusRewardSpace = statusRewardSpace;
    this.turnoverCount = turnoverCount;
    this.vipStatusReward = vipStatusReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInviteFriendReferrerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInviteFriendReferrerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attaching is a separate step, so bind always works on
    // the new root. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_invite_friend_referrer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInviteFriendReferrerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Lookups follow field order: currentStatusReward, firstDepositCount, progressLayout,
    // registrationsCount, rewardCountProgress, rewardMoneyProgress, statHelpButton, statLayout,
    // statusRewardLayout, statusRewardSpace, turnoverCount, vipStatusReward. With statLayout and
    // vipStatusReward both missing, the message names statLayout.
    missingId: {
      id = R.id.currentStatusReward;
      // findChildViewById is generic, so the target type comes from this variable. The check that
      // the view really is an InviteFriendInfoCard happens on assignment, not inside the lookup.
      InviteFriendInfoCard currentStatusReward = ViewBindings.findChildViewById(rootView, id);
      if (currentStatusReward == null) {
        break missingId;
      }

      id = R.id.firstDepositCount;
      InviteFriendInfoCard firstDepositCount = ViewBindings.findChildViewById(rootView, id);
      if (firstDepositCount == null) {
        break missingId;
      }

      // Assigns no id, so a root that is not a LinearLayout throws ClassCastException here, after
      // the first two cards were found.
      LinearLayout inviteFriendReferrerRoot = (LinearLayout) rootView;

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.registrationsCount;
      InviteFriendInfoCard registrationsCount = ViewBindings.findChildViewById(rootView, id);
      if (registrationsCount == null) {
        break missingId;
      }

      id = R.id.rewardCountProgress;
      InviteFriendInfoCard rewardCountProgress = ViewBindings.findChildViewById(rootView, id);
      if (rewardCountProgress == null) {
        break missingId;
      }

      id = R.id.rewardMoneyProgress;
      InviteFriendInfoCard rewardMoneyProgress = ViewBindings.findChildViewById(rootView, id);
      if (rewardMoneyProgress == null) {
        break missingId;
      }

      id = R.id.statHelpButton;
      ImageView statHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (statHelpButton == null) {
        break missingId;
      }

      id = R.id.statLayout;
      LinearLayout statLayout = ViewBindings.findChildViewById(rootView, id);
      if (statLayout == null) {
        break missingId;
      }

      id = R.id.statusRewardLayout;
      LinearLayout statusRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusRewardLayout == null) {
        break missingId;
      }

      id = R.id.statusRewardSpace;
      // Typed as android.widget.Space, so a layout using another spacer class for this id fails
      // the cast.
      Space statusRewardSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusRewardSpace == null) {
        break missingId;
      }

      id = R.id.turnoverCount;
      InviteFriendInfoCard turnoverCount = ViewBindings.findChildViewById(rootView, id);
      if (turnoverCount == null) {
        break missingId;
      }

      id = R.id.vipStatusReward;
      InviteFriendInfoCard vipStatusReward = ViewBindings.findChildViewById(rootView, id);
      if (vipStatusReward == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so the returned holder holds the same
      // object in two fields.
      return new ViewInviteFriendReferrerBinding((LinearLayout) rootView, currentStatusReward,
          firstDepositCount, inviteFriendReferrerRoot, progressLayout, registrationsCount,
          rewardCountProgress, rewardMoneyProgress, statHelpButton, statLayout, statusRewardLayout,
          statusRewardSpace, turnoverCount, vipStatusReward);
    }
    // Reached only through a break, so id is the value set just before the null lookup.
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
