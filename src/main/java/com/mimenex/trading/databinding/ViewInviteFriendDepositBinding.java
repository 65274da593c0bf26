/*
 * Wraps the inflated view_invite_friend_deposit layout so callers reach its button and label
 * through typed final fields instead of repeated lookups. Both inflate overloads build the view
 * tree and pass it to bind. bind resolves each child once, checks that none is missing and returns
 * an immutable holder.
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

public final class ViewInviteFriendDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScalableButton depositButton;

  @NonNull
  public final TextView depositLabel;

  /**
   * Holds the same object as rootView under the root's own id name, because bind casts the root
   * once for each field.
   */
  @NonNull
  public final LinearLayout inviteFriendDepositRoot;

  private ViewInviteFriendDepositBinding(@NonNull LinearLayout rootView,
      @NonNull ScalableButton depositButton, @NonNull TextView depositLabel,
      @NonNull LinearLayout inviteFriendDepositRoot) {
    this.rootView = rootView;
    this.depositButton = depositButton;
    this.depositLabel = depositLabel;
    this.inviteFriendDepositRoot = inviteFriendDepositRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInviteFriendDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInviteFriendDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params, and inflate
    // still returns the new root rather than the parent. Attaching it afterwards keeps bind
    // pointed at the inflated tree. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_invite_friend_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInviteFriendDepositBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, so the first absent view decides the message: with both
    // depositButton and depositLabel gone, it names depositButton.
    missingId: {
      id = R.id.depositButton;
      ScalableButton depositButton = ViewBindings.findChildViewById(rootView, id);
      if (depositButton == null) {
        break missingId;
      }

      id = R.id.depositLabel;
      TextView depositLabel = ViewBindings.findChildViewById(rootView, id);
      if (depositLabel == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view error.
      LinearLayout inviteFriendDepositRoot = (LinearLayout) rootView;

      return new ViewInviteFriendDepositBinding((LinearLayout) rootView, depositButton, depositLabel,
          inviteFriendDepositRoot);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
