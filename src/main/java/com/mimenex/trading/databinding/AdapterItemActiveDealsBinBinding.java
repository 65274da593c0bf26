/*
 * Binds the adapter_item_active_deals_bin layout, a ConstraintLayout whose four child containers
 * are each bound by another binding type. inflate builds the tree and calls bind. bind finds each
 * container by ID and passes it to that type's own bind, so the fields expose nested bindings
 * rather than raw views. The first absent container ends the search and produces a
 * NullPointerException carrying its resource name.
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

public final class AdapterItemActiveDealsBinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the view with ID binBaseInfoView. Its inner views are reached through
   * that binding's own fields.
   */
  @NonNull
  public final ViewDealBaseInfoBinding binBaseInfoView;

  /**
   * The same ConstraintLayout object as rootView.
   */
  @NonNull
  public final ConstraintLayout binDealRoot;

  @NonNull
  public final ViewProgressbarCardBinding binProgressTimer;

  @NonNull
  public final ViewActiveDealsSellBinding binSellView;

  @NonNull
  public final ViewActiveDealClosedBinding closedView;

  private AdapterItemActiveDealsBinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewDealBaseInfoBinding binBaseInfoView, @NonNull ConstraintLayout binDealRoot,
      @NonNull ViewProgressbarCardBinding binProgressTimer,
      @NonNull ViewActiveDealsSellBinding binSellView,
      @NonNull ViewActiveDealClosedBinding closedView) {
    this.rootView = rootView;
    this.binBaseInfoView = binBaseInfoView;
    this.binDealRoot = binDealRoot;
    this.binProgressTimer = binProgressTimer;
    this.binSellView = binSellView;
    this.closedView = closedView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemActiveDealsBinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemActiveDealsBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is added by hand after
    // inflating.
    View root = inflater.inflate(R.layout.adapter_item_active_deals_bin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemActiveDealsBinBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it on the missing container. A nested bind
    // runs only after its container has been found.
    missingId: {
      id = R.id.binBaseInfoView;
      View binBaseInfoView = ViewBindings.findChildViewById(rootView, id);
      if (binBaseInfoView == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any error raised by the nested bind passes straight to
      // the caller instead of reaching the missing-ID message below.
      ViewDealBaseInfoBinding binBaseInfoViewBinding = ViewDealBaseInfoBinding.bind(binBaseInfoView);

      // The cast sits between lookups and sets no id, so it can never be the view reported below.
      // A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout binDealRoot = (ConstraintLayout) rootView;

      id = R.id.binProgressTimer;
      View binProgressTimer = ViewBindings.findChildViewById(rootView, id);
      if (binProgressTimer == null) {
        break missingId;
      }
      ViewProgressbarCardBinding binProgressTimerBinding = ViewProgressbarCardBinding.bind(binProgressTimer);

      id = R.id.binSellView;
      View binSellView = ViewBindings.findChildViewById(rootView, id);
      if (binSellView == null) {
        break missingId;
      }
      ViewActiveDealsSellBinding binSellViewBinding = ViewActiveDealsSellBinding.bind(binSellView);

      id = R.id.closedView;
      View closedView = ViewBindings.findChildViewById(rootView, id);
      if (closedView == null) {
        break missingId;
      }
      ViewActiveDealClosedBinding closedViewBinding = ViewActiveDealClosedBinding.bind(closedView);

      return new AdapterItemActiveDealsBinBinding((ConstraintLayout) rootView,
          binBaseInfoViewBinding, binDealRoot, binProgressTimerBinding, binSellViewBinding,
          closedViewBinding);
    }
    // id still holds the container that was not found, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
