/*
 * Gives typed access to the fragment_tournament_participation layout: a ClosableLayout root with a
 * header, a description and an action button. inflate inflates the layout and calls bind. bind
 * checks each child in the order actionButton, description, header, and builds the binding only if
 * all three are present. If one is absent, it throws with the resource name of the first one
 * missing.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.ClosableLayout;
import com.mimenex.trading.views.components.buttons.ScalableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTournamentParticipationBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; it is the same object as tournamentParticipationRoot.
   */
  @NonNull
  private final ClosableLayout rootView;

  @NonNull
  public final ScalableButton actionButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  @NonNull
  public final ClosableLayout tournamentParticipationRoot;

  private FragmentTournamentParticipationBinding(@NonNull ClosableLayout rootView,
      @NonNull ScalableButton actionButton, @NonNull TextView description,
      @NonNull TextView header, @NonNull ClosableLayout tournamentParticipationRoot) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.description = description;
    this.header = header;
    this.tournamentParticipationRoot = tournamentParticipationRoot;
  }

  @Override
  @NonNull
  public ClosableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentParticipationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentParticipationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, not parent. The optional attach below
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tournament_participation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentParticipationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // Any null lookup jumps past this block to the throw; the return inside is the only way out on
    // success.
    missingId: {
      id = R.id.actionButton;
      // Typed as ScalableButton, so a view with this id of another type gives ClassCastException
      // rather than a null result.
      ScalableButton actionButton = ViewBindings.findChildViewById(rootView, id);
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

      // This cast throws ClassCastException if the root is not a ClosableLayout.
      ClosableLayout tournamentParticipationRoot = (ClosableLayout) rootView;

      return new FragmentTournamentParticipationBinding((ClosableLayout) rootView, actionButton,
          description, header, tournamentParticipationRoot);
    }
    // For example, if description and header are both missing, id holds description, because the
    // lookup stops at the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
