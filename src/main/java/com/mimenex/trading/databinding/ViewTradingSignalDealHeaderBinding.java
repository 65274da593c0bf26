/*
 * Binds the LinearLayout-rooted deal header layout, exposing two custom header views and two value
 * rows that are each wrapped in their own binding. Both inflate overloads finish in bind, which
 * looks up amount, assetHeader, income and tradingSignalHeader in that order and stops at the
 * first one missing. The exception names only that id, so if income and tradingSignalHeader are
 * both missing, only income is reported. On success every public field is non-null, and
 * tradingSignalDealHeaderRoot is the object getRoot returns.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;
import com.mimenex.trading.modules.trading.signals.header.TradingSignalHeaderView;
import com.mimenex.trading.modules.trading.signals.header.asset.AssetHeaderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTradingSignalDealHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewValueRowBinding amount;

  @NonNull
  public final AssetHeaderView assetHeader;

  @NonNull
  public final ViewValueRowBinding income;

  @NonNull
  public final LinearLayout tradingSignalDealHeaderRoot;

  @NonNull
  public final TradingSignalHeaderView tradingSignalHeader;

  @NonNull
  public static ViewTradingSignalDealHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTradingSignalDealHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply the parent's layout
    // parameters. The view only joins parent through the manual addView below, which fails on a
    // null parent.
    View root = inflater.inflate(R.layout.view_trading_signal_deal_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ViewTradingSignalDealHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ViewValueRowBinding amount, @NonNull AssetHeaderView assetHeader,
      @NonNull ViewValueRowBinding income, @NonNull LinearLayout tradingSignalDealHeaderRoot,
      @NonNull TradingSignalHeaderView tradingSignalHeader) {
    this.rootView = rootView;
    this.amount = amount;
    this.assetHeader = assetHeader;
    this.income = income;
    this.tradingSignalDealHeaderRoot = tradingSignalDealHeaderRoot;
    this.tradingSignalHeader = tradingSignalHeader;
  }

  @NonNull
  public static ViewTradingSignalDealHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.amount;
      View amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }
      // amount and income both go through ViewValueRowBinding.bind. This gives two separate
      // bindings of the same type, one per found child.
      ViewValueRowBinding binding_amount = ViewValueRowBinding.bind(amount);

      id = R.id.assetHeader;
      AssetHeaderView assetHeader = ViewBindings.findChildViewById(rootView, id);
      if (assetHeader == null) {
        break missingId;
      }

      id = R.id.income;
      View income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }
      ViewValueRowBinding binding_income = ViewValueRowBinding.bind(income);

      // The root cast happens between lookups. A root that is not a LinearLayout therefore raises
      // a ClassCastException before tradingSignalHeader is ever checked.
      LinearLayout tradingSignalDealHeaderRoot = (LinearLayout) rootView;

      id = R.id.tradingSignalHeader;
      TradingSignalHeaderView tradingSignalHeader = ViewBindings.findChildViewById(rootView, id);
      if (tradingSignalHeader == null) {
        break missingId;
      }

      return new ViewTradingSignalDealHeaderBinding((LinearLayout) rootView, binding_amount,
          assetHeader, binding_income, tradingSignalDealHeaderRoot, tradingSignalHeader);
    }
    // This is reached only through a break. id still holds the lookup that returned null, and
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
