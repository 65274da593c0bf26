/*
 * Wraps one inflated fragment_charts view tree. bind finds the chart surface and toolbar and two
 * included sub-layouts, for loading and for an unavailable asset. Each sub-layout is found as a
 * plain View and then handed to its own binding's bind, so the fields hold those wrappers rather
 * than raw views. Construction happens only after every lookup succeeds.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class FragmentChartsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewChartLoadingBinding chartLoadingLayout;

  @NonNull
  public final LinearLayout chartSurface;

  @NonNull
  public final ConstraintLayout chartToolbarLayout;

  @NonNull
  public final FrameLayout chartsRoot;

  @NonNull
  public final ViewUnavailableAssetBinding unavailableAssetLayout;

  /**
   * Private; bind is the only caller, and it calls only after all four lookups succeed.
   */
  private FragmentChartsBinding(@NonNull FrameLayout rootView,
      @NonNull ViewChartLoadingBinding chartLoadingLayout, @NonNull LinearLayout chartSurface,
      @NonNull ConstraintLayout chartToolbarLayout, @NonNull FrameLayout chartsRoot,
      @NonNull ViewUnavailableAssetBinding unavailableAssetLayout) {
    this.rootView = rootView;
    this.chartLoadingLayout = chartLoadingLayout;
    this.chartSurface = chartSurface;
    this.chartToolbarLayout = chartToolbarLayout;
    this.chartsRoot = chartsRoot;
    this.unavailableAssetLayout = unavailableAssetLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. Attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_charts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the error below names the missing view.
    int id;
    missingId: {
      id = R.id.chartLoadingLayout;
      // Typed as View because the included layout is wrapped by its own binding class on the next
      // step, not used directly.
      View chartLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLoadingLayout == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so any failure it raises comes before
      // chartSurface is checked.
      ViewChartLoadingBinding binding_chartLoadingLayout = ViewChartLoadingBinding.bind(chartLoadingLayout);

      id = R.id.chartSurface;
      LinearLayout chartSurface = ViewBindings.findChildViewById(rootView, id);
      if (chartSurface == null) {
        break missingId;
      }

      id = R.id.chartToolbarLayout;
      ConstraintLayout chartToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartToolbarLayout == null) {
        break missingId;
      }

      // The cast sits between lookups, so a non-FrameLayout root fails only after
      // chartLoadingLayout, chartSurface and chartToolbarLayout were found.
      FrameLayout chartsRoot = (FrameLayout) rootView;

      id = R.id.unavailableAssetLayout;
      View unavailableAssetLayout = ViewBindings.findChildViewById(rootView, id);
      if (unavailableAssetLayout == null) {
        break missingId;
      }
      ViewUnavailableAssetBinding binding_unavailableAssetLayout = ViewUnavailableAssetBinding.bind(unavailableAssetLayout);

      // The same root fills both rootView and chartsRoot.
      return new FragmentChartsBinding((FrameLayout) rootView, binding_chartLoadingLayout,
          chartSurface, chartToolbarLayout, chartsRoot, binding_unavailableAssetLayout);
    }
    // Reached only by break, with id set to whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
