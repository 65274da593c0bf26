/*
 * Binds fragment_trades, whose CoordinatorLayout root holds a loading bar, an empty-state layout,
 * an app bar, a meta group recycler, an error view and the trades recycler. inflate builds the
 * tree, and bind checks six ids in order, throwing a NullPointerException that names the first
 * absent one, so every field of a returned binding is set. The empty-state view is wrapped in its
 * own ViewEmptyTradesBinding, and tradesRoot is the root itself.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mimenex.trading.R;
import com.mimenex.trading.views.AppBarLayoutWithExpandedState;
import com.mimenex.trading.views.components.TryAgainView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTradesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar dealsLoadingProgress;

  /**
   * The nested binding built over the empty-state view, not the view itself.
   */
  @NonNull
  public final ViewEmptyTradesBinding emptyView;

  @NonNull
  public final AppBarLayoutWithExpandedState metaGroupAppBarLayout;

  @NonNull
  public final RecyclerView metaGroupRecycler;

  @NonNull
  public final TryAgainView tradesListErrorView;

  @NonNull
  public final RecyclerView tradesRecyclerView;

  /**
   * The same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout tradesRoot;

  private FragmentTradesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar dealsLoadingProgress, @NonNull ViewEmptyTradesBinding emptyView,
      @NonNull AppBarLayoutWithExpandedState metaGroupAppBarLayout,
      @NonNull RecyclerView metaGroupRecycler, @NonNull TryAgainView tradesListErrorView,
      @NonNull RecyclerView tradesRecyclerView, @NonNull CoordinatorLayout tradesRoot) {
    this.rootView = rootView;
    this.dealsLoadingProgress = dealsLoadingProgress;
    this.emptyView = emptyView;
    this.metaGroupAppBarLayout = metaGroupAppBarLayout;
    this.metaGroupRecycler = metaGroupRecycler;
    this.tradesListErrorView = tradesListErrorView;
    this.tradesRecyclerView = tradesRecyclerView;
    this.tradesRoot = tradesRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the parent supplies layout params, then adds the root when asked.
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentTradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradesBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // Setting id before each lookup lets a break leave it naming the missing view. For example,
      // a layout with no metaGroupRecycler passes three lookups and then gives a message naming
      // metaGroupRecycler.
      id = R.id.dealsLoadingProgress;
      ProgressBar dealsLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (dealsLoadingProgress == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Only reached after the null check, so the nested bind always gets a view.
      ViewEmptyTradesBinding binding_emptyView = ViewEmptyTradesBinding.bind(emptyView);

      id = R.id.metaGroupAppBarLayout;
      // A view of another class under this id fails the generic assignment with a
      // ClassCastException.
      AppBarLayoutWithExpandedState metaGroupAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (metaGroupAppBarLayout == null) {
        break missingId;
      }

      id = R.id.metaGroupRecycler;
      RecyclerView metaGroupRecycler = ViewBindings.findChildViewById(rootView, id);
      if (metaGroupRecycler == null) {
        break missingId;
      }

      id = R.id.tradesListErrorView;
      TryAgainView tradesListErrorView = ViewBindings.findChildViewById(rootView, id);
      if (tradesListErrorView == null) {
        break missingId;
      }

      id = R.id.tradesRecyclerView;
      RecyclerView tradesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tradesRecyclerView == null) {
        break missingId;
      }

      // The cast runs after all six lookups, so a root of another type passes every check before
      // failing with a ClassCastException.
      CoordinatorLayout tradesRoot = (CoordinatorLayout) rootView;

      return new FragmentTradesBinding((CoordinatorLayout) rootView, dealsLoadingProgress,
          binding_emptyView, metaGroupAppBarLayout, metaGroupRecycler, tradesListErrorView,
          tradesRecyclerView, tradesRoot);
    }
    // getResourceName renders the id as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
