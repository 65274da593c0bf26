/*
 * Binds fragment_lanterel_cfd. inflate builds the ConstraintLayout tree, and bind collects its
 * containers, panels and the nested no-assets layout into one object. bind checks six ids in a
 * fixed order and throws on the first one that is absent. Four other lookups are taken as they
 * come and may leave their fields null. The no-assets view is stored wrapped by
 * ViewNoAvailableAssetsBinding.bind rather than as a plain view, and getRoot and cfdLanterelRoot
 * return the same ConstraintLayout.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Holds direct references to the views of fragment_lanterel_cfd. Fields marked NonNull are
 * checked in bind. The others are looked up without a check and are null whenever the inflated
 * layout lacks them.
 */
public final class FragmentLanterelCfdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView bannerFragmentContainer;

  @NonNull
  public final ConstraintLayout cfdLanterelRoot;

  @NonNull
  public final FragmentContainerView chartContainerView;

  /**
   * May be null. The same holds for chartSettingsBarrier, drawingToolsSettingsView and
   * lanterelContent, so callers must check these before use.
   */
  public final ChartSettingsView chartSettings;

  public final Barrier chartSettingsBarrier;

  @NonNull
  public final FragmentContainerView dealPanelContainerView;

  public final DrawingToolsSettingsView drawingToolsSettingsView;

  /**
   * Holds the nested binding built over the no-assets view, not the view itself.
   */
  @NonNull
  public final ViewNoAvailableAssetsBinding noAssetsLayout;

  @NonNull
  public final PopupsContainerView popupsContainerLayout;

  @NonNull
  public final FragmentContainerView toolbarFragment;

  public final FrameLayout lanterelContent;

  /**
   * Private, so every instance comes from bind, which has already checked each NonNull argument.
   * The four unannotated arguments may arrive null.
   */
  private FragmentLanterelCfdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView bannerFragmentContainer,
      @NonNull ConstraintLayout cfdLanterelRoot, @NonNull FragmentContainerView chartContainerView,
      ChartSettingsView chartSettings, Barrier chartSettingsBarrier,
      @NonNull FragmentContainerView dealPanelContainerView,
      DrawingToolsSettingsView drawingToolsSettingsView,
      @NonNull ViewNoAvailableAssetsBinding noAssetsLayout,
      @NonNull PopupsContainerView popupsContainerLayout,
      @NonNull FragmentContainerView toolbarFragment, FrameLayout lanterelContent) {
    this.rootView = rootView;
    this.bannerFragmentContainer = bannerFragmentContainer;
    this.cfdLanterelRoot = cfdLanterelRoot;
    this.chartContainerView = chartContainerView;
    this.chartSettings = chartSettings;
    this.chartSettingsBarrier = chartSettingsBarrier;
    this.dealPanelContainerView = dealPanelContainerView;
    this.drawingToolsSettingsView = drawingToolsSettingsView;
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
  public static FragmentLanterelCfdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the parent only supplies layout params, then attaches by hand.
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentLanterelCfdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lanterel_cfd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanterelCfdBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below; optional views may stay null.
    int id;
    missingId: {
      // Each required lookup first stores its id, so a break leaves id naming the missing view for
      // the message below.
      id = R.id.bannerFragmentContainer;
      // A view of another class under a required id fails this generic assignment with a
      // ClassCastException rather than the missing-view error.
      FragmentContainerView bannerFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerFragmentContainer == null) {
        break missingId;
      }

      // The root itself serves as cfdLanterelRoot, so both fields refer to the same view. A root
      // that is not a ConstraintLayout fails this cast.
      ConstraintLayout cfdLanterelRoot = (ConstraintLayout) rootView;

      id = R.id.chartContainerView;
      FragmentContainerView chartContainerView = ViewBindings.findChildViewById(rootView, id);
      if (chartContainerView == null) {
        break missingId;
      }

      // Optional lookups pass the id directly and never touch id, so they can never be named in
      // the error message. A null result is stored as is.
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
      // Fetched as a plain View and, only after the null check, wrapped into the nested binding.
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

      FrameLayout lanterelContent = ViewBindings.findChildViewById(rootView, R.id.lanterelContent);

      // The root is cast a second time here, yielding the same object already held in
      // cfdLanterelRoot.
      return new FragmentLanterelCfdBinding((ConstraintLayout) rootView, bannerFragmentContainer,
          cfdLanterelRoot, chartContainerView, chartSettings, chartSettingsBarrier,
          dealPanelContainerView, drawingToolsSettingsView, binding_noAssetsLayout,
          popupsContainerLayout, toolbarFragment, lanterelContent);
    }
    // Reached only through a break. For example, a layout without dealPanelContainerView passes
    // the banner and chart container lookups, breaks with id set to R.id.dealPanelContainerView,
    // and the message names that view in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
