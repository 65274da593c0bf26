/*
 * Wraps one inflated fragment_cashier_deposit view tree and gives typed references to its deposit
 * button, payback labels and row, progress bar, list and retry view. inflate creates the tree and
 * passes its root to bind. bind casts the root to FrameLayout, then finds the seven children in a
 * fixed order and builds the object only when every one exists. Otherwise it throws, naming the
 * first id that could not be found.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.TryAgainView;
import com.mimenex.trading.views.components.buttons.ProgressButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class FragmentCashierDepositBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cashierDepositRoot;

  @NonNull
  public final ProgressButton depositButton;

  @NonNull
  public final TextView paybackPercentLabel;

  @NonNull
  public final TextView paybackSumLabel;

  @NonNull
  public final LinearLayout paybackView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TryAgainView tryAgainView;

  /**
   * Private, so the only way to get an instance is bind, after all seven lookups have passed.
   */
  private FragmentCashierDepositBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cashierDepositRoot, @NonNull ProgressButton depositButton,
      @NonNull TextView paybackPercentLabel, @NonNull TextView paybackSumLabel,
      @NonNull LinearLayout paybackView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TryAgainView tryAgainView) {
    this.rootView = rootView;
    this.cashierDepositRoot = cashierDepositRoot;
    this.depositButton = depositButton;
    this.paybackPercentLabel = paybackPercentLabel;
    this.paybackSumLabel = paybackSumLabel;
    this.paybackView = paybackView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tryAgainView = tryAgainView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashierDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashierDepositBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when attachToParent is true. parent only shapes
    // layout params, and addView below does the attaching, so it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cashier_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root added above stays in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCashierDepositBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the error below names the missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before any id is checked.
      FrameLayout cashierDepositRoot = (FrameLayout) rootView;

      id = R.id.depositButton;
      ProgressButton depositButton = ViewBindings.findChildViewById(rootView, id);
      if (depositButton == null) {
        break missingId;
      }

      id = R.id.paybackPercentLabel;
      TextView paybackPercentLabel = ViewBindings.findChildViewById(rootView, id);
      if (paybackPercentLabel == null) {
        break missingId;
      }

      id = R.id.paybackSumLabel;
      TextView paybackSumLabel = ViewBindings.findChildViewById(rootView, id);
      if (paybackSumLabel == null) {
        break missingId;
      }

      id = R.id.paybackView;
      LinearLayout paybackView = ViewBindings.findChildViewById(rootView, id);
      if (paybackView == null) {
        break missingId;
      }

      // Lookups stop at the first null. If both paybackSumLabel and progressBar were absent, id
      // would still equal R.id.paybackSumLabel at the throw, so only that name is reported.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tryAgainView;
      TryAgainView tryAgainView = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainView == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new FragmentCashierDepositBinding((FrameLayout) rootView, cashierDepositRoot,
          depositButton, paybackPercentLabel, paybackSumLabel, paybackView, progressBar,
          recyclerView, tryAgainView);
    }
    // Reached only by break; getResourceName turns the id left by the last attempted lookup into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
