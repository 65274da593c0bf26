/*
 * Binds fragment_lanterel_drt, a layout that has a ComposeView trading panel and no deal panel
 * container field. inflate builds the ConstraintLayout tree, and bind checks nine ids in a fixed
 * order, throwing a NullPointerException that names the first absent one. Only lanterelContent is
 * looked up without a check. The no-assets view is wrapped in its own
 * ViewNoAvailableAssetsBinding, and getRoot returns the same ConstraintLayout that drtLanterelRoot
 * holds.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.mimenex.trading.R;
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolsSettingsView;
import com.mimenex.trading.modules.trading.popups.PopupsContainerView;
import com.mimenex.trading.modules.trading.toolbar.components.chart.settings.ChartSettingsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds direct references to the views of fragment_lanterel_drt. Unlike the CFD binding, this one
 * requires the chart settings, the barrier and the drawing tools view. Only lanterelContent may
 * be null.
 */
public final class FragmentLanterelDrtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView bannerFragmentContainer;

  @NonNull
  public final FragmentContainerView chartContainerView;

  @NonNull
  public final ChartSettingsView chartSettings;

  @NonNull
  public final Barrier chartSettingsBarrier;

  @NonNull
  public final DrawingToolsSettingsView drawingToolsSettingsView;

  @NonNull
  public final ConstraintLayout drtLanterelRoot;

  /**
   * bind only checks that this Compose host is present, not what it shows.
   */
  @NonNull
  public final ComposeView drtTradingPanel;

  /**
   * Holds the nested binding built over the no-assets view rather than the view itself.
   */
  @NonNull
  public final ViewNoAvailableAssetsBinding noAssetsLayout;

  @NonNull
  public final PopupsContainerView popupsContainerLayout;

  @NonNull
  public final FragmentContainerView toolbarFragment;

  /**
   * Null whenever the inflated layout lacks lanterelContent, because bind never checks this
   * lookup.
   */
  public final FrameLayout lanterelContent;

  /**
   * Private, so instances come only from bind, where every NonNull argument has already been
   * checked. lanterelContent alone may be null.
   */
  private FragmentLanterelDrtBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView bannerFragmentContainer,
      @NonNull FragmentContainerView chartContainerView, @NonNull ChartSettingsView chartSettings,
      @NonNull Barrier chartSettingsBarrier,
      @NonNull DrawingToolsSettingsView drawingToolsSettingsView,
      @NonNull ConstraintLayout drtLanterelRoot, @NonNull ComposeView drtTradingPanel,
      @NonNull ViewNoAvailableAssetsBinding noAssetsLayout,
      @NonNull PopupsContainerView popupsContainerLayout,
      @NonNull FragmentContainerView toolbarFragment, FrameLayout lanterelContent) {
    this.rootView = rootView;
    this.bannerFragmentContainer = bannerFragmentContainer;
    this.chartContainerView = chartContainerView;
    this.chartSettings = chartSettings;
    this.chartSettingsBarrier = chartSettingsBarrier;
    this.drawingToolsSettingsView = drawingToolsSettingsView;
    this.drtLanterelRoot = drtLanterelRoot;
    this.drtTradingPanel = drtTradingPanel;
    this.noAssetsLayout = noAssetsLayout;
    this.popupsContainerLayout = popupsContainerLayout;
    this.toolbarFragment = toolbarFragment;
    this.lanterelContent = lanterelContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanterelDrtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the parent supplies layout params, then adds the root when asked. With
   * attachToParent true, the parent must not be null.
   */
  @NonNull
  public static FragmentLanterelDrtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lanterel_drt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in declaration order, so when several views are absent the error names the first
   * one, for example bannerFragmentContainer before toolbarFragment.
   */
  @NonNull
  public static FragmentLanterelDrtBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below; optional views may stay null.
    int id;
    missingId: {
      // id is assigned before each required lookup, so after a break it still names the view that
      // was missing.
      id = R.id.bannerFragmentContainer;
      FragmentContainerView bannerFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerFragmentContainer == null) {
        break missingId;
      }

      id = R.id.chartContainerView;
      FragmentContainerView chartContainerView = ViewBindings.findChildViewById(rootView, id);
      if (chartContainerView == null) {
        break missingId;
      }

      // A drt layout lacking chartSettings stops here: id holds R.id.chartSettings, the break
      // skips the remaining lookups, and the message names chartSettings.
      id = R.id.chartSettings;
      ChartSettingsView chartSettings = ViewBindings.findChildViewById(rootView, id);
      if (chartSettings == null) {
        break missingId;
      }

      id = R.id.chartSettingsBarrier;
      Barrier chartSettingsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (chartSettingsBarrier == null) {
        break missingId;
      }

      id = R.id.drawingToolsSettingsView;
      DrawingToolsSettingsView drawingToolsSettingsView = ViewBindings.findChildViewById(rootView, id);
      if (drawingToolsSettingsView == null) {
        break missingId;
      }

      // The root itself serves as drtLanterelRoot, so both fields refer to the same view. A root
      // of another type fails this cast, but only after the five lookups above have passed.
      ConstraintLayout drtLanterelRoot = (ConstraintLayout) rootView;

      id = R.id.drtTradingPanel;
      // As with every lookup, a view of another class under this id fails the generic assignment
      // with a ClassCastException, not the missing-view error.
      ComposeView drtTradingPanel = ViewBindings.findChildViewById(rootView, id);
      if (drtTradingPanel == null) {
        break missingId;
      }

      id = R.id.noAssetsLayout;
      // Fetched as a plain View, null-checked, then wrapped into the nested binding.
      View noAssetsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAssetsLayout == null) {
        break missingId;
      }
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

      // Looked up with the id passed directly, so id is left unchanged and this view can never
      // appear in the error message.
      FrameLayout lanterelContent = ViewBindings.findChildViewById(rootView, R.id.lanterelContent);

      // Casting rootView again yields the same object held in drtLanterelRoot.
      return new FragmentLanterelDrtBinding((ConstraintLayout) rootView, bannerFragmentContainer,
          chartContainerView, chartSettings, chartSettingsBarrier, drawingToolsSettingsView,
          drtLanterelRoot, drtTradingPanel, binding_noAssetsLayout, popupsContainerLayout,
          toolbarFragment, lanterelContent);
    }
    // getResourceName gives the failing id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
