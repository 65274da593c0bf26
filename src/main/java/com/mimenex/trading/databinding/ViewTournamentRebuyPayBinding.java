/*
 * Binds the tournament rebuy pay layout, a LinearLayout containing a ScalableButton, a ProgressBar
 * and a rebuyDescription TextView. inflate builds the layout and hands it to bind, and bind can
 * also wrap an existing view. The three children are looked up in order and the first one missing
 * ends bind with an error naming its resource. On success every field is set, and
 * tournamentRebuyPayRoot is the same object as getRoot.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ScalableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTournamentRebuyPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScalableButton payButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rebuyDescription;

  @NonNull
  public final LinearLayout tournamentRebuyPayRoot;

  private ViewTournamentRebuyPayBinding(@NonNull LinearLayout rootView,
      @NonNull ScalableButton payButton, @NonNull ProgressBar progressBar,
      @NonNull TextView rebuyDescription, @NonNull LinearLayout tournamentRebuyPayRoot) {
    this.rootView = rootView;
    this.payButton = payButton;
    this.progressBar = progressBar;
    this.rebuyDescription = rebuyDescription;
    this.tournamentRebuyPayRoot = tournamentRebuyPayRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTournamentRebuyPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTournamentRebuyPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment never happens inside the inflater; it happens only through the addView below,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_tournament_rebuy_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTournamentRebuyPayBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.payButton;
      // payButton, progressBar and rebuyDescription are checked in that order, so the earliest
      // absent one is reported.
      ScalableButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // A view under this id that is not a ProgressBar throws ClassCastException at this
      // assignment.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rebuyDescription;
      TextView rebuyDescription = ViewBindings.findChildViewById(rootView, id);
      if (rebuyDescription == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout tournamentRebuyPayRoot = (LinearLayout) rootView;

      return new ViewTournamentRebuyPayBinding((LinearLayout) rootView, payButton, progressBar,
          rebuyDescription, tournamentRebuyPayRoot);
    }
    // Uses the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
