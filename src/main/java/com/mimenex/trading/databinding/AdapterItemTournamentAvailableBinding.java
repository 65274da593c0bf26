/*
 * Binds the available-tournament card layout, a ConstraintLayout whose children are an image, a
 * name label, a LabelTextTiles prize block, a status icon and a status label. inflate creates the
 * tree from R.layout.adapter_item_tournament_available and forwards it to bind. bind resolves the
 * children by ID and either returns the holder or throws, naming the first ID that could not be
 * found.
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
import com.mimenex.trading.views.components.text.tiles.LabelTextTiles;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemTournamentAvailableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout availableTournamentRoot;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final LabelTextTiles prizeTextTiles;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusLabel;

  private AdapterItemTournamentAvailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout availableTournamentRoot, @NonNull ImageView image,
      @NonNull TextView name, @NonNull LabelTextTiles prizeTextTiles,
      @NonNull ImageView statusIcon, @NonNull TextView statusLabel) {
    this.rootView = rootView;
    this.availableTournamentRoot = availableTournamentRoot;
    this.image = image;
    this.name = name;
    this.prizeTextTiles = prizeTextTiles;
    this.statusIcon = statusIcon;
    this.statusLabel = statusLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemTournamentAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemTournamentAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the root is added once, by
    // the addView call below, and only when asked.
    View root = inflater.inflate(R.layout.adapter_item_tournament_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemTournamentAvailableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when children are also missing; availableTournamentRoot and
      // getRoot return the same view.
      ConstraintLayout availableTournamentRoot = (ConstraintLayout) rootView;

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

      id = R.id.prizeTextTiles;
      // findChildViewById is generic, so the result is cast to LabelTextTiles on assignment; a
      // view with this ID but of another type throws ClassCastException rather than breaking out.
      LabelTextTiles prizeTextTiles = ViewBindings.findChildViewById(rootView, id);
      if (prizeTextTiles == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      return new AdapterItemTournamentAvailableBinding((ConstraintLayout) rootView,
          availableTournamentRoot, image, name, prizeTextTiles, statusIcon, statusLabel);
    }
    // Only breaks reach here, and id then holds the lookup that failed, for example
    // R.id.prizeTextTiles when image and name were found but the tiles were not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
