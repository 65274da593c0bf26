/*
 * Binds fragment_balance, whose CoordinatorLayout root holds an AppBarLayoutWithExpandedState, a
 * collapsing toolbar, a TryAgainView, a RecyclerView and three included sub-layouts. bind finds
 * seven children by id in order and wraps balanceHeader, transactionsHeader and
 * transactionsProgressBar in their own binding classes. It reuses the root as balanceRoot. The
 * first absent child stops it with a NullPointerException naming that id.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mimenex.trading.R;
import com.mimenex.trading.views.AppBarLayoutWithExpandedState;
import com.mimenex.trading.views.components.TryAgainView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBalanceBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the same object as balanceRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayoutWithExpandedState balanceBarLayout;

  /**
   * Typed binding of an included layout rather than the include's bare view; transactionsHeader
   * and transactionsProgressBar are held the same way.
   */
  @NonNull
  public final IncludeBalanceHeaderBinding balanceHeader;

  @NonNull
  public final CoordinatorLayout balanceRoot;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TryAgainView transactionListErrorView;

  @NonNull
  public final IncludeTransactionsHeaderBinding transactionsHeader;

  @NonNull
  public final ViewProgressbarBinding transactionsProgressBar;

  @NonNull
  public final RecyclerView transactionsRecycler;

  /**
   * Private; bind is the only caller and passes nine references, each already checked.
   */
  private FragmentBalanceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayoutWithExpandedState balanceBarLayout,
      @NonNull IncludeBalanceHeaderBinding balanceHeader, @NonNull CoordinatorLayout balanceRoot,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TryAgainView transactionListErrorView,
      @NonNull IncludeTransactionsHeaderBinding transactionsHeader,
      @NonNull ViewProgressbarBinding transactionsProgressBar,
      @NonNull RecyclerView transactionsRecycler) {
    this.rootView = rootView;
    this.balanceBarLayout = balanceBarLayout;
    this.balanceHeader = balanceHeader;
    this.balanceRoot = balanceRoot;
    this.collapsingToolbar = collapsingToolbar;
    this.transactionListErrorView = transactionListErrorView;
    this.transactionsHeader = transactionsHeader;
    this.transactionsProgressBar = transactionsProgressBar;
    this.transactionsRecycler = transactionsRecycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root; with attachToParent true, parent must
    // not be null since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBalanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // The lookup order decides which id is reported: if both collapsingToolbar and
    // transactionsRecycler were absent, only collapsingToolbar would be named, because the break
    // happens at the first.
    missingId: {
      id = R.id.balanceBarLayout;
      // Cast to the app's AppBarLayoutWithExpandedState; a plain AppBarLayout under this id would
      // fail with ClassCastException.
      AppBarLayoutWithExpandedState balanceBarLayout = (AppBarLayoutWithExpandedState) ViewBindings.findChildViewById(rootView, id);
      if (balanceBarLayout == null) {
        break missingId;
      }

      id = R.id.balanceHeader;
      View balanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (balanceHeader == null) {
        break missingId;
      }
      // The sub-binding is built only after the null check, so IncludeBalanceHeaderBinding.bind
      // always gets a view.
      IncludeBalanceHeaderBinding binding_balanceHeader = IncludeBalanceHeaderBinding.bind(balanceHeader);

      // The root is reused without a lookup; it has to be a CoordinatorLayout for this cast and
      // for the one in the constructor call.
      CoordinatorLayout balanceRoot = (CoordinatorLayout) rootView;

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.transactionListErrorView;
      TryAgainView transactionListErrorView = (TryAgainView) ViewBindings.findChildViewById(rootView, id);
      if (transactionListErrorView == null) {
        break missingId;
      }

      id = R.id.transactionsHeader;
      View transactionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (transactionsHeader == null) {
        break missingId;
      }
      IncludeTransactionsHeaderBinding binding_transactionsHeader = IncludeTransactionsHeaderBinding.bind(transactionsHeader);

      id = R.id.transactionsProgressBar;
      View transactionsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (transactionsProgressBar == null) {
        break missingId;
      }
      // The progress bar comes from an included layout too, so it is wrapped in its binding like
      // the two headers.
      ViewProgressbarBinding binding_transactionsProgressBar = ViewProgressbarBinding.bind(transactionsProgressBar);

      id = R.id.transactionsRecycler;
      RecyclerView transactionsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (transactionsRecycler == null) {
        break missingId;
      }

      return new FragmentBalanceBinding((CoordinatorLayout) rootView, balanceBarLayout,
          binding_balanceHeader, balanceRoot, collapsingToolbar, transactionListErrorView,
          binding_transactionsHeader, binding_transactionsProgressBar, transactionsRecycler);
    }
    // Maps the id left by the break to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
