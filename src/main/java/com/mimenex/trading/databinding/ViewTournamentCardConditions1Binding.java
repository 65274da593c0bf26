/*
 * Binds a tournament card conditions block: a ConstraintLayout root holding an icon and a
 * LabelTextTiles for participants, and another such pair for rebuys. inflate loads the layout and
 * passes the root to bind. bind checks the four children in order and throws naming the first one
 * absent. The root is kept as both rootView and tournamentConditions1Root.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.text.tiles.LabelTextTiles;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTournamentCardConditions1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView participantsIcon;

  @NonNull
  public final LabelTextTiles participantsTextTiles;

  @NonNull
  public final ImageView rebuysIcon;

  @NonNull
  public final LabelTextTiles rebuysTextTiles;

  @NonNull
  public final ConstraintLayout tournamentConditions1Root;

  /**
   * Private, so instances come only from bind, and only after all four lookups succeed.
   */
  private ViewTournamentCardConditions1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView participantsIcon, @NonNull LabelTextTiles participantsTextTiles,
      @NonNull ImageView rebuysIcon, @NonNull LabelTextTiles rebuysTextTiles,
      @NonNull ConstraintLayout tournamentConditions1Root) {
    this.rootView = rootView;
    this.participantsIcon = participantsIcon;
    this.participantsTextTiles = participantsTextTiles;
    this.rebuysIcon = rebuysIcon;
    this.rebuysTextTiles = rebuysTextTiles;
    this.tournamentConditions1Root = tournamentConditions1Root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTournamentCardConditions1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTournamentCardConditions1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only lends layout params here. The view is added below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_tournament_card_conditions_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTournamentCardConditions1Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order is participantsIcon, participantsTextTiles, rebuysIcon, rebuysTextTiles.
      // For example, with both rebuys views absent, id is left at R.id.rebuysIcon and the message
      // names that one.
      id = R.id.participantsIcon;
      ImageView participantsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (participantsIcon == null) {
        break missingId;
      }

      id = R.id.participantsTextTiles;
      // Any view with this ID that is not a LabelTextTiles throws ClassCastException rather than
      // breaking out.
      LabelTextTiles participantsTextTiles =
          (LabelTextTiles) ViewBindings.findChildViewById(rootView, id);
      if (participantsTextTiles == null) {
        break missingId;
      }

      id = R.id.rebuysIcon;
      ImageView rebuysIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rebuysIcon == null) {
        break missingId;
      }

      id = R.id.rebuysTextTiles;
      LabelTextTiles rebuysTextTiles = (LabelTextTiles) ViewBindings.findChildViewById(rootView, id);
      if (rebuysTextTiles == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      ConstraintLayout tournamentConditions1Root = (ConstraintLayout) rootView;

      return new ViewTournamentCardConditions1Binding((ConstraintLayout) rootView, participantsIcon,
          participantsTextTiles, rebuysIcon, rebuysTextTiles, tournamentConditions1Root);
    }
    // id holds the constant of the view found missing; getResourceName turns it into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
