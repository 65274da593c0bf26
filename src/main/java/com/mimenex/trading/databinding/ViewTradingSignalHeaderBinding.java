/*
 * Binds the trading signal header layout, a LinearLayout holding an expiration label, a trend icon
 * and a trend label. inflate builds the view from its layout resource and passes it to bind, and
 * bind can also wrap a view already in the hierarchy. Lookups run expirationTimeLabel, then
 * trendIcon, then trendLabel. The first one missing aborts with a NullPointerException naming it,
 * so a returned binding has all fields set.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTradingSignalHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expirationTimeLabel;

  @NonNull
  public final LinearLayout tradingSignalHeaderRoot;

  @NonNull
  public final ImageView trendIcon;

  @NonNull
  public final TextView trendLabel;

  @NonNull
  public static ViewTradingSignalHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTradingSignalHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for layout parameters. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_trading_signal_header, parent, false);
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

  private ViewTradingSignalHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expirationTimeLabel, @NonNull LinearLayout tradingSignalHeaderRoot,
      @NonNull ImageView trendIcon, @NonNull TextView trendLabel) {
    this.rootView = rootView;
    this.expirationTimeLabel = expirationTimeLabel;
    this.tradingSignalHeaderRoot = tradingSignalHeaderRoot;
    this.trendIcon = trendIcon;
    this.trendLabel = trendLabel;
  }

  @NonNull
  public static ViewTradingSignalHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView. These ids must therefore sit below
      // the root; an id on the root itself would not be found.
      id = R.id.expirationTimeLabel;
      TextView expirationTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (expirationTimeLabel == null) {
        break missingId;
      }

      // The root also serves as tradingSignalHeaderRoot. The cast requires a LinearLayout root and
      // throws a ClassCastException otherwise.
      LinearLayout tradingSignalHeaderRoot = (LinearLayout) rootView;

      id = R.id.trendIcon;
      ImageView trendIcon = ViewBindings.findChildViewById(rootView, id);
      if (trendIcon == null) {
        break missingId;
      }

      id = R.id.trendLabel;
      TextView trendLabel = ViewBindings.findChildViewById(rootView, id);
      if (trendLabel == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the first two constructor arguments are the same
      // object.
      return new ViewTradingSignalHeaderBinding((LinearLayout) rootView, expirationTimeLabel,
          tradingSignalHeaderRoot, trendIcon, trendLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
