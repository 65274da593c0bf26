/*
 * Binds the adapter_item_active_deals_cfd layout: a ConstraintLayout root holding three
 * containers, each wrapped by its own binding type. inflate builds the tree and hands it to bind.
 * bind finds baseInfoView, closeView and closedView by ID in that order, binds each one, and
 * stores the results in final fields together with the root. A missing container raises
 * NullPointerException with its resource name.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemActiveDealsCfdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewDealBaseInfoBinding baseInfoView;

  /**
   * The same object as rootView, taken by casting the root.
   */
  @NonNull
  public final ConstraintLayout cfdDealItemRoot;

  /**
   * closeView and closedView differ by one letter, but they are separate IDs bound by different
   * types.
   */
  @NonNull
  public final ViewActiveCfdDealCloseBinding closeView;

  @NonNull
  public final ViewActiveDealClosedBinding closedView;

  private AdapterItemActiveDealsCfdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewDealBaseInfoBinding baseInfoView, @NonNull ConstraintLayout cfdDealItemRoot,
      @NonNull ViewActiveCfdDealCloseBinding closeView,
      @NonNull ViewActiveDealClosedBinding closedView) {
    this.rootView = rootView;
    this.baseInfoView = baseInfoView;
    this.cfdDealItemRoot = cfdDealItemRoot;
    this.closeView = closeView;
    this.closedView = closedView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemActiveDealsCfdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemActiveDealsCfdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflating, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_item_active_deals_cfd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemActiveDealsCfdBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which missing ID is reported. If both closeView and closedView
    // are absent, the message names closeView.
    missingId: {
      id = R.id.baseInfoView;
      View baseInfoView = ViewBindings.findChildViewById(rootView, id);
      if (baseInfoView == null) {
        break missingId;
      }
      ViewDealBaseInfoBinding baseInfoViewBinding = ViewDealBaseInfoBinding.bind(baseInfoView);

      ConstraintLayout cfdDealItemRoot = (ConstraintLayout) rootView;

      id = R.id.closeView;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }
      // Exceptions from the nested bind are not caught and reach the caller as they are.
      ViewActiveCfdDealCloseBinding closeViewBinding = ViewActiveCfdDealCloseBinding.bind(closeView);

      id = R.id.closedView;
      View closedView = ViewBindings.findChildViewById(rootView, id);
      if (closedView == null) {
        break missingId;
      }
      ViewActiveDealClosedBinding closedViewBinding = ViewActiveDealClosedBinding.bind(closedView);

      return new AdapterItemActiveDealsCfdBinding((ConstraintLayout) rootView, baseInfoViewBinding,
          cfdDealItemRoot, closeViewBinding, closedViewBinding);
    }
    // Only a break gets here, and id then holds the container that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
