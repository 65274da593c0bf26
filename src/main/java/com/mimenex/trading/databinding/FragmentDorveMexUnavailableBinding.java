/*
 * Wraps the trading signals unavailable layout, whose LinearLayout root holds a required
 * description TextView. Both inflate overloads end in bind, which looks up description and throws
 * rather than return a binding without it. The root is stored twice, as rootView and as
 * tradingSignalUnavailableRoot, and both are the same object.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDorveMexUnavailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout tradingSignalUnavailableRoot;

  @NonNull
  public static FragmentDorveMexUnavailableBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the inflated view the parent's layout params
    // without attaching it, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_trading_signals_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static FragmentDorveMexUnavailableBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }


  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }


  private FragmentDorveMexUnavailableBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull LinearLayout tradingSignalUnavailableRoot) {
    this.rootView = rootView;
    this.description = description;
    this.tradingSignalUnavailableRoot = tradingSignalUnavailableRoot;
  }

  @NonNull
  public static FragmentDorveMexUnavailableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      LinearLayout tradingSignalUnavailableRoot = (LinearLayout) rootView;

      return new FragmentDorveMexUnavailableBinding((LinearLayout) rootView, description,
          tradingSignalUnavailableRoot);
    }
    // This is reached only by the break, when id holds R.id.description. getResourceName turns
    // that id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
