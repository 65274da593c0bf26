/*
 * Gives typed access to the trading-signal header layout: a LinearLayout root containing an asset
 * header view, a trading-signal header view, and two included value rows for deal expiration and
 * signal type. The two custom views are exposed directly. The two value rows are exposed as nested
 * ViewValueRowBinding objects. bind resolves the four children in declared order, wrapping the
 * included rows as it goes. It returns an instance only when every lookup succeeds and otherwise
 * throws at the first missing id. Both inflate overloads end in bind.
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

public final class ViewActualTradingSignalHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actualTradingSignalHeaderRoot;

  /**
   * A custom view, not a nested binding, so it is used directly.
   */
  @NonNull
  public final AssetHeaderView assetHeader;

  /**
   * A nested binding for an included value row. It is shaped the same as tradingSignalType but is
   * a separate instance.
   */
  @NonNull
  public final ViewValueRowBinding dealExpiration;

  @NonNull
  public final TradingSignalHeaderView tradingSignalHeader;

  @NonNull
  public final ViewValueRowBinding tradingSignalType;

  private ViewActualTradingSignalHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actualTradingSignalHeaderRoot, @NonNull AssetHeaderView assetHeader,
      @NonNull ViewValueRowBinding dealExpiration,
      @NonNull TradingSignalHeaderView tradingSignalHeader,
      @NonNull ViewValueRowBinding tradingSignalType) {
    this.rootView = rootView;
    this.actualTradingSignalHeaderRoot = actualTradingSignalHeaderRoot;
    this.assetHeader = assetHeader;
    this.dealExpiration = dealExpiration;
    this.tradingSignalHeader = tradingSignalHeader;
    this.tradingSignalType = tradingSignalType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActualTradingSignalHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActualTradingSignalHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. That way the layout's own root goes to bind.
    View root = inflater.inflate(R.layout.view_actual_trading_signal_header, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActualTradingSignalHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root serves as both rootView and actualTradingSignalHeaderRoot. A non-LinearLayout
      // root throws a ClassCastException.
      LinearLayout actualTradingSignalHeaderRoot = (LinearLayout) rootView;

      id = R.id.assetHeader;
      AssetHeaderView assetHeader = ViewBindings.findChildViewById(rootView, id);
      if (assetHeader == null) {
        break missingId;
      }

      id = R.id.dealExpiration;
      View dealExpiration = ViewBindings.findChildViewById(rootView, id);
      if (dealExpiration == null) {
        break missingId;
      }
      // The expiration row is wrapped right after its null check, before tradingSignalHeader is
      // searched for.
      ViewValueRowBinding binding_dealExpiration = ViewValueRowBinding.bind(dealExpiration);

      id = R.id.tradingSignalHeader;
      // The found view is cast to TradingSignalHeaderView by the assignment. A different view type
      // under this id throws a ClassCastException.
      TradingSignalHeaderView tradingSignalHeader = ViewBindings.findChildViewById(rootView, id);
      if (tradingSignalHeader == null) {
        break missingId;
      }

      id = R.id.tradingSignalType;
      View tradingSignalType = ViewBindings.findChildViewById(rootView, id);
      if (tradingSignalType == null) {
        break missingId;
      }
      // The signal-type row uses the same row binding as dealExpiration. The two are distinguished
      // only by the id they were found under.
      ViewValueRowBinding binding_tradingSignalType = ViewValueRowBinding.bind(tradingSignalType);

      // This point is reached only after all four lookups have passed their null checks.
      return new ViewActualTradingSignalHeaderBinding((LinearLayout) rootView,
          actualTradingSignalHeaderRoot, assetHeader, binding_dealExpiration, tradingSignalHeader,
          binding_tradingSignalType);
    }
    // id holds the id of whichever of the four lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
