/*
 * Binds the tournament timer layout, a FrameLayout root whose one required child is wrapped in a
 * nested ViewValueRowSmallBinding. Both inflate overloads end in bind. bind casts the root first,
 * then finds the row by id and passes the row to ViewValueRowSmallBinding.bind, so the field holds
 * that binding rather than the raw view. If the row is absent, bind throws with the row id's
 * resource name.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTournamentTimerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout tournamentTimerRoot;

  /**
   * Nested binding for the row; its own views are reached through it.
   */
  @NonNull
  public final ViewValueRowSmallBinding tournamentTimerRow;

  private ViewTournamentTimerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout tournamentTimerRoot,
      @NonNull ViewValueRowSmallBinding tournamentTimerRow) {
    this.rootView = rootView;
    this.tournamentTimerRoot = tournamentTimerRoot;
    this.tournamentTimerRow = tournamentTimerRow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTournamentTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTournamentTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_tournament_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTournamentTimerBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException before the row is checked.
    FrameLayout tournamentTimerRoot = (FrameLayout) rootView;

    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.tournamentTimerRow;
      // Typed as View because the row is handed to ViewValueRowSmallBinding.bind instead of being
      // stored directly.
      View tournamentTimerRow = ViewBindings.findChildViewById(rootView, id);
      if (tournamentTimerRow == null) {
        break missingId;
      }
      // Any requirement that ViewValueRowSmallBinding.bind places on the row's children applies at
      // this point.
      ViewValueRowSmallBinding binding_tournamentTimerRow = ViewValueRowSmallBinding.bind(tournamentTimerRow);

      return new ViewTournamentTimerBinding((FrameLayout) rootView, tournamentTimerRoot,
          binding_tournamentTimerRow);
    }
    // The only id that can reach this point is tournamentTimerRow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
