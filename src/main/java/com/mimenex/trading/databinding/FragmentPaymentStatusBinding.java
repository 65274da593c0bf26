/*
 * Wraps the inflated fragment_payment_status layout so callers reach its button, image and two
 * text views through typed fields instead of repeated lookups. Both inflate overloads end in bind.
 * bind resolves each child by id in turn and returns a filled instance, or throws naming the first
 * view it could not find. The ClosableLayout root is exposed both by getRoot and by
 * paymentStatusRoot.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.ClosableLayout;
import com.mimenex.trading.views.components.buttons.ScalableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPaymentStatusBinding implements ViewBinding {
  @NonNull
  private final ClosableLayout rootView;

  @NonNull
  public final ScalableButton actionButton;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final ClosableLayout paymentStatusRoot;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final TextView titleTextView;

  private FragmentPaymentStatusBinding(@NonNull ClosableLayout rootView,
      @NonNull ScalableButton actionButton, @NonNull TextView contentTextView,
      @NonNull ClosableLayout paymentStatusRoot, @NonNull ImageView statusImageView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentTextView = contentTextView;
    this.paymentStatusRoot = paymentStatusRoot;
    this.statusImageView = statusImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ClosableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while still returning the inflated view itself, which bind needs as its root.
    View root = inflater.inflate(R.layout.fragment_payment_status, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    // The one-argument overload passes null with false, so it never gets here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentStatusBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Every failed check jumps past the return to the throw, and id still holds the last id tried.
    // For example, a missing statusImageView leaves id equal to R.id.statusImageView, and the
    // message names that view.
    missingId: {
      id = R.id.actionButton;
      ScalableButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      // The root is taken by cast, not looked up. A root that is not a ClosableLayout throws
      // ClassCastException here, before the last two lookups run.
      ClosableLayout paymentStatusRoot = (ClosableLayout) rootView;

      id = R.id.statusImageView;
      ImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentPaymentStatusBinding((ClosableLayout) rootView, actionButton,
          contentTextView, paymentStatusRoot, statusImageView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
