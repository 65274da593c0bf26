/*
 * Gives typed access to the sell row of an active deal: a LinearLayout root holding a deal-id text
 * and a sell button inside a FrameLayout container. inflate creates the layout without attaching
 * it and then calls bind. bind checks dealId, then sellButton, then sellButtonContainer, and
 * returns a filled instance or throws at the first one that is absent. activeDealSellRoot and
 * getRoot return the same object.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ScalableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewActiveDealsSellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activeDealSellRoot;

  @NonNull
  public final TextView dealId;

  @NonNull
  public final ScalableButton sellButton;

  /**
   * Holds the FrameLayout found under the sellButtonContainer id. It is a separate field from
   * sellButton, so callers can reach the wrapper and the button independently.
   */
  @NonNull
  public final FrameLayout sellButtonContainer;

  private ViewActiveDealsSellBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activeDealSellRoot, @NonNull TextView dealId,
      @NonNull ScalableButton sellButton, @NonNull FrameLayout sellButtonContainer) {
    this.rootView = rootView;
    this.activeDealSellRoot = activeDealSellRoot;
    this.dealId = dealId;
    this.sellButton = sellButton;
    this.sellButtonContainer = sellButtonContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActiveDealsSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActiveDealsSellBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only sets layout params. Attaching is deferred so that bind still
    // receives this layout's root.
    View root = inflater.inflate(R.layout.view_active_deals_sell, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActiveDealsSellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast fails with a ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout activeDealSellRoot = (LinearLayout) rootView;

      id = R.id.dealId;
      TextView dealId = ViewBindings.findChildViewById(rootView, id);
      if (dealId == null) {
        break missingId;
      }

      id = R.id.sellButton;
      // The search runs over the root's descendants, so the button is found even though it sits
      // inside sellButtonContainer.
      ScalableButton sellButton = ViewBindings.findChildViewById(rootView, id);
      if (sellButton == null) {
        break missingId;
      }

      // The container is checked after the button it holds. If both are absent, the error reports
      // sellButton.
      id = R.id.sellButtonContainer;
      FrameLayout sellButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellButtonContainer == null) {
        break missingId;
      }

      return new ViewActiveDealsSellBinding((LinearLayout) rootView, activeDealSellRoot, dealId,
          sellButton, sellButtonContainer);
    }
    // The numeric id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
