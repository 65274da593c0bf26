/*
 * Gives typed access to the fragment_tournament_rebuy layout: a ClosableLayout root holding two
 * included sections, deposit and pay, each exposed as its own nested binding. inflate inflates the
 * layout and calls bind. bind finds deposit, binds it, then finds and binds pay. If either child
 * is missing, it throws with that child's resource name.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.ClosableLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTournamentRebuyBinding implements ViewBinding {
  @NonNull
  private final ClosableLayout rootView;

  /**
   * Built by bind from the child with id deposit; callers reach that section's views through it.
   */
  @NonNull
  public final ViewTournamentRebuyDepositBinding deposit;

  @NonNull
  public final ViewTournamentRebuyPayBinding pay;

  @NonNull
  public final ClosableLayout tournamentRebuyRoot;

  private FragmentTournamentRebuyBinding(@NonNull ClosableLayout rootView,
      @NonNull ViewTournamentRebuyDepositBinding deposit, @NonNull ViewTournamentRebuyPayBinding pay,
      @NonNull ClosableLayout tournamentRebuyRoot) {
    this.rootView = rootView;
    this.deposit = deposit;
    this.pay = pay;
    this.tournamentRebuyRoot = tournamentRebuyRoot;
  }

  @Override
  @NonNull
  public ClosableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentRebuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentRebuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root; attaching by hand below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tournament_rebuy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentRebuyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.deposit;
      View deposit = ViewBindings.findChildViewById(rootView, id);
      if (deposit == null) {
        break missingId;
      }
      // The deposit section is bound before pay is looked up. If pay is then missing, this nested
      // binding is discarded and the error names pay.
      ViewTournamentRebuyDepositBinding binding_deposit = ViewTournamentRebuyDepositBinding.bind(deposit);

      id = R.id.pay;
      View pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }
      ViewTournamentRebuyPayBinding binding_pay = ViewTournamentRebuyPayBinding.bind(pay);

      // A root that is not a ClosableLayout fails this cast with ClassCastException.
      ClosableLayout tournamentRebuyRoot = (ClosableLayout) rootView;

      return new FragmentTournamentRebuyBinding((ClosableLayout) rootView, binding_deposit,
          binding_pay, tournamentRebuyRoot);
    }
    // Reached only by a break, so id names the first absent child, deposit if both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
