/*
 * Binds the ADX indicator settings layout: five color pickers, three switches, two MellaRio
 * fields, a ShadingButtonsView and a NestedScrollView container under a FrameLayout root. Both
 * inflate overloads end in bind, which resolves the twelve children by id in the alphabetical
 * order of their ids. The instance is built only if all twelve are present; the first absent one
 * aborts with an exception naming it. The fields expose the views themselves, and nothing here
 * reads or writes their values.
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
import com.mimenex.trading.views.components.digit.field.MellaRio;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentIndicatorSettingsAdxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ColorPicker adxColorPicker;

  /**
   * Same object as getRoot's result; bind assigns both from rootView.
   */
  @NonNull
  public final FrameLayout adxSettingsRoot;

  @NonNull
  public final SwitchMaterial histogramSwitch;

  @NonNull
  public final ColorPicker minusDiColorPicker;

  @NonNull
  public final ColorPicker negativeBarColorPicker;

  @NonNull
  public final MellaRio periodField;

  @NonNull
  public final ColorPicker plusDiColorPicker;

  @NonNull
  public final ColorPicker positiveBarColorPicker;

  @NonNull
  public final SwitchMaterial seriesSwitch;

  /**
   * Found by id below the root like the other views, so it is a descendant of the root, not the
   * root itself.
   */
  @NonNull
  public final NestedScrollView settingsContainer;

  @NonNull
  public final ShadingButtonsView shadingButtonsView;

  @NonNull
  public final SwitchMaterial shadingSwitch;

  @NonNull
  public final MellaRio smoothingPeriodField;

  /**
   * Called only from bind after all twelve lookups succeeded; it stores the references without
   * checks.
   */
  private FragmentIndicatorSettingsAdxBinding(@NonNull FrameLayout rootView,
      @NonNull ColorPicker adxColorPicker, @NonNull FrameLayout adxSettingsRoot,
      @NonNull SwitchMaterial histogramSwitch, @NonNull ColorPicker minusDiColorPicker,
      @NonNull ColorPicker negativeBarColorPicker, @NonNull MellaRio periodField,
      @NonNull ColorPicker plusDiColorPicker, @NonNull ColorPicker positiveBarColorPicker,
      @NonNull SwitchMaterial seriesSwitch, @NonNull NestedScrollView settingsContainer,
      @NonNull ShadingButtonsView shadingButtonsView, @NonNull SwitchMaterial shadingSwitch,
      @NonNull MellaRio smoothingPeriodField) {
    this.rootView = rootView;
    this.adxColorPicker = adxColorPicker;
    this.adxSettingsRoot = adxSettingsRoot;
    this.histogramSwitch = histogramSwitch;
    this.minusDiColorPicker = minusDiColorPicker;
    this.negativeBarColorPicker = negativeBarColorPicker;
    this.periodField = periodField;
    this.plusDiColorPicker = plusDiColorPicker;
    this.positiveBarColorPicker = positiveBarColorPicker;
    this.seriesSwitch = seriesSwitch;
    this.settingsContainer = settingsContainer;
    this.shadingButtonsView = shadingButtonsView;
    this.shadingSwitch = shadingSwitch;
    this.smoothingPeriodField = smoothingPeriodField;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndicatorSettingsAdxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndicatorSettingsAdxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; parent only supplies layout params, and
    // the attach happens below on request.
    View root = inflater.inflate(R.layout.fragment_indicator_settings_adx, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndicatorSettingsAdxBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Each miss breaks out of this block with id still set to the failed lookup; success returns
    // from inside, so the lines after the block run only on a miss.
    missingId: {
      id = R.id.adxColorPicker;
      ColorPicker adxColorPicker = (ColorPicker) ViewBindings.findChildViewById(rootView, id);
      if (adxColorPicker == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups, so a root that is not a FrameLayout throws
      // ClassCastException here even if every child exists.
      FrameLayout adxSettingsRoot = (FrameLayout) rootView;

      id = R.id.histogramSwitch;
      // If the view under this id is not a SwitchMaterial, the cast throws ClassCastException,
      // which is reported differently from a missing view.
      SwitchMaterial histogramSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (histogramSwitch == null) {
        break missingId;
      }

      id = R.id.minusDiColorPicker;
      ColorPicker minusDiColorPicker = (ColorPicker) ViewBindings.findChildViewById(rootView, id);
      if (minusDiColorPicker == null) {
        break missingId;
      }

      id = R.id.negativeBarColorPicker;
      ColorPicker negativeBarColorPicker = (ColorPicker) ViewBindings.findChildViewById(rootView, id);
      if (negativeBarColorPicker == null) {
        break missingId;
      }

      id = R.id.periodField;
      // Example: the four views before it are found but periodField is absent, so id stays at
      // R.id.periodField and the thrown message ends with that id's resource name.
      MellaRio periodField = (MellaRio) ViewBindings.findChildViewById(rootView, id);
      if (periodField == null) {
        break missingId;
      }

      id = R.id.plusDiColorPicker;
      ColorPicker plusDiColorPicker = (ColorPicker) ViewBindings.findChildViewById(rootView, id);
      if (plusDiColorPicker == null) {
        break missingId;
      }

      id = R.id.positiveBarColorPicker;
      ColorPicker positiveBarColorPicker = (ColorPicker) ViewBindings.findChildViewById(rootView, id);
      if (positiveBarColorPicker == null) {
        break missingId;
      }

      id = R.id.seriesSwitch;
      SwitchMaterial seriesSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (seriesSwitch == null) {
        break missingId;
      }

      id = R.id.settingsContainer;
      NestedScrollView settingsContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.shadingButtonsView;
      ShadingButtonsView shadingButtonsView = (ShadingButtonsView) ViewBindings.findChildViewById(rootView, id);
      if (shadingButtonsView == null) {
        break missingId;
      }

      id = R.id.shadingSwitch;
      SwitchMaterial shadingSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (shadingSwitch == null) {
        break missingId;
      }

      id = R.id.smoothingPeriodField;
      MellaRio smoothingPeriodField = (MellaRio) ViewBindings.findChildViewById(rootView, id);
      if (smoothingPeriodField == null) {
        break missingId;
      }

      return new FragmentIndicatorSettingsAdxBinding((FrameLayout) rootView, adxColorPicker,
          adxSettingsRoot, histogramSwitch, minusDiColorPicker, negativeBarColorPicker, periodField,
          plusDiColorPicker, positiveBarColorPicker, seriesSwitch, settingsContainer,
          shadingButtonsView, shadingSwitch, smoothingPeriodField);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so callers receive either a fully populated
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
