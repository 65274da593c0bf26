/*
 * Binds the transaction detail sum layout, whose children are label and value text views for
 * amount, coupon bonus, risk-free trades and total, three ConstraintLayout Groups and a divider
 * view. Either inflate method creates the layout and calls bind; bind resolves all twelve children
 * in declaration order and builds the binding, or throws naming the first absent id. Every field
 * is final and non-null once bind returns, so callers never need null checks on them.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTransactionDetailSumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in one
   * call.
   */
  @NonNull
  public final Group amountGroup;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView amountValue;

  /**
   * A separate Group from amountGroup, so its referenced views are shown or hidden independently.
   */
  @NonNull
  public final Group couponBonusGroup;

  @NonNull
  public final TextView couponBonusLabel;

  @NonNull
  public final TextView couponBonusValue;

  /**
   * The third Group; the total label, value and divider have no Group field here, so their
   * visibility is changed view by view.
   */
  @NonNull
  public final Group riskFreeTradesGroup;

  @NonNull
  public final TextView riskFreeTradesLabel;

  @NonNull
  public final TextView riskFreeTradesValue;

  @NonNull
  public final View totalDivider;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView totalValue;

  /**
   * Same ConstraintLayout as rootView; bind passes the root for both parameters.
   */
  @NonNull
  public final ConstraintLayout transactionDetailSumRoot;

  @NonNull
  public static ViewTransactionDetailSumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransactionDetailSumBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns this layout's root; a non-null parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.view_transaction_detail_sum, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ViewTransactionDetailSumBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group amountGroup, @NonNull TextView amountLabel, @NonNull TextView amountValue,
      @NonNull Group couponBonusGroup, @NonNull TextView couponBonusLabel,
      @NonNull TextView couponBonusValue, @NonNull Group riskFreeTradesGroup,
      @NonNull TextView riskFreeTradesLabel, @NonNull TextView riskFreeTradesValue,
      @NonNull View totalDivider, @NonNull TextView totalLabel, @NonNull TextView totalValue,
      @NonNull ConstraintLayout transactionDetailSumRoot) {
    this.rootView = rootView;
    this.amountGroup = amountGroup;
    this.amountLabel = amountLabel;
    this.amountValue = amountValue;
    this.couponBonusGroup = couponBonusGroup;
    this.couponBonusLabel = couponBonusLabel;
    this.couponBonusValue = couponBonusValue;
    this.riskFreeTradesGroup = riskFreeTradesGroup;
    this.riskFreeTradesLabel = riskFreeTradesLabel;
    this.riskFreeTradesValue = riskFreeTradesValue;
    this.totalDivider = totalDivider;
    this.totalLabel = totalLabel;
    this.totalValue = totalValue;
    this.transactionDetailSumRoot = transactionDetailSumRoot;
  }

  @NonNull
  public static ViewTransactionDetailSumBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.amountGroup;
      // A null result breaks out at once, so later lookups are skipped and only the first missing
      // id is reported.
      Group amountGroup = ViewBindings.findChildViewById(rootView, id);
      if (amountGroup == null) {
        break missingId;
      }

      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.amountValue;
      TextView amountValue = ViewBindings.findChildViewById(rootView, id);
      if (amountValue == null) {
        break missingId;
      }

      id = R.id.couponBonusGroup;
      Group couponBonusGroup = ViewBindings.findChildViewById(rootView, id);
      if (couponBonusGroup == null) {
        break missingId;
      }

      id = R.id.couponBonusLabel;
      TextView couponBonusLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponBonusLabel == null) {
        break missingId;
      }

      id = R.id.couponBonusValue;
      TextView couponBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (couponBonusValue == null) {
        break missingId;
      }

      id = R.id.riskFreeTradesGroup;
      Group riskFreeTradesGroup = ViewBindings.findChildViewById(rootView, id);
      if (riskFreeTradesGroup == null) {
        break missingId;
      }

      id = R.id.riskFreeTradesLabel;
      TextView riskFreeTradesLabel = ViewBindings.findChildViewById(rootView, id);
      if (riskFreeTradesLabel == null) {
        break missingId;
      }

      id = R.id.riskFreeTradesValue;
      TextView riskFreeTradesValue = ViewBindings.findChildViewById(rootView, id);
      if (riskFreeTradesValue == null) {
        break missingId;
      }

      id = R.id.totalDivider;
      View totalDivider = ViewBindings.findChildViewById(rootView, id);
      if (totalDivider == null) {
        break missingId;
      }

      id = R.id.totalLabel;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.totalValue;
      TextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      // Cast only after all twelve lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout transactionDetailSumRoot = (ConstraintLayout) rootView;

      // Arguments are positional and many share the TextView type, so swapping two of them would
      // still compile but bind the wrong view to a field.
      return new ViewTransactionDetailSumBinding((ConstraintLayout) rootView, amountGroup,
          amountLabel, amountValue, couponBonusGroup, couponBonusLabel, couponBonusValue, riskFreeTradesGroup, riskFreeTradesLabel,
          riskFreeTradesValue, totalDivider, totalLabel, totalValue, transactionDetailSumRoot);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException rather than a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
