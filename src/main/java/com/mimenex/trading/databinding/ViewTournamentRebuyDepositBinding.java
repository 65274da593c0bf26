/*
 * Binds the tournament rebuy deposit layout, a LinearLayout holding a ProgressButton and a
 * description TextView. Both inflate overloads create the layout and finish in bind, which also
 * serves views already inflated elsewhere. bind finds the button, then the description, and throws
 * with the resource name of the first one missing. The returned binding exposes the root twice, as
 * getRoot and as tournamentRebuyDepositRoot.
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
import com.mimenex.trading.views.components.buttons.ProgressButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTournamentRebuyDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressButton depositButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout tournamentRebuyDepositRoot;

  private ViewTournamentRebuyDepositBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressButton depositButton, @NonNull TextView description,
      @NonNull LinearLayout tournamentRebuyDepositRoot) {
    this.rootView = rootView;
    this.depositButton = depositButton;
    this.description = description;
    this.tournamentRebuyDepositRoot = tournamentRebuyDepositRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTournamentRebuyDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTournamentRebuyDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout params, and
    // attachToParent needs that non-null parent for addView.
    View root = inflater.inflate(R.layout.view_tournament_rebuy_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTournamentRebuyDepositBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.depositButton;
      // depositButton is looked up first, so if both children are absent the error names it.
      ProgressButton depositButton = ViewBindings.findChildViewById(rootView, id);
      if (depositButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException here instead of the
      // missing-view error.
      LinearLayout tournamentRebuyDepositRoot = (LinearLayout) rootView;

      return new ViewTournamentRebuyDepositBinding((LinearLayout) rootView, depositButton,
          description, tournamentRebuyDepositRoot);
    }
    // Only reached through a break, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
