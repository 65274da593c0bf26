/*
 * Gives typed access to the views of the fragment_indicator_settings_fractal_chaos_bands layout.
 * inflate builds the tree, and bind checks and collects seven required children before the private
 * constructor stores them with the root. bind stops at the first child it cannot find and throws a
 * NullPointerException naming it, so a returned binding has every field set.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ShadingButtonsView;
import com.mimenex.trading.views.components.color.picker.ColorPicker;
import com.mimenex.trading.views.components.spinner.DenseFilledSpinnerField;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The views differ from the CCI binding: three color pickers, one switch and a spinner field for
 * the period, with no MellaRio fields.
 */
public final class FragmentIndicatorSettingsFractalChaosBandsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ColorPicker channelColorPicker;

  @NonNull
  public final SwitchMaterial channelFillSwitch;

  @NonNull
  public final ColorPicker downColorPicker;

  @NonNull
  public final FrameLayout fractalsSettingsRoot;

  @NonNull
  public final DenseFilledSpinnerField settingPeriod;

  @NonNull
  public final NestedScrollView settingsContainer;

  @NonNull
  public final ShadingButtonsView shadingButtonsView;

  @NonNull
  public final ColorPicker upColorPicker;

  /**
   * Argument order follows the fields; several share a type, such as the three ColorPicker values,
   * so swapping two would compile and bind the wrong view.
   */
  private FragmentIndicatorSettingsFractalChaosBandsBinding(@NonNull FrameLayout rootView,
      @NonNull ColorPicker channelColorPicker, @NonNull SwitchMaterial channelFillSwitch,
      @NonNull ColorPicker downColorPicker, @NonNull FrameLayout fractalsSettingsRoot,
      @NonNull DenseFilledSpinnerField settingPeriod, @NonNull NestedScrollView settingsContainer,
      @NonNull ShadingButtonsView shadingButtonsView, @NonNull ColorPicker upColorPicker) {
    this.rootView = rootView;
    this.channelColorPicker = channelColorPicker;
    this.channelFillSwitch = channelFillSwitch;
    this.downColorPicker = downColorPicker;
    this.fractalsSettingsRoot = fractalsSettingsRoot;
    this.settingPeriod = settingPeriod;
    this.settingsContainer = settingsContainer;
    this.shadingButtonsView = shadingButtonsView;
    this.upColorPicker = upColorPicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndicatorSettingsFractalChaosBandsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the returned root is detached, and adding it to a hierarchy is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndicatorSettingsFractalChaosBandsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false so that bind always receives the inflated
    // root; with true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_indicator_settings_fractal_chaos_bands, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all seven ids resolve. For example, a layout lacking
   * channelFillSwitch stops right after channelColorPicker is found and reports channelFillSwitch,
   * never checking the later ids.
   */
  @NonNull
  public static FragmentIndicatorSettingsFractalChaosBandsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.channelColorPicker;
      ColorPicker channelColorPicker = ViewBindings.findChildViewById(rootView, R.id.channelColorPicker);
      if (channelColorPicker == null) {
        break missingId;
      }

      id = R.id.channelFillSwitch;
      SwitchMaterial channelFillSwitch = ViewBindings.findChildViewById(rootView, R.id.channelFillSwitch);
      if (channelFillSwitch == null) {
        break missingId;
      }

      id = R.id.downColorPicker;
      ColorPicker downColorPicker = ViewBindings.findChildViewById(rootView, R.id.downColorPicker);
      if (downColorPicker == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, after the first three
      // lookups have passed.
      FrameLayout fractalsSettingsRoot = (FrameLayout) rootView;

      id = R.id.settingPeriod;
      // Here settingPeriod is a DenseFilledSpinnerField, while the CCI binding holds a MellaRio
      // under the same R.id.settingPeriod. Each binding types it from its own layout.
      DenseFilledSpinnerField settingPeriod = ViewBindings.findChildViewById(rootView, R.id.settingPeriod);
      if (settingPeriod == null) {
        break missingId;
      }

      id = R.id.settingsContainer;
      NestedScrollView settingsContainer = ViewBindings.findChildViewById(rootView, R.id.settingsContainer);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.shadingButtonsView;
      ShadingButtonsView shadingButtonsView = ViewBindings.findChildViewById(rootView, R.id.shadingButtonsView);
      if (shadingButtonsView == null) {
        break missingId;
      }

      id = R.id.upColorPicker;
      ColorPicker upColorPicker = ViewBindings.findChildViewById(rootView, R.id.upColorPicker);
      if (upColorPicker == null) {
        break missingId;
      }

      // rootView fills both the private root and fractalsSettingsRoot, so the two fields always
      // refer to one object.
      return new FragmentIndicatorSettingsFractalChaosBandsBinding((FrameLayout) rootView,
          channelColorPicker, channelFillSwitch, downColorPicker, fractalsSettingsRoot, settingPeriod,
          settingsContainer, shadingButtonsView, upColorPicker);
    }
    // The id left from the failed step gives the name; getResourceName itself throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
