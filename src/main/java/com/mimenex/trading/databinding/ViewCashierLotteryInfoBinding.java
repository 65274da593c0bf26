/*
 * Wraps the cashier lottery info layout: a ConstraintLayout root holding a Material card for the
 * count, an info text, a ticket image and two ticket text views. Both inflate methods inflate the
 * layout, optionally add it to a parent, and pass the root to bind. bind looks up the five
 * children in a fixed order and throws if one is absent. When all are found, it returns a binding
 * whose fields, including lotteryInfoRoot, refer into that single view tree, and getRoot returns
 * the root itself.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mimenex.trading.R;

public final class ViewCashierLotteryInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView lotteryCountView;

  @NonNull
  public final ConstraintLayout lotteryInfoRoot;

  @NonNull
  public final TextView lotteryInfoText;

  @NonNull
  public final ImageView ticketImage;

  @NonNull
  public final TextView ticketsCount;

  @NonNull
  public final TextView ticketsText;

  private ViewCashierLotteryInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView lotteryCountView, @NonNull ConstraintLayout lotteryInfoRoot,
      @NonNull TextView lotteryInfoText, @NonNull ImageView ticketImage,
      @NonNull TextView ticketsCount, @NonNull TextView ticketsText) {
    this.rootView = rootView;
    this.lotteryCountView = lotteryCountView;
    this.lotteryInfoRoot = lotteryInfoRoot;
    this.lotteryInfoText = lotteryInfoText;
    this.ticketImage = ticketImage;
    this.ticketsCount = ticketsCount;
    this.ticketsText = ticketsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCashierLotteryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCashierLotteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the new root, which bind needs. If true were
    // passed, the parent would come back and the child lookups would run against it instead.
    View root = inflater.inflate(R.layout.view_cashier_lottery_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on it
      // unconditionally.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCashierLotteryInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks to the code after this block with id set to the missing view, so
    // only the first missing child is ever reported.
    missingId: {
      id = R.id.lotteryCountView;
      MaterialCardView lotteryCountView = ViewBindings.findChildViewById(rootView, id);
      if (lotteryCountView == null) {
        break missingId;
      }

      // The root is cast only after lotteryCountView is found, so that child being missing is
      // reported before any ClassCastException from a non-ConstraintLayout root.
      ConstraintLayout lotteryInfoRoot = (ConstraintLayout) rootView;

      id = R.id.lotteryInfoText;
      TextView lotteryInfoText = ViewBindings.findChildViewById(rootView, id);
      if (lotteryInfoText == null) {
        break missingId;
      }

      id = R.id.ticketImage;
      ImageView ticketImage = ViewBindings.findChildViewById(rootView, id);
      if (ticketImage == null) {
        break missingId;
      }

      id = R.id.ticketsCount;
      TextView ticketsCount = ViewBindings.findChildViewById(rootView, id);
      if (ticketsCount == null) {
        break missingId;
      }

      id = R.id.ticketsText;
      TextView ticketsText = ViewBindings.findChildViewById(rootView, id);
      if (ticketsText == null) {
        break missingId;
      }

      return new ViewCashierLotteryInfoBinding((ConstraintLayout) rootView, lotteryCountView,
          lotteryInfoRoot, lotteryInfoText, ticketImage, ticketsCount, ticketsText);
    }
    // The numeric id is translated to its resource name so the exception names the required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
