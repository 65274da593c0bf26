/*
 * Binds the fragment_indicator_settings_stochastic layout: two ColorPickers, two SwitchMaterial
 * toggles, three MellaRio fields, a NestedScrollView, a ShadingButtonsView and the FrameLayout
 * root. inflate builds the tree and hands the root to bind. bind looks up the nine children in a
 * fixed order, stops at the first one that is absent, and otherwise wraps them all in a final,
 * immutable holder. Callers reach the individual controls through the public fields and the whole
 * tree through getRoot.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ShadingButtonsView;
import com.mimenex.trading.views.components.color.picker.ColorPicker;
import com.mimenex.trading.views.components.digit.field.MellaRio;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentIndicatorSettingsStochasticBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. stochasticSettingsRoot points at the same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ColorPicker fastLineColorPicker;

  @NonNull
  public final SwitchMaterial isSmoothSwitch;

  @NonNull
  public final MellaRio settingOverbought;

  @NonNull
  public final MellaRio settingOversold;

  @NonNull
  public final MellaRio settingPeriod;

  @NonNull
  public final NestedScrollView settingsContainer;

  @NonNull
  public final ShadingButtonsView shadingButtonsView;

  @NonNull
  public final SwitchMaterial showZonesSwitch;

  @NonNull
  public final ColorPicker slowLineColorPicker;

  /**
   * The same FrameLayout as rootView, cast from the root in bind, not found as a child.
   */
  @NonNull
  public final FrameLayout stochasticSettingsRoot;

  private FragmentIndicatorSettingsStochasticBinding(@NonNull FrameLayout rootView,
      @NonNull ColorPicker fastLineColorPicker, @NonNull SwitchMaterial isSmoothSwitch,
      @NonNull MellaRio settingOverbought, @NonNull MellaRio settingOversold,
      @NonNull MellaRio settingPeriod, @NonNull NestedScrollView settingsContainer,
      @NonNull ShadingButtonsView shadingButtonsView, @NonNull SwitchMaterial showZonesSwitch,
      @NonNull ColorPicker slowLineColorPicker, @NonNull FrameLayout stochasticSettingsRoot) {
    this.rootView = rootView;
    this.fastLineColorPicker = fastLineColorPicker;
    this.isSmoothSwitch = isSmoothSwitch;
    this.settingOverbought = settingOverbought;
    this.settingOversold = settingOversold;
    this.settingPeriod = settingPeriod;
    this.settingsContainer = settingsContainer;
    this.shadingButtonsView = shadingButtonsView;
    this.showZonesSwitch = showZonesSwitch;
    this.slowLineColorPicker = slowLineColorPicker;
    this.stochasticSettingsRoot = stochasticSettingsRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndicatorSettingsStochasticBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the root gets no parent-derived layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndicatorSettingsStochasticBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params, while false keeps the returned view as
    // the layout root. The manual addView below then attaches it only on request, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_indicator_settings_stochastic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndicatorSettingsStochasticBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, so only the first absent ID is reported. Example: if the first
    // eight views exist but slowLineColorPicker does not, id equals R.id.slowLineColorPicker when
    // the block is left, and later IDs are never checked.
    missingId: {
      id = R.id.fastLineColorPicker;
      ColorPicker fastLineColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (fastLineColorPicker == null) {
        break missingId;
      }

      id = R.id.isSmoothSwitch;
      SwitchMaterial isSmoothSwitch = ViewBindings.findChildViewById(rootView, id);
      if (isSmoothSwitch == null) {
        break missingId;
      }

      id = R.id.settingOverbought;
      MellaRio settingOverbought = ViewBindings.findChildViewById(rootView, id);
      if (settingOverbought == null) {
        break missingId;
      }

      id = R.id.settingOversold;
      MellaRio settingOversold = ViewBindings.findChildViewById(rootView, id);
      if (settingOversold == null) {
        break missingId;
      }

      id = R.id.settingPeriod;
      MellaRio settingPeriod = ViewBindings.findChildViewById(rootView, id);
      if (settingPeriod == null) {
        break missingId;
      }

      id = R.id.settingsContainer;
      NestedScrollView settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.shadingButtonsView;
      ShadingButtonsView shadingButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (shadingButtonsView == null) {
        break missingId;
      }

      id = R.id.showZonesSwitch;
      SwitchMaterial showZonesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showZonesSwitch == null) {
        break missingId;
      }

      id = R.id.slowLineColorPicker;
      ColorPicker slowLineColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (slowLineColorPicker == null) {
        break missingId;
      }

      // Cast only after every lookup succeeds. A root that is not a FrameLayout throws
      // ClassCastException rather than the missing-view error.
      FrameLayout stochasticSettingsRoot = (FrameLayout) rootView;

      return new FragmentIndicatorSettingsStochasticBinding((FrameLayout) rootView,
          fastLineColorPicker, isSmoothSwitch, settingOverbought, settingOversold, settingPeriod,
          settingsContainer, shadingButtonsView, showZonesSwitch, slowLineColorPicker,
          stochasticSettingsRoot);
    }
    // Converts the id that stopped the block into its resource name so the exception says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
