/*
 * Wraps an inflated deal-detail layout so its child views can be reached through typed fields
 * instead of repeated ID lookups. Callers get an instance from inflate, which inflates
 * R.layout.fragment_deal_detail and hands the result to bind, or by calling bind directly on a
 * view tree they already hold. bind looks up every required child, stops at the first one that is
 * absent, and throws with that child's resource name; otherwise it passes all the views to the
 * private constructor. Every reference is final, so an instance keeps the views that existed when
 * it was bound.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ScalableButton;

public final class FragmentDealDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as dealDetailRoot, because
   * bind passes the root view for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView assetName;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ScalableButton copyDetailsButton;

  @NonNull
  public final TextView date;

  @NonNull
  public final CoordinatorLayout dealDetailRoot;

  @NonNull
  public final TextView dealId;

  @NonNull
  public final TextView dealIdHeader;

  @NonNull
  public final ScalableButton durationButton;

  @NonNull
  public final TextView earnings;

  @NonNull
  public final ScalableButton entryDate;

  @NonNull
  public final View hackView;

  @NonNull
  public final ScalableButton incomeButton;

  @NonNull
  public final TextView investment;

  @NonNull
  public final TextView investmentHeader;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private FragmentDealDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView assetName, @NonNull Barrier barrier,
      @NonNull ScalableButton copyDetailsButton, @NonNull TextView date,
      @NonNull CoordinatorLayout dealDetailRoot, @NonNull TextView dealId,
      @NonNull TextView dealIdHeader, @NonNull ScalableButton durationButton,
      @NonNull TextView earnings, @NonNull ScalableButton entryDate, @NonNull View hackView,
      @NonNull ScalableButton incomeButton, @NonNull TextView investment,
      @NonNull TextView investmentHeader, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline) {
    this.rootView = rootView;
    this.assetName = assetName;
    this.barrier = barrier;
    this.copyDetailsButton = copyDetailsButton;
    this.date = date;
    this.dealDetailRoot = dealDetailRoot;
    this.dealId = dealId;
    this.dealIdHeader = dealIdHeader;
    this.durationButton = durationButton;
    this.earnings = earnings;
    this.entryDate = entryDate;
    this.hackView = hackView;
    this.incomeButton = incomeButton;
    this.investment = investment;
    this.investmentHeader = investmentHeader;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
  }

  /**
   * Returns CoordinatorLayout rather than plain View, which the ViewBinding contract allows
   * through a covariant return type.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentDealDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so the inflater uses parent only to build layout parameters
   * and returns the layout's own root; attaching is left to addView. When attachToParent is true,
   * parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static FragmentDealDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_deal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a required child is missing the exception is thrown
    // while the inflated root is already added to parent.
    return bind(root);
  }

  /**
   * Expects the root of fragment_deal_detail: the root must be a CoordinatorLayout or the cast
   * below throws ClassCastException, and each named child must be found beneath it.
   */
  @NonNull
  public static FragmentDealDetailBinding bind(@NonNull View rootView) {
    // Each required child that is missing breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id is reassigned before each lookup so that a break leaves it naming the child that was
      // not found; for example, if date is absent the block exits with id equal to R.id.date, and
      // the message reports that resource.
      id = R.id.assetName;
      TextView assetName = ViewBindings.findChildViewById(rootView, id);
      if (assetName == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.copyDetailsButton;
      ScalableButton copyDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (copyDetailsButton == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The root itself serves as dealDetailRoot, so it needs no lookup. Because the cast runs
      // only after the first four children are found, a wrong root type surfaces here only if none
      // of those four was missing.
      CoordinatorLayout dealDetailRoot = (CoordinatorLayout) rootView;

      id = R.id.dealId;
      TextView dealId = ViewBindings.findChildViewById(rootView, id);
      if (dealId == null) {
        break missingId;
      }

      id = R.id.dealIdHeader;
      TextView dealIdHeader = ViewBindings.findChildViewById(rootView, id);
      if (dealIdHeader == null) {
        break missingId;
      }

      id = R.id.durationButton;
      ScalableButton durationButton = ViewBindings.findChildViewById(rootView, id);
      if (durationButton == null) {
        break missingId;
      }

      id = R.id.earnings;
      TextView earnings = ViewBindings.findChildViewById(rootView, id);
      if (earnings == null) {
        break missingId;
      }

      id = R.id.entryDate;
      ScalableButton entryDate = ViewBindings.findChildViewById(rootView, id);
      if (entryDate == null) {
        break missingId;
      }

      id = R.id.hackView;
      View hackView = ViewBindings.findChildViewById(rootView, id);
      if (hackView == null) {
        break missingId;
      }

      id = R.id.incomeButton;
      ScalableButton incomeButton = ViewBindings.findChildViewById(rootView, id);
      if (incomeButton == null) {
        break missingId;
      }

      id = R.id.investment;
      TextView investment = ViewBindings.findChildViewById(rootView, id);
      if (investment == null) {
        break missingId;
      }

      id = R.id.investmentHeader;
      TextView investmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (investmentHeader == null) {
        break missingId;
      }

      id = R.id.leftGuideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.rightGuideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the private root
      // field, which makes that field the same object as dealDetailRoot.
      return new FragmentDealDetailBinding((CoordinatorLayout) rootView, assetName, barrier,
          copyDetailsButton, date, dealDetailRoot, dealId, dealIdHeader, durationButton, earnings,
          entryDate, hackView, incomeButton, investment, investmentHeader, leftGuideline,
          rightGuideline);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package-qualified resource name, such as package:id/name, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
