/*
 * Binds one card-shaped list item. The inflate overloads load the search-item layout and hand the
 * new view to bind, which looks up the asset header child and builds a binding holding the card
 * and that header. bind either returns a binding with every field set or throws, so a constructed
 * instance never holds a null view.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.mimenex.trading.R;
import com.mimenex.trading.modules.trading.signals.header.asset.AssetHeaderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemDorveMexSearchBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AssetHeaderView assetHeader;

  /**
   * Same object as rootView, exposed under the layout's root id; bind casts the root once and
   * passes it to the constructor twice.
   */
  @NonNull
  public final MaterialCardView dorveMexSearchRoot;

  private AdapterItemDorveMexSearchBinding(@NonNull MaterialCardView rootView,
      @NonNull AssetHeaderView assetHeader, @NonNull MaterialCardView dorveMexSearchRoot) {
    this.rootView = rootView;
    this.assetHeader = assetHeader;
    this.dorveMexSearchRoot = dorveMexSearchRoot;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemDorveMexSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemDorveMexSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new card rather than parent, so bind receives
    // the card. Parent still supplies layout params, and attaching is done by hand below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_trading_signals_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemDorveMexSearchBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      AssetHeaderView assetHeader = (AssetHeaderView) ViewBindings.findChildViewById(rootView, R.id.assetHeader);
      if (assetHeader == null) {
        id = R.id.assetHeader;
        break missingId;
      }

      // Throws ClassCastException, not the missing-view error, if the layout root is not a
      // MaterialCardView.
      MaterialCardView dorveMexSearchRoot = (MaterialCardView) rootView;

      return new AdapterItemDorveMexSearchBinding((MaterialCardView) rootView, assetHeader,
          dorveMexSearchRoot);
    }
    // Reached only through the break, with id holding the absent view. getResourceName gives a
    // package:id/name string, so the message ends in id/assetHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
