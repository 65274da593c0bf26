/*
 * Gives typed access to the fragment_tournament_rebuy_banner layout: a MaterialCardView root
 * containing a FrameLayout used as the rebuy button, the button's text, and a message. inflate
 * inflates the layout and calls bind. bind looks up each of the three children in order. If any is
 * missing, it throws with the resource name of the first absent one; otherwise it returns a
 * binding holding all of them.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTournamentRebuyBannerBinding implements ViewBinding {
  /**
   * The card root returned by getRoot; it is the same object as tournamentRebuyRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A FrameLayout, not a Button, so click handling is attached to this container while
   * rebuyButtonText holds the label.
   */
  @NonNull
  public final FrameLayout rebuyButton;

  @NonNull
  public final TextView rebuyButtonText;

  @NonNull
  public final TextView tournamentRebuyMessage;

  @NonNull
  public final MaterialCardView tournamentRebuyRoot;

  private FragmentTournamentRebuyBannerBinding(@NonNull MaterialCardView rootView,
      @NonNull FrameLayout rebuyButton, @NonNull TextView rebuyButtonText,
      @NonNull TextView tournamentRebuyMessage,
      @NonNull MaterialCardView tournamentRebuyRoot) {
    this.rootView = rootView;
    this.rebuyButton = rebuyButton;
    this.rebuyButtonText = rebuyButtonText;
    this.tournamentRebuyMessage = tournamentRebuyMessage;
    this.tournamentRebuyRoot = tournamentRebuyRoot;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentRebuyBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentRebuyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the card root, not parent; attaching is done below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tournament_rebuy_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentRebuyBannerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // The label marks the error path; each lookup that returns null breaks here, skipping the rest
    // of the lookups.
    missingId: {
      id = R.id.rebuyButton;
      FrameLayout rebuyButton = ViewBindings.findChildViewById(rootView, id);
      if (rebuyButton == null) {
        break missingId;
      }

      id = R.id.rebuyButtonText;
      TextView rebuyButtonText = ViewBindings.findChildViewById(rootView, id);
      if (rebuyButtonText == null) {
        break missingId;
      }

      id = R.id.tournamentRebuyMessage;
      TextView tournamentRebuyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tournamentRebuyMessage == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a MaterialCardView.
      MaterialCardView tournamentRebuyRoot = (MaterialCardView) rootView;

      return new FragmentTournamentRebuyBannerBinding((MaterialCardView) rootView, rebuyButton,
          rebuyButtonText, tournamentRebuyMessage, tournamentRebuyRoot);
    }
    // id still holds the failed lookup; for example, if rebuyButtonText is missing, the message
    // names it and tournamentRebuyMessage is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
