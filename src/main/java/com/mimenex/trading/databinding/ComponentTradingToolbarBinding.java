/*
 * Binds component_trading_toolbar, whose MaterialCardView root holds the account, deposit,
 * refresh-balance and stories toolbar views plus ralsaLorButton. inflate creates the tree, and
 * inflating it also constructs those custom views before bind runs. bind then finds each child by
 * id in a fixed order, casting it to its declared class. A missing child stops with an exception
 * naming its id; a child of the wrong class fails the cast. Only a complete set reaches the
 * private constructor.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.mimenex.trading.R;
import com.mimenex.trading.modules.stories.button.StoriesButtonView;
import com.mimenex.trading.modules.trading.toolbar.components.balance.AccountToolbarView;
import com.mimenex.trading.modules.trading.toolbar.components.deposit.DepositToolbarView;
import com.mimenex.trading.modules.trading.toolbar.components.refreshBalance.RefreshBalanceView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentTradingToolbarBinding implements ViewBinding {
  /**
   * Same object as tradingToolbarRoot; getRoot returns it typed as MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AccountToolbarView accountToolbarView;

  @NonNull
  public final DepositToolbarView depositToolbarView;

  @NonNull
  public final RefreshBalanceView refreshBalanceView;

  @NonNull
  public final ImageView ralsaLorButton;

  @NonNull
  public final StoriesButtonView storiesButtonView;

  @NonNull
  public final MaterialCardView tradingToolbarRoot;

  private ComponentTradingToolbarBinding(@NonNull MaterialCardView rootView,
      @NonNull AccountToolbarView accountToolbarView,
      @NonNull DepositToolbarView depositToolbarView,
      @NonNull RefreshBalanceView refreshBalanceView, @NonNull ImageView ralsaLorButton,
      @NonNull StoriesButtonView storiesButtonView, @NonNull MaterialCardView tradingToolbarRoot) {
    this.rootView = rootView;
    this.accountToolbarView = accountToolbarView;
    this.depositToolbarView = depositToolbarView;
    this.refreshBalanceView = refreshBalanceView;
    this.ralsaLorButton = ralsaLorButton;
    this.storiesButtonView = storiesButtonView;
    this.tradingToolbarRoot = tradingToolbarRoot;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTradingToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the card stays detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTradingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the explicit addView below attaches instead and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.component_trading_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTradingToolbarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.accountToolbarView;
      // The view under this id must be an AccountToolbarView or a subclass of it; otherwise this
      // throws ClassCastException rather than the missing-view exception.
      AccountToolbarView accountToolbarView = (AccountToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (accountToolbarView == null) {
        break missingId;
      }

      id = R.id.depositToolbarView;
      // Same rule as above: any other class found under depositToolbarView fails the cast.
      DepositToolbarView depositToolbarView = (DepositToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (depositToolbarView == null) {
        break missingId;
      }

      id = R.id.refreshBalanceView;
      // If this lookup returns null, the exception names refreshBalanceView, since id was just set
      // to it.
      RefreshBalanceView refreshBalanceView = (RefreshBalanceView) ViewBindings.findChildViewById(rootView, id);
      if (refreshBalanceView == null) {
        break missingId;
      }

      // Lookups after this point run only if the three toolbar views above were all found.
      id = R.id.ralsaLorButton;
      // ralsaLorButton only needs to be an ImageView, so any ImageView subclass in the layout
      // is accepted.
      ImageView ralsaLorButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ralsaLorButton == null) {
        break missingId;
      }

      id = R.id.storiesButtonView;
      // The last child checked, so the stories button is reported only if every earlier view was
      // present.
      StoriesButtonView storiesButtonView = (StoriesButtonView) ViewBindings.findChildViewById(rootView, id);
      if (storiesButtonView == null) {
        break missingId;
      }

      // The root must itself be a MaterialCardView; any other root type throws ClassCastException
      // after all children are found.
      MaterialCardView tradingToolbarRoot = (MaterialCardView) rootView;

      return new ComponentTradingToolbarBinding((MaterialCardView) rootView, accountToolbarView,
          depositToolbarView, refreshBalanceView, ralsaLorButton, storiesButtonView,
          tradingToolbarRoot);
    }
    // Reached only through a break, so id still holds the first lookup that returned null, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
