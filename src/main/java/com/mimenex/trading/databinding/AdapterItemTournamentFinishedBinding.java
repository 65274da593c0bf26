/*
 * Binds the finished-tournament row, a ConstraintLayout root with an image, a name label and a
 * place label, inflated from R.layout.adapter_item_tournament_finished. bind checks the root type
 * first, then finds the three children in order, returning a holder or throwing with the first
 * missing ID.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemTournamentFinishedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout finishedTournamentRoot;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView place;

  private AdapterItemTournamentFinishedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout finishedTournamentRoot, @NonNull ImageView image,
      @NonNull TextView name, @NonNull TextView place) {
    this.rootView = rootView;
    this.finishedTournamentRoot = finishedTournamentRoot;
    this.image = image;
    this.name = name;
    this.place = place;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemTournamentFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemTournamentFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_tournament_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemTournamentFinishedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before the lookups means a root of another type fails with ClassCastException
      // before any child is checked; finishedTournamentRoot and getRoot both return this view.
      ConstraintLayout finishedTournamentRoot = (ConstraintLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The place label is checked last, so the exception names it only when image and name were
      // both found.
      id = R.id.place;
      TextView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      return new AdapterItemTournamentFinishedBinding((ConstraintLayout) rootView,
          finishedTournamentRoot, image, name, place);
    }
    // Resolves the failing ID to its resource name, so the message shows a readable name instead
    // of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
