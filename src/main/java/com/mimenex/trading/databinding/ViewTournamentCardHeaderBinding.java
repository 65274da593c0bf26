/*
 * Binds the tournament card header layout: a ConstraintLayout root holding a name text, a status
 * icon and a status label. Whether inflated here or handed in directly, the view goes through
 * bind. bind resolves each child by id and throws a NullPointerException naming the first absent
 * one, so a returned binding has all fields set.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTournamentCardHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusLabel;

  /**
   * Same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout tournamentHeaderRoot;

  private ViewTournamentCardHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView name, @NonNull ImageView statusIcon, @NonNull TextView statusLabel,
      @NonNull ConstraintLayout tournamentHeaderRoot) {
    this.rootView = rootView;
    this.name = name;
    this.statusIcon = statusIcon;
    this.statusLabel = statusLabel;
    this.tournamentHeaderRoot = tournamentHeaderRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTournamentCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the parent only lends layout parameters, and attaching is done
   * afterwards with addView. A null parent with attachToParent set to true fails at that call.
   */
  @NonNull
  public static ViewTournamentCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tournament_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTournamentCardHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so a missing one can be reported.
    int id;
    // The checks run in the order name, statusIcon, statusLabel. If statusIcon is missing, id
    // equals R.id.statusIcon at the break, and the message carries that resource name, ending in
    // id/statusIcon. A missing name stops the checks first and hides any later gaps.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      // The cast runs after the three lookups, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      ConstraintLayout tournamentHeaderRoot = (ConstraintLayout) rootView;

      return new ViewTournamentCardHeaderBinding((ConstraintLayout) rootView, name, statusIcon,
          statusLabel, tournamentHeaderRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
