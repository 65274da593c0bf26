/*
 * Gives typed access to the views of the fragment_tournament_registration layout, whose root is a
 * ClosableLayout. inflate builds the tree and hands its root to bind, which requires four children
 * and fails on the first one it cannot find.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.ClosableLayout;
import com.mimenex.trading.views.components.buttons.ProgressButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTournamentRegistrationBinding implements ViewBinding {
  @NonNull
  private final ClosableLayout rootView;

  @NonNull
  public final ProgressButton actionButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ClosableLayout tournamentRegistrationRoot;

  /**
   * Only bind calls this private constructor, and only after every child argument has passed its
   * null check.
   */
  private FragmentTournamentRegistrationBinding(@NonNull ClosableLayout rootView,
      @NonNull ProgressButton actionButton, @NonNull TextView description,
      @NonNull TextView header, @NonNull ImageView icon,
      @NonNull ClosableLayout tournamentRegistrationRoot) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.description = description;
    this.header = header;
    this.icon = icon;
    this.tournamentRegistrationRoot = tournamentRegistrationRoot;
  }

  @Override
  @NonNull
  public ClosableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed here only for layout params. The attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tournament_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentRegistrationBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // The lookups run in the order actionButton, description, header, icon; if several are
    // missing, only the first is reported.
    missingId: {
      id = R.id.actionButton;
      ProgressButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root cast comes after every child lookup, so a missing child is reported before a root
      // of the wrong type can cause ClassCastException. tournamentRegistrationRoot and getRoot
      // return the same object.
      ClosableLayout tournamentRegistrationRoot = (ClosableLayout) rootView;

      return new FragmentTournamentRegistrationBinding((ClosableLayout) rootView, actionButton,
          description, header, icon, tournamentRegistrationRoot);
    }
    // Example: if only header is missing, id equals R.id.header at the break and the message names
    // that id, while icon is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
