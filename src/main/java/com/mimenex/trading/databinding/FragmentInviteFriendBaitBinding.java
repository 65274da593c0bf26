/*
 * Wraps the invite-friend bait layout so callers reach its views through typed fields instead of
 * id lookups. inflate builds the view tree and hands it to bind. bind finds each required child by
 * id, wraps the buttons child in its own binding and builds the instance through the private
 * constructor. Every field is final and set once. Because a missing child makes bind throw, a
 * returned instance always has all of its fields filled.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.TryAgainView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInviteFriendBaitBinding implements ViewBinding {
  /**
   * The same object as inviteFriendBaitRoot, kept private and handed out through getRoot to meet
   * the ViewBinding contract.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the binding made from the buttons child, not the child view itself.
   */
  @NonNull
  public final ViewInviteFriendBaitButtonsBinding buttons;

  @NonNull
  public final FrameLayout cover;

  @NonNull
  public final TextView description;

  @NonNull
  public final TryAgainView errorView;

  @NonNull
  public final TextView header;

  @NonNull
  public final FrameLayout inviteFriendBaitRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentInviteFriendBaitBinding(@NonNull FrameLayout rootView,
      @NonNull ViewInviteFriendBaitButtonsBinding buttons, @NonNull FrameLayout cover,
      @NonNull TextView description, @NonNull TryAgainView errorView, @NonNull TextView header,
      @NonNull FrameLayout inviteFriendBaitRoot, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.cover = cover;
    this.description = description;
    this.errorView = errorView;
    this.header = header;
    this.inviteFriendBaitRoot = inviteFriendBaitRoot;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteFriendBaitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes that need a container are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteFriendBaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater can use parent only to build the root's layout
    // params. The actual attach happens below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_invite_friend_bait, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteFriendBaitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found,
    // which skips the return.
    missingId: {
      id = R.id.buttons;
      View buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }
      // Only the binding made from the buttons view is kept; the raw view is not passed on.
      ViewInviteFriendBaitButtonsBinding buttonsBinding = ViewInviteFriendBaitButtonsBinding.bind(buttons);

      id = R.id.cover;
      FrameLayout cover = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.errorView;
      TryAgainView errorView = (TryAgainView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root is cast, not searched, so no id check applies to it. A root of any other type
      // throws ClassCastException here.
      FrameLayout inviteFriendBaitRoot = (FrameLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentInviteFriendBaitBinding((FrameLayout) rootView, buttonsBinding, cover,
          description, errorView, header, inviteFriendBaitRoot, progressBar, scrollView);
    }
    // Example: if the tree has no header, id is still R.id.header, and the message ends with that
    // resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
