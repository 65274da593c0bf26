/*
 * Binds a currency list item: a MaterialCardView root with one TextView child found by id. inflate
 * inflates the layout and passes the root to bind. bind casts the root, looks up currencyLabel,
 * and throws with that id's resource name if it is absent.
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

public final class AdapterItemCurrencyBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same card as rootView, so callers can use either.
   */
  @NonNull
  public final MaterialCardView currencyItemRoot;

  @NonNull
  public final TextView currencyLabel;

  private AdapterItemCurrencyBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView currencyItemRoot, @NonNull TextView currencyLabel) {
    this.rootView = rootView;
    this.currencyItemRoot = currencyItemRoot;
    this.currencyLabel = currencyLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemCurrencyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Taken from the root by a cast before any lookup, so a wrong root type fails with
      // ClassCastException, not with the missing-id message.
      MaterialCardView currencyItemRoot = (MaterialCardView) rootView;

      id = R.id.currencyLabel;
      // Only the card's children are searched, so the root carrying this id would not count as a
      // match.
      TextView currencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (currencyLabel == null) {
        break missingId;
      }

      return new AdapterItemCurrencyBinding((MaterialCardView) rootView, currencyItemRoot,
          currencyLabel);
    }
    // id still holds R.id.currencyLabel here, since that is the only lookup in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
