/*
 * Binds a MaterialCardView row from R.layout.adapter_item_trading_signal_deal made of two included
 * sections, a footer and a header, each exposed through its own nested binding. bind finds and
 * binds the footer first, then the header, and casts the root last. The card is available both
 * from getRoot and from tradingSignalDealRoot.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemTradingSignalDealBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ViewTradingSignalDealFooterBinding footer;

  @NonNull
  public final ViewTradingSignalDealHeaderBinding header;

  @NonNull
  public final MaterialCardView tradingSignalDealRoot;

  private AdapterItemTradingSignalDealBinding(@NonNull MaterialCardView rootView,
      @NonNull ViewTradingSignalDealFooterBinding footer,
      @NonNull ViewTradingSignalDealHeaderBinding header,
      @NonNull MaterialCardView tradingSignalDealRoot) {
    this.rootView = rootView;
    this.footer = footer;
    this.header = header;
    this.tradingSignalDealRoot = tradingSignalDealRoot;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemTradingSignalDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemTradingSignalDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_trading_signal_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemTradingSignalDealBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.footer;
      // Both sections are found as plain Views and are typed only through their nested bindings.
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The footer is bound before the header is looked up, so an exception from this nested bind
      // means the header was never checked.
      ViewTradingSignalDealFooterBinding binding_footer = ViewTradingSignalDealFooterBinding.bind(footer);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewTradingSignalDealHeaderBinding binding_header = ViewTradingSignalDealHeaderBinding.bind(header);

      // Cast last, so a ClassCastException for a root that is not a MaterialCardView can only
      // occur once the footer and header are both bound.
      MaterialCardView tradingSignalDealRoot = (MaterialCardView) rootView;

      return new AdapterItemTradingSignalDealBinding((MaterialCardView) rootView, binding_footer,
          binding_header, tradingSignalDealRoot);
    }
    // id is R.id.footer or R.id.header, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
