/*
 * Holds typed references to the views of the tournament card info layout: a ConstraintLayout root
 * with balance, prize and rebuy label/value text pairs and two RoundedDashView children. Both
 * inflate overloads end in bind, and bind can also be called on a view that is already inflated.
 * bind looks up each child by id in a fixed order and stops at the first one it cannot find. When
 * bind returns, every field is non-null, and getRoot and tournamentInfoRoot give back the same
 * ConstraintLayout.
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
import com.mimenex.trading.modules.tournaments.menu.RoundedDashView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTournamentCardInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balanceLabel;

  @NonNull
  public final TextView balanceValue;

  @NonNull
  public final TextView prizeLabel;

  @NonNull
  public final TextView prizeValue;

  @NonNull
  public final TextView rebuyLabel;

  @NonNull
  public final TextView rebuyValue;

  @NonNull
  public final RoundedDashView roundedDashView1;

  @NonNull
  public final RoundedDashView roundedDashView2;

  @NonNull
  public final ConstraintLayout tournamentInfoRoot;

  private ViewTournamentCardInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balanceLabel, @NonNull TextView balanceValue, @NonNull TextView prizeLabel,
      @NonNull TextView prizeValue, @NonNull TextView rebuyLabel, @NonNull TextView rebuyValue,
      @NonNull RoundedDashView roundedDashView1, @NonNull RoundedDashView roundedDashView2,
      @NonNull ConstraintLayout tournamentInfoRoot) {
    this.rootView = rootView;
    this.balanceLabel = balanceLabel;
    this.balanceValue = balanceValue;
    this.prizeLabel = prizeLabel;
    this.prizeValue = prizeValue;
    this.rebuyLabel = rebuyLabel;
    this.rebuyValue = rebuyValue;
    this.roundedDashView1 = roundedDashView1;
    this.roundedDashView2 = roundedDashView2;
    this.tournamentInfoRoot = tournamentInfoRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTournamentCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied until a caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTournamentCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given; the parent still
    // supplies the root's layout params, and attaching happens in the addView below.
    View root = inflater.inflate(R.layout.view_tournament_card_info, parent, false);
    // Passing attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTournamentCardInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if balanceLabel and prizeValue are both absent, the
      // error names balanceLabel.
      id = R.id.balanceLabel;
      // A view that has this id but is not a TextView fails with ClassCastException at this
      // assignment, not with the missing-view error.
      TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = R.id.balanceValue;
      TextView balanceValue = ViewBindings.findChildViewById(rootView, id);
      if (balanceValue == null) {
        break missingId;
      }

      id = R.id.prizeLabel;
      TextView prizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (prizeLabel == null) {
        break missingId;
      }

      id = R.id.prizeValue;
      TextView prizeValue = ViewBindings.findChildViewById(rootView, id);
      if (prizeValue == null) {
        break missingId;
      }

      id = R.id.rebuyLabel;
      TextView rebuyLabel = ViewBindings.findChildViewById(rootView, id);
      if (rebuyLabel == null) {
        break missingId;
      }

      id = R.id.rebuyValue;
      TextView rebuyValue = ViewBindings.findChildViewById(rootView, id);
      if (rebuyValue == null) {
        break missingId;
      }

      id = R.id.roundedDashView1;
      RoundedDashView roundedDashView1 = ViewBindings.findChildViewById(rootView, id);
      if (roundedDashView1 == null) {
        break missingId;
      }

      id = R.id.roundedDashView2;
      RoundedDashView roundedDashView2 = ViewBindings.findChildViewById(rootView, id);
      if (roundedDashView2 == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout tournamentInfoRoot = (ConstraintLayout) rootView;

      return new ViewTournamentCardInfoBinding((ConstraintLayout) rootView, balanceLabel,
          balanceValue, prizeLabel, prizeValue, rebuyLabel, rebuyValue, roundedDashView1,
          roundedDashView2, tournamentInfoRoot);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns that
    // int into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
