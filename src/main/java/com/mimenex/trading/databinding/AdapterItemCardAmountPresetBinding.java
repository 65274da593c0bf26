/*
 * Wraps an inflated card layout holding amount, bonus and status text views so callers reach them
 * as typed fields instead of repeated lookups. Either inflate overload inflates the layout and
 * hands the root to bind, which finds each child by id and builds the immutable binding. getRoot
 * returns the card itself. A layout lacking any of the three text views fails in bind with an
 * exception naming the missing id.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemCardAmountPresetBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView bonus;

  /**
   * Same object as the root: bind casts the root view rather than looking it up by id.
   */
  @NonNull
  public final MaterialCardView cardButtonRoot;

  @NonNull
  public final TextView status;

  private AdapterItemCardAmountPresetBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView amount, @NonNull TextView bonus, @NonNull MaterialCardView cardButtonRoot,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.amount = amount;
    this.bonus = bonus;
    this.cardButtonRoot = cardButtonRoot;
    this.status = status;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemCardAmountPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemCardAmountPresetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when asked to attach, so the parent only supplies layout
    // params. Attaching is then done by addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.adapter_item_card_amount_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemCardAmountPresetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bonus;
      TextView bonus = ViewBindings.findChildViewById(rootView, id);
      if (bonus == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; any other root type throws ClassCastException here
      // rather than the missing-id exception.
      MaterialCardView cardButtonRoot = (MaterialCardView) rootView;

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new AdapterItemCardAmountPresetBinding((MaterialCardView) rootView, amount, bonus,
          cardButtonRoot, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
