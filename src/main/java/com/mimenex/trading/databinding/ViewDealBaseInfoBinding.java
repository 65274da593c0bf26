/*
 * Wraps the deal summary layout, a constraint layout whose children show an asset name, icon,
 * income, investment, rate and trend image. The inflate methods load the layout and hand its root
 * to bind, which looks up all seven children by id. Any absent child stops the lookup with an
 * error naming it. If every child is found, bind builds an immutable set of typed references for
 * callers to fill in.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDealBaseInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. Both come from one cast of the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout baseDealInfoRoot;

  @NonNull
  public final TextView dealAssetName;

  @NonNull
  public final ImageView dealIcon;

  @NonNull
  public final TextView dealIncome;

  @NonNull
  public final LinearLayout dealInfo;

  @NonNull
  public final TextView dealInvestment;

  @NonNull
  public final TextView dealRate;

  @NonNull
  public final ImageView dealTrend;

  private ViewDealBaseInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseDealInfoRoot, @NonNull TextView dealAssetName,
      @NonNull ImageView dealIcon, @NonNull TextView dealIncome, @NonNull LinearLayout dealInfo,
      @NonNull TextView dealInvestment, @NonNull TextView dealRate,
      @NonNull ImageView dealTrend) {
    this.rootView = rootView;
    this.baseDealInfoRoot = baseDealInfoRoot;
    this.dealAssetName = dealAssetName;
    this.dealIcon = dealIcon;
    this.dealIncome = dealIncome;
    this.dealInfo = dealInfo;
    this.dealInvestment = dealInvestment;
    this.dealRate = dealRate;
    this.dealTrend = dealTrend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDealBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent. The caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDealBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root instead of parent, but parent's
    // layout params still apply. If attachToParent is true, parent must not be null, or addView
    // below throws.
    View root = inflater.inflate(R.layout.view_deal_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDealBaseInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child
      // lookup.
      ConstraintLayout baseDealInfoRoot = (ConstraintLayout) rootView;

      id = R.id.dealAssetName;
      // Each lookup assigns id first, so a break leaves id naming the view that was not found.
      // Lookups search the root's descendants only.
      TextView dealAssetName = ViewBindings.findChildViewById(rootView, id);
      if (dealAssetName == null) {
        break missingId;
      }

      id = R.id.dealIcon;
      ImageView dealIcon = ViewBindings.findChildViewById(rootView, id);
      if (dealIcon == null) {
        break missingId;
      }

      id = R.id.dealIncome;
      TextView dealIncome = ViewBindings.findChildViewById(rootView, id);
      if (dealIncome == null) {
        break missingId;
      }

      id = R.id.dealInfo;
      // The generic result is cast on assignment. A view with this id but of a type other than
      // LinearLayout throws ClassCastException, not the missing-id error.
      LinearLayout dealInfo = ViewBindings.findChildViewById(rootView, id);
      if (dealInfo == null) {
        break missingId;
      }

      id = R.id.dealInvestment;
      TextView dealInvestment = ViewBindings.findChildViewById(rootView, id);
      if (dealInvestment == null) {
        break missingId;
      }

      id = R.id.dealRate;
      TextView dealRate = ViewBindings.findChildViewById(rootView, id);
      if (dealRate == null) {
        break missingId;
      }

      id = R.id.dealTrend;
      ImageView dealTrend = ViewBindings.findChildViewById(rootView, id);
      if (dealTrend == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root is cast again for the rootView
      // field.
      return new ViewDealBaseInfoBinding((ConstraintLayout) rootView, baseDealInfoRoot,
          dealAssetName, dealIcon, dealIncome, dealInfo, dealInvestment, dealRate, dealTrend);
    }
    // For example, if dealAssetName is found but dealIcon is not, id still holds R.id.dealIcon.
    // The message then ends in id/dealIcon, and no later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
