/*
 * Binds the tournament finish info layout, a ConstraintLayout with a header, participant and prize
 * label/value text pairs, and a ScalableButton for copying details. A caller gets an instance from
 * either inflate overload, both of which delegate to bind, or by calling bind on an existing view.
 * bind resolves the six children in order and aborts at the first one not found, so a returned
 * binding always has all fields set. The root and tournamentFinishInfoRoot are the same object.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ScalableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTournamentFinishInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScalableButton copyDetailsButton;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView participantsLabel;

  @NonNull
  public final TextView participantsValue;

  @NonNull
  public final TextView prizesLabel;

  @NonNull
  public final TextView prizesValue;

  @NonNull
  public final ConstraintLayout tournamentFinishInfoRoot;

  private ViewTournamentFinishInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScalableButton copyDetailsButton, @NonNull TextView header,
      @NonNull TextView participantsLabel, @NonNull TextView participantsValue,
      @NonNull TextView prizesLabel, @NonNull TextView prizesValue,
      @NonNull ConstraintLayout tournamentFinishInfoRoot) {
    this.rootView = rootView;
    this.copyDetailsButton = copyDetailsButton;
    this.header = header;
    this.participantsLabel = participantsLabel;
    this.participantsValue = participantsValue;
    this.prizesLabel = prizesLabel;
    this.prizesValue = prizesValue;
    this.tournamentFinishInfoRoot = tournamentFinishInfoRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTournamentFinishInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without layout params from a parent, and nothing
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTournamentFinishInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only shapes the layout params here, and
    // attachToParent decides below whether addView runs.
    View root = inflater.inflate(R.layout.view_tournament_finish_info, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTournamentFinishInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // copyDetailsButton is checked first, so it is reported ahead of any other absent child.
      id = R.id.copyDetailsButton;
      // The result is cast to ScalableButton at this assignment, so a different view type under
      // this id throws ClassCastException.
      ScalableButton copyDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (copyDetailsButton == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.participantsLabel;
      TextView participantsLabel = ViewBindings.findChildViewById(rootView, id);
      if (participantsLabel == null) {
        break missingId;
      }

      id = R.id.participantsValue;
      TextView participantsValue = ViewBindings.findChildViewById(rootView, id);
      if (participantsValue == null) {
        break missingId;
      }

      id = R.id.prizesLabel;
      TextView prizesLabel = ViewBindings.findChildViewById(rootView, id);
      if (prizesLabel == null) {
        break missingId;
      }

      id = R.id.prizesValue;
      TextView prizesValue = ViewBindings.findChildViewById(rootView, id);
      if (prizesValue == null) {
        break missingId;
      }

      // Casting the root can throw ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      ConstraintLayout tournamentFinishInfoRoot = (ConstraintLayout) rootView;

      return new ViewTournamentFinishInfoBinding((ConstraintLayout) rootView, copyDetailsButton,
          header, participantsLabel, participantsValue, prizesLabel, prizesValue,
          tournamentFinishInfoRoot);
    }
    // Runs only after a break; id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
