/*
 * Binds the tournament conditions layout, a LinearLayout root that includes two child layouts,
 * each wrapped in its own binding. bind finds the two included roots by id in order and builds a
 * nested binding from each as soon as it is found. Only then does it create this binding, so a
 * returned instance always holds both sub-bindings.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTournamentCardConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTournamentCardConditions1Binding conditions1;

  /**
   * Built by ViewTournamentCardConditions2Binding.bind, which can itself throw for a child missing
   * inside the included layout.
   */
  @NonNull
  public final ViewTournamentCardConditions2Binding conditions2;

  @NonNull
  public final LinearLayout tournamentConditionsRoot;

  private ViewTournamentCardConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTournamentCardConditions1Binding conditions1,
      @NonNull ViewTournamentCardConditions2Binding conditions2,
      @NonNull LinearLayout tournamentConditionsRoot) {
    this.rootView = rootView;
    this.conditions1 = conditions1;
    this.conditions2 = conditions2;
    this.tournamentConditionsRoot = tournamentConditionsRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTournamentCardConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same contract as the other binding classes: the parent supplies layout parameters only and
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static ViewTournamentCardConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tournament_card_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTournamentCardConditionsBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.conditions1;
      View conditions1 = ViewBindings.findChildViewById(rootView, id);
      if (conditions1 == null) {
        break missingId;
      }
      // The nested bind runs before conditions2 is looked up, so a missing view inside the first
      // included layout is reported ahead of a missing conditions2.
      ViewTournamentCardConditions1Binding binding_conditions1 = ViewTournamentCardConditions1Binding.bind(conditions1);

      id = R.id.conditions2;
      View conditions2 = ViewBindings.findChildViewById(rootView, id);
      if (conditions2 == null) {
        break missingId;
      }
      ViewTournamentCardConditions2Binding binding_conditions2 = ViewTournamentCardConditions2Binding.bind(conditions2);

      // This cast comes after both lookups, so a wrong root type shows up as ClassCastException
      // only once both included views were found.
      LinearLayout tournamentConditionsRoot = (LinearLayout) rootView;

      return new ViewTournamentCardConditionsBinding((LinearLayout) rootView, binding_conditions1,
          binding_conditions2, tournamentConditionsRoot);
    }
    // getResourceName turns the failing id into its full resource name, such as one ending in
    // id/conditions2, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
