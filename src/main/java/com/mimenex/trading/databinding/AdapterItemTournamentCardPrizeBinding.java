/*
 * Binds the prize row of a tournament card, a LinearLayout holding a prize amount label and a
 * place number label, inflated from R.layout.adapter_item_tournament_card_prize. bind checks both
 * children before touching the root's type. It returns a holder whose getRoot and
 * tournamentPrizeItemRoot are the same LinearLayout.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemTournamentCardPrizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView prizeAmountValue;

  @NonNull
  public final TextView prizePlaceNumber;

  @NonNull
  public final LinearLayout tournamentPrizeItemRoot;

  private AdapterItemTournamentCardPrizeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView prizeAmountValue, @NonNull TextView prizePlaceNumber,
      @NonNull LinearLayout tournamentPrizeItemRoot) {
    this.rootView = rootView;
    this.prizeAmountValue = prizeAmountValue;
    this.prizePlaceNumber = prizePlaceNumber;
    this.tournamentPrizeItemRoot = tournamentPrizeItemRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemTournamentCardPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemTournamentCardPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_item_tournament_card_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemTournamentCardPrizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The amount is resolved before the place, so when both are absent the exception names
      // prizeAmountValue.
      id = R.id.prizeAmountValue;
      TextView prizeAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (prizeAmountValue == null) {
        break missingId;
      }

      id = R.id.prizePlaceNumber;
      TextView prizePlaceNumber = ViewBindings.findChildViewById(rootView, id);
      if (prizePlaceNumber == null) {
        break missingId;
      }

      // This cast runs only after both lookups succeed, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      LinearLayout tournamentPrizeItemRoot = (LinearLayout) rootView;

      return new AdapterItemTournamentCardPrizeBinding((LinearLayout) rootView, prizeAmountValue,
          prizePlaceNumber, tournamentPrizeItemRoot);
    }
    // id holds the last ID assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
