/*
 * Binds the RSI indicator settings layout to typed fields: three MellaRio fields, a color picker,
 * a SwitchMaterial for zones, the scroll container and the shading buttons. Inflate produces the
 * view tree and passes it to bind, and bind can also be called on a tree the caller already has.
 * Bind resolves each child by ID in a fixed order. It constructs the binding only when none is
 * missing, and otherwise throws a NullPointerException naming the first missing ID.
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

/**
 * @noinspection NullableProblems
 */
public final class FragmentIndicatorSettingsRsiBinding implements ViewBinding {
  /**
   * This is the same reference as rsiSettingsRoot, because bind casts the root once for each
   * field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ColorPicker colorPicker;

  @NonNull
  public final MellaRio overbought;

  @NonNull
  public final MellaRio oversold;

  @NonNull
  public final FrameLayout rsiSettingsRoot;

  @NonNull
  public final MellaRio settingPeriod;

  @NonNull
  public final NestedScrollView settingsContainer;

  @NonNull
  public final ShadingButtonsView shadingButtonsView;

  @NonNull
  public final SwitchMaterial showZonesSwitch;

  @NonNull
  public static FragmentIndicatorSettingsRsiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root is returned unattached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndicatorSettingsRsiBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent still shapes the root's layout params even though attaching is left to addView
    // below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_indicator_settings_rsi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private FragmentIndicatorSettingsRsiBinding(@NonNull FrameLayout rootView,
      @NonNull ColorPicker colorPicker, @NonNull MellaRio overbought,
      @NonNull MellaRio oversold, @NonNull FrameLayout rsiSettingsRoot,
      @NonNull MellaRio settingPeriod, @NonNull NestedScrollView settingsContainer,
      @NonNull ShadingButtonsView shadingButtonsView, @NonNull SwitchMaterial showZonesSwitch) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.overbought = overbought;
    this.oversold = oversold;
    this.rsiSettingsRoot = rsiSettingsRoot;
    this.settingPeriod = settingPeriod;
    this.settingsContainer = settingsContainer;
    this.shadingButtonsView = shadingButtonsView;
    this.showZonesSwitch = showZonesSwitch;
  }

  @NonNull
  public static FragmentIndicatorSettingsRsiBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.colorPicker;
      ColorPicker colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      // overbought and oversold share the MellaRio type with settingPeriod, so only their IDs keep
      // the three apart.
      id = R.id.overbought;
      MellaRio overbought = ViewBindings.findChildViewById(rootView, id);
      if (overbought == null) {
        break missingId;
      }

      id = R.id.oversold;
      MellaRio oversold = ViewBindings.findChildViewById(rootView, id);
      if (oversold == null) {
        break missingId;
      }

      // The settings root is taken from the root view itself, between the child lookups. The cast
      // throws ClassCastException when the layout's root is not a FrameLayout.
      FrameLayout rsiSettingsRoot = (FrameLayout) rootView;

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

      // This is the only view from the Material components library. It is looked up last, so it is
      // reported only when every other view was found.
      id = R.id.showZonesSwitch;
      SwitchMaterial showZonesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showZonesSwitch == null) {
        break missingId;
      }

      // The constructor takes overbought before oversold, then settingPeriod. All three are
      // MellaRio, so a mix-up compiles but binds the wrong views.
      return new FragmentIndicatorSettingsRsiBinding((FrameLayout) rootView, colorPicker,
          overbought, oversold, rsiSettingsRoot, settingPeriod, settingsContainer,
          shadingButtonsView, showZonesSwitch);
    }
    // id is left at the failed lookup. For example, if the zones switch is absent, the message
    // names R.id.showZonesSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
