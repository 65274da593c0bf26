/*
 * Gives typed access to the closed-deal summary layout: a LinearLayout root with a check icon and
 * three text views for the label, the investment and the income. The inflate overloads create the
 * layout and pass its root to bind. bind resolves each child by id and returns an instance only if
 * none is missing. If a child is missing, it throws a NullPointerException that names the first id
 * that failed. closedDealRoot and getRoot return the same view.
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

public final class ViewActiveDealClosedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout closedDealRoot;

  @NonNull
  public final ImageView iconCheck;

  @NonNull
  public final TextView incomeValue;

  @NonNull
  public final TextView investmentValue;

  @NonNull
  public final TextView label;

  /**
   * Only bind calls this constructor. Each argument comes from a lookup that bind has already
   * checked for null.
   */
  private ViewActiveDealClosedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout closedDealRoot, @NonNull ImageView iconCheck,
      @NonNull TextView incomeValue, @NonNull TextView investmentValue, @NonNull TextView label) {
    this.rootView = rootView;
    this.closedDealRoot = closedDealRoot;
    this.iconCheck = iconCheck;
    this.incomeValue = incomeValue;
    this.investmentValue = investmentValue;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActiveDealClosedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container. Layout params that depend on a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActiveDealClosedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here so that the returned view is this layout's root. Adding to the
    // parent happens only in the next step.
    View root = inflater.inflate(R.layout.view_active_deal_closed, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActiveDealClosedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root view doubles as closedDealRoot. Any root type other than LinearLayout makes this
      // cast throw.
      LinearLayout closedDealRoot = (LinearLayout) rootView;

      // Each lookup stores its id in id before searching. That way, when a check breaks out of the
      // block, id still holds the view that was not found.
      id = R.id.iconCheck;
      ImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.incomeValue;
      TextView incomeValue = ViewBindings.findChildViewById(rootView, id);
      if (incomeValue == null) {
        break missingId;
      }

      id = R.id.investmentValue;
      TextView investmentValue = ViewBindings.findChildViewById(rootView, id);
      if (investmentValue == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // This point is reached only when all four children were found.
      return new ViewActiveDealClosedBinding((LinearLayout) rootView, closedDealRoot, iconCheck,
          incomeValue, investmentValue, label);
    }
    // Reached only through a break, so id always holds the id of the first child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
