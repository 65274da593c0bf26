/*
 * Binds the views of a selector list item: a card holding a label, a removeButton image and an
 * endSpace Space. inflate builds the card from its layout and passes it to bind. bind looks up the
 * three children by id and throws a NullPointerException naming the first one absent.
 * selectorItemRoot and getRoot refer to the same card, because bind sets both from the root view.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemSelectorBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Space endSpace;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final MaterialCardView selectorItemRoot;

  private AdapterItemSelectorBinding(@NonNull MaterialCardView rootView, @NonNull Space endSpace,
      @NonNull TextView label, @NonNull ImageView removeButton,
      @NonNull MaterialCardView selectorItemRoot) {
    this.rootView = rootView;
    this.endSpace = endSpace;
    this.label = label;
    this.removeButton = removeButton;
    this.selectorItemRoot = selectorItemRoot;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the card. The addView below does that, and
    // only when asked.
    View root = inflater.inflate(R.layout.adapter_item_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemSelectorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in the order endSpace, label, removeButton. If several views are missing, the
    // earliest in this order is the one reported. For example, with label and removeButton both
    // absent, the message names label.
    missingId: {
      id = R.id.endSpace;
      Space endSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (endSpace == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.removeButton;
      ImageView removeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // The root is the card itself. Its cast sets no id, so a root of the wrong type throws a
      // ClassCastException rather than the missing-id message.
      MaterialCardView selectorItemRoot = (MaterialCardView) rootView;

      return new AdapterItemSelectorBinding((MaterialCardView) rootView, endSpace, label,
          removeButton, selectorItemRoot);
    }
    // id holds the last lookup tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
