/*
 * Binds the tournament conditions layout to typed fields: a ConstraintLayout root holding a start
 * icon, start text tiles, an end icon and end text tiles. Both inflate overloads end in bind, and
 * so does a caller passing an existing view. bind finds each required child by id and only then
 * calls the private constructor, so a returned binding has every field set.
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

public final class ViewTournamentCardConditions2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout tournamentConditions2Root;

  @NonNull
  public final ImageView tournamentEndIcon;

  @NonNull
  public final LabelTextTiles tournamentEndTextTiles;

  @NonNull
  public final ImageView tournamentStartIcon;

  @NonNull
  public final LabelTextTiles tournamentStartTextTiles;

  private ViewTournamentCardConditions2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tournamentConditions2Root, @NonNull ImageView tournamentEndIcon,
      @NonNull LabelTextTiles tournamentEndTextTiles, @NonNull ImageView tournamentStartIcon,
      @NonNull LabelTextTiles tournamentStartTextTiles) {
    this.rootView = rootView;
    this.tournamentConditions2Root = tournamentConditions2Root;
    this.tournamentEndIcon = tournamentEndIcon;
    this.tournamentEndTextTiles = tournamentEndTextTiles;
    this.tournamentStartIcon = tournamentStartIcon;
    this.tournamentStartTextTiles = tournamentStartTextTiles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTournamentCardConditions2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent fixed at false, so the parent only supplies layout
   * parameters, and the view is then added by hand. When attachToParent is true the parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static ViewTournamentCardConditions2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tournament_card_conditions_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTournamentCardConditions2Binding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so a missing one can be reported.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the throw
    // below while id still holds the view that was not found. For example, if the start icon is
    // absent, id equals R.id.tournamentStartIcon and the message names that id.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout tournamentConditions2Root = (ConstraintLayout) rootView;

      id = R.id.tournamentEndIcon;
      ImageView tournamentEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (tournamentEndIcon == null) {
        break missingId;
      }

      id = R.id.tournamentEndTextTiles;
      LabelTextTiles tournamentEndTextTiles = ViewBindings.findChildViewById(rootView, id);
      if (tournamentEndTextTiles == null) {
        break missingId;
      }

      id = R.id.tournamentStartIcon;
      ImageView tournamentStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (tournamentStartIcon == null) {
        break missingId;
      }

      id = R.id.tournamentStartTextTiles;
      LabelTextTiles tournamentStartTextTiles = ViewBindings.findChildViewById(rootView, id);
      if (tournamentStartTextTiles == null) {
        break missingId;
      }

      return new ViewTournamentCardConditions2Binding((ConstraintLayout) rootView,
          tournamentConditions2Root, tournamentEndIcon, tournamentEndTextTiles, tournamentStartIcon,
          tournamentStartTextTiles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
