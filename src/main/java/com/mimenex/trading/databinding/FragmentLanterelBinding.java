/*
 * Holds typed references to the views of the fragment_lanterel layout, found once by id so callers
 * need no repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up seven required children in a fixed order, reads four more that may be absent, and
 * wraps noAssetsLayout in its own nested binding before calling the private constructor. The first
 * required child that is not found stops the lookup and raises an error naming its resource id.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.mimenex.trading.R;
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolsSettingsView;
import com.mimenex.trading.modules.trading.popups.PopupsContainerView;
import com.mimenex.trading.modules.trading.signals.snackbar.TradingSignalSnackbarView;
import com.mimenex.trading.modules.trading.toolbar.components.chart.settings.ChartSettingsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor, so an instance keeps the views it was
 * bound to and never re-reads the layout.
 */
public final class FragmentLanterelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView bannerFragmentContainer;

  @NonNull
  public final ConstraintLayout binLanterelRoot;

  @NonNull
  public final FragmentContainerView chartContainerView;

  public final ChartSettingsView chartSettings;

  public final Barrier chartSettingsBarrier;

  @NonNull
  public final FragmentContainerView dealPanelContainerView;

  public final DrawingToolsSettingsView drawingToolsSettingsView;

  /**
   * Holds a nested binding built from the child with id noAssetsLayout, not that child view
   * itself.
   */
  @NonNull
  public final ViewNoAvailableAssetsBinding noAssetsLayout;

  @NonNull
  public final PopupsContainerView popupsContainerLayout;

  @NonNull
  public final FragmentContainerView toolbarFragment;

  public final FrameLayout lanterelContent;

  @NonNull
  public final TradingSignalSnackbarView tradingSignalSnackbar;

  private FragmentLanterelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView bannerFragmentContainer,
      @NonNull ConstraintLayout binLanterelRoot,
      @NonNull FragmentContainerView chartContainerView, ChartSettingsView chartSettings,
      Barrier chartSettingsBarrier, @NonNull FragmentContainerView dealPanelContainerView,
      DrawingToolsSettingsView drawingToolsSettingsView,
      @NonNull ViewNoAvailableAssetsBinding noAssetsLayout,
      @NonNull PopupsContainerView popupsContainerLayout,
      @NonNull FragmentContainerView toolbarFragment, FrameLayout lanterelContent,
      @NonNull TradingSignalSnackbarView tradingSignalSnackbar) {
    this.rootView = rootView;
    this.bannerFragmentContainer = bannerFragmentContainer;
    this.binLanterelRoot = binLanterelRoot;
    this.chartContainerView = chartContainerView;
    this.chartSettings = chartSettings;
    this.chartSettingsBarrier = chartSettingsBarrier;
    this.dealPanelContainerView = dealPanelContainerView;
    this.drawingToolsSettingsView = drawingToolsSettingsView;
    this.noAssetsLayout = noAssetsLayout;
    this.popupsContainerLayout = popupsContainerLayout;
    this.toolbarFragment = toolbarFragment;
    this.lanterelContent = lanterelContent;
    this.tradingSignalSnackbar = tradingSignalSnackbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanterelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container; use the three-argument
    // overload when the target parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanterelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the parent supply layout params, and bind
    // receives the layout's own root rather than the parent. When attachToParent is true, parent
    // must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_lanterel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanterelBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below;
    // views present only in some layout variants may be null.
    int id;
    missingId: {
      id = R.id.bannerFragmentContainer;
      FragmentContainerView bannerFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerFragmentContainer == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root that is not a ConstraintLayout throws
      // ClassCastException before any missing view is reported. binLanterelRoot and getRoot are
      // the same object.
      ConstraintLayout binLanterelRoot = (ConstraintLayout) rootView;

      // Example: if chartContainerView is absent, id holds R.id.chartContainerView at the break,
      // and the exception message ends with that id's resource name; the later views are never
      // looked up.
      id = R.id.chartContainerView;
      FragmentContainerView chartContainerView = ViewBindings.findChildViewById(rootView, id);
      if (chartContainerView == null) {
        break missingId;
      }

      // There is no null check here, so a missing chartSettings leaves the field null and binding
      // carries on.
      ChartSettingsView chartSettings = ViewBindings.findChildViewById(rootView, R.id.chartSettings);

      Barrier chartSettingsBarrier = ViewBindings.findChildViewById(rootView, R.id.chartSettingsBarrier);

      id = R.id.dealPanelContainerView;
      FragmentContainerView dealPanelContainerView = ViewBindings.findChildViewById(rootView, id);
      if (dealPanelContainerView == null) {
        break missingId;
      }

      DrawingToolsSettingsView drawingToolsSettingsView = ViewBindings.findChildViewById(rootView,
          R.id.drawingToolsSettingsView);

      id = R.id.noAssetsLayout;
      View noAssetsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAssetsLayout == null) {
        break missingId;
      }
      // The nested bind runs only after its root child has been found, so it is never handed null
      // here.
      ViewNoAvailableAssetsBinding binding_noAssetsLayout = ViewNoAvailableAssetsBinding.bind(noAssetsLayout);

      id = R.id.popupsContainerLayout;
      PopupsContainerView popupsContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupsContainerLayout == null) {
        break missingId;
      }

      id = R.id.toolbarFragment;
      FragmentContainerView toolbarFragment = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFragment == null) {
        break missingId;
      }

      FrameLayout lanterelContent = ViewBindings.findChildViewById(rootView, R.id.lanterelContent);

      id = R.id.tradingSignalSnackbar;
      TradingSignalSnackbarView tradingSignalSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (tradingSignalSnackbar == null) {
        break missingId;
      }

      return new FragmentLanterelBinding((ConstraintLayout) rootView, bannerFragmentContainer,
          binLanterelRoot, chartContainerView, chartSettings, chartSettingsBarrier,
          dealPanelContainerView, drawingToolsSettingsView, binding_noAssetsLayout,
          popupsContainerLayout, toolbarFragment, lanterelContent, tradingSignalSnackbar);
    }
    // This line is reached only through a break, and id then holds the last id assigned, which is
    // the one not found. getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
