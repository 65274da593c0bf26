/*
 * Binds the views of the adapter_item_history_deal layout into one object of final fields: a
 * MaterialCardView root holding a nested base-info block, a date barrier, entry and exit dates
 * with their labels, and a remark text. A caller either inflates the layout through inflate, which
 * always ends in bind, or passes an already inflated view straight to bind. bind looks up each
 * required child by id and throws before the constructor runs if one is absent, so a returned
 * instance never lacks a view. The object keeps no other state, and getRoot returns the card it
 * was bound to.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;

import com.google.android.material.card.MaterialCardView;
import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemHistoryDealBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ViewDealBaseInfoBinding dealBaseInfoView;

  @NonNull
  public final Barrier dealDateBarrier;

  @NonNull
  public final TextView dealEntryDate;

  @NonNull
  public final TextView dealEntryDateLabel;

  @NonNull
  public final TextView dealExitDate;

  @NonNull
  public final TextView dealExitDateLabel;

  @NonNull
  public final TextView dealRemarkTextView;

  /**
   * Same object as rootView; both are the root passed to bind, cast to MaterialCardView.
   */
  @NonNull
  public final MaterialCardView historyDealRoot;

  private AdapterItemHistoryDealBinding(@NonNull MaterialCardView rootView,
      @NonNull ViewDealBaseInfoBinding dealBaseInfoView, @NonNull Barrier dealDateBarrier,
      @NonNull TextView dealEntryDate, @NonNull TextView dealEntryDateLabel,
      @NonNull TextView dealExitDate, @NonNull TextView dealExitDateLabel,
      @NonNull TextView dealRemarkTextView, @NonNull MaterialCardView historyDealRoot) {
    this.rootView = rootView;
    this.dealBaseInfoView = dealBaseInfoView;
    this.dealDateBarrier = dealDateBarrier;
    this.dealEntryDate = dealEntryDate;
    this.dealEntryDateLabel = dealEntryDateLabel;
    this.dealExitDate = dealExitDate;
    this.dealExitDateLabel = dealExitDateLabel;
    this.dealRemarkTextView = dealRemarkTextView;
    this.historyDealRoot = historyDealRoot;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemHistoryDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemHistoryDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is
    // always left false here and done by the branch below, so a null parent with attachToParent
    // true fails on addView.
    View root = inflater.inflate(R.layout.adapter_item_history_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemHistoryDealBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up so a missing one can be reported.
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first view not found. The lookup order therefore decides which id a broken layout
    // reports.
    missingId: {
      View dealBaseInfoView;
      id = R.id.dealBaseInfoView;
      dealBaseInfoView = ViewBindings.findChildViewById(rootView, id);
      if (dealBaseInfoView == null) {
        break missingId;
      }
      // The nested binding is built from the found view at once, before the remaining lookups run.
      ViewDealBaseInfoBinding binding_dealBaseInfoView = ViewDealBaseInfoBinding.bind(dealBaseInfoView);

      id = R.id.dealDateBarrier;
      Barrier dealDateBarrier = ViewBindings.findChildViewById(rootView, id);
      if (dealDateBarrier == null) {
        break missingId;
      }

      id = R.id.dealEntryDate;
      TextView dealEntryDate = ViewBindings.findChildViewById(rootView, id);
      if (dealEntryDate == null) {
        break missingId;
      }

      id = R.id.dealEntryDateLabel;
      TextView dealEntryDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dealEntryDateLabel == null) {
        break missingId;
      }

      id = R.id.dealExitDate;
      TextView dealExitDate = ViewBindings.findChildViewById(rootView, id);
      if (dealExitDate == null) {
        break missingId;
      }

      id = R.id.dealExitDateLabel;
      TextView dealExitDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dealExitDateLabel == null) {
        break missingId;
      }

      id = R.id.dealRemarkTextView;
      TextView dealRemarkTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealRemarkTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaterialCardView, for example when bind is
      // handed a view from another layout.
      MaterialCardView historyDealRoot = (MaterialCardView) rootView;

      return new AdapterItemHistoryDealBinding((MaterialCardView) rootView, binding_dealBaseInfoView,
          dealDateBarrier, dealEntryDate, dealEntryDateLabel, dealExitDate, dealExitDateLabel,
          dealRemarkTextView, historyDealRoot);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
