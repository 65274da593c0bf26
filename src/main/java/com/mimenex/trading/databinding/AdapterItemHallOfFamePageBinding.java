/*
 * Binds one hall-of-fame page. inflate creates adapter_item_hall_of_fame_page, and bind resolves
 * backImage, description, header, image and recyclerView under the ConstraintLayout root. The
 * RecyclerView is handed back untouched; bind sets no adapter or layout manager on it. The first
 * lookup that returns null stops the chain, and bind then throws a NullPointerException naming
 * that id.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemHallOfFamePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout hallOfFamePageRoot;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  private AdapterItemHallOfFamePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull TextView description,
      @NonNull ConstraintLayout hallOfFamePageRoot, @NonNull TextView header,
      @NonNull ImageView image, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.description = description;
    this.hallOfFamePageRoot = hallOfFamePageRoot;
    this.header = header;
    this.image = image;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemHallOfFamePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemHallOfFamePageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the page root as the inflater's return value for
    // bind. Attaching is done afterwards, only on request.
    View root = inflater.inflate(R.layout.adapter_item_hall_of_fame_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemHallOfFamePageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order, which decides the reported id. If description and image
      // are both missing, the message names description, since it is reached first.
      id = R.id.backImage;
      ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root is cast between lookups. A missing backImage or description yields the
      // missing-view error, but once both are found, a non-ConstraintLayout root throws
      // ClassCastException before header is checked.
      ConstraintLayout hallOfFamePageRoot = (ConstraintLayout) rootView;

      id = R.id.header;
      TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root appears twice, as rootView behind getRoot() and as hallOfFamePageRoot, so both
      // name the same ConstraintLayout.
      return new AdapterItemHallOfFamePageBinding((ConstraintLayout) rootView, backImage,
          description, hallOfFamePageRoot, header, image, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
