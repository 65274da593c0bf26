/*
 * Binds the views of a payment method list item: a card that holds an image and a label. The
 * inflate overloads build the card from its layout and pass it to bind. bind finds the image and
 * the label under the card and throws a NullPointerException naming the first id it cannot find.
 * The card is both the root returned by getRoot and the paymentMethodRoot field, so both names
 * refer to one object.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final MaterialCardView paymentMethodRoot;

  private AdapterItemPaymentMethodBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView image, @NonNull TextView label,
      @NonNull MaterialCardView paymentMethodRoot) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
    this.paymentMethodRoot = paymentMethodRoot;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params. Attaching happens through the
    // explicit addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemPaymentMethodBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is itself the card, so it needs no lookup. A root of any other type throws a
      // ClassCastException here instead of the missing-id message.
      MaterialCardView paymentMethodRoot = (MaterialCardView) rootView;

      return new AdapterItemPaymentMethodBinding((MaterialCardView) rootView, image, label,
          paymentMethodRoot);
    }
    // id still holds the last id tried. For example, if only the label is absent, id is
    // R.id.label, and getResourceName turns it into a name of the form package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
