/*
 * Binds the R.layout.adapter_item_tournament_participating row, a ConstraintLayout with a
 * LabelTextTiles balance block, an image, a name, a place label and an included progress view.
 * bind looks up the children in declaration order. It hands the progress child to
 * ViewProgressbarCardBinding.bind, so the holder exposes a nested binding rather than a plain
 * View. Any child not found ends the lookup and throws with its ID.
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

public final class AdapterItemTournamentParticipatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LabelTextTiles balanceTextTiles;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout participatingTournamentRoot;

  @NonNull
  public final TextView place;

  @NonNull
  public final ViewProgressbarCardBinding progress;

  private AdapterItemTournamentParticipatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LabelTextTiles balanceTextTiles, @NonNull ImageView image, @NonNull TextView name,
      @NonNull ConstraintLayout participatingTournamentRoot, @NonNull TextView place,
      @NonNull ViewProgressbarCardBinding progress) {
    this.rootView = rootView;
    this.balanceTextTiles = balanceTextTiles;
    this.image = image;
    this.name = name;
    this.participatingTournamentRoot = participatingTournamentRoot;
    this.place = place;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemTournamentParticipatingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemTournamentParticipatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView below; the inflater itself never
    // attaches.
    View root = inflater.inflate(R.layout.adapter_item_tournament_participating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemTournamentParticipatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.balanceTextTiles;
      LabelTextTiles balanceTextTiles = ViewBindings.findChildViewById(rootView, id);
      if (balanceTextTiles == null) {
        break missingId;
      }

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

      // The root cast sits between lookups: a missing balance, image or name is reported before a
      // wrong root type, while place and progress are checked only after the cast succeeds.
      ConstraintLayout participatingTournamentRoot = (ConstraintLayout) rootView;

      id = R.id.place;
      TextView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.progress;
      // Looked up as a plain View; the nested binding below decides how its contents are typed.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Runs only after progress was found, and anything this nested bind throws propagates out
      // unchanged, since it does not go through the missingId break path.
      ViewProgressbarCardBinding binding_progress = ViewProgressbarCardBinding.bind(progress);

      return new AdapterItemTournamentParticipatingBinding((ConstraintLayout) rootView,
          balanceTextTiles, image, name, participatingTournamentRoot, place, binding_progress);
    }
    // For example, if the progress view is absent, id is R.id.progress here and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
