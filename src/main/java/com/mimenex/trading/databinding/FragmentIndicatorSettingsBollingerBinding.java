/*
 * Binds the Bollinger indicator settings layout: a FrameLayout root with color pickers and text
 * labels for the lower, middle and upper lines, two MellaRio fields for deviations and period, a
 * scroll container and the shading buttons. inflate builds the tree from the layout resource and
 * passes its root to bind. bind requires seven children, and the three labels may be absent. The
 * binding stores the results in final fields, and getRoot returns the root.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ShadingButtonsView;
import com.mimenex.trading.views.components.color.picker.ColorPicker;
import com.mimenex.trading.views.components.digit.field.MellaRio;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentIndicatorSettingsBollingerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bollingerSettingsRoot;

  @NonNull
  public final ColorPicker lowerLineColorPicker;

  /**
   * This field, like the other two label fields, is null when the inflated layout has no view with
   * its id, so callers must check it before use.
   */
  public final TextView lowerLineLabel;

  @NonNull
  public final ColorPicker middleLineColorPicker;

  public final TextView middleLineLabel;

  @NonNull
  public final MellaRio settingDeviations;

  @NonNull
  public final MellaRio settingPeriod;

  @NonNull
  public final NestedScrollView settingsContainer;

  @NonNull
  public final ShadingButtonsView shadingButtonsView;

  @NonNull
  public final ColorPicker upperLineColorPicker;

  public final TextView upperLineLabel;

  private FragmentIndicatorSettingsBollingerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bollingerSettingsRoot, @NonNull ColorPicker lowerLineColorPicker,
      TextView lowerLineLabel, @NonNull ColorPicker middleLineColorPicker,
      TextView middleLineLabel, @NonNull MellaRio settingDeviations,
      @NonNull MellaRio settingPeriod, @NonNull NestedScrollView settingsContainer,
      @NonNull ShadingButtonsView shadingButtonsView, @NonNull ColorPicker upperLineColorPicker,
      TextView upperLineLabel) {
    this.rootView = rootView;
    this.bollingerSettingsRoot = bollingerSettingsRoot;
    this.lowerLineColorPicker = lowerLineColorPicker;
    this.lowerLineLabel = lowerLineLabel;
    this.middleLineColorPicker = middleLineColorPicker;
    this.middleLineLabel = middleLineLabel;
    this.settingDeviations = settingDeviations;
    this.settingPeriod = settingPeriod;
    this.settingsContainer = settingsContainer;
    this.shadingButtonsView = shadingButtonsView;
    this.upperLineColorPicker = upperLineColorPicker;
    this.upperLineLabel = upperLineLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndicatorSettingsBollingerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndicatorSettingsBollingerBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // False keeps root the layout's own root rather than the parent; the parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.fragment_indicator_settings_bollinger, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndicatorSettingsBollingerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id still held in `id`;
    // the line labels are optional and may be null.
    int id;
    missingId: {
      // If the layout root is not a FrameLayout, the cast throws ClassCastException before any
      // lookup.
      FrameLayout bollingerSettingsRoot = (FrameLayout) rootView;

      // Required lookups stop at the first miss in this order, so with lowerLineColorPicker and
      // upperLineColorPicker both absent the error names lowerLineColorPicker.
      id = R.id.lowerLineColorPicker;
      ColorPicker lowerLineColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (lowerLineColorPicker == null) {
        break missingId;
      }

      // Setting id here points it at the label, but the next required lookup reassigns id before
      // any break. For example, if lowerLineLabel and middleLineColorPicker are both absent, id
      // holds middleLineColorPicker when the break runs, so the message never names a label.
      id = R.id.lowerLineLabel;
      TextView lowerLineLabel = ViewBindings.findChildViewById(rootView, id);

      id = R.id.middleLineColorPicker;
      ColorPicker middleLineColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (middleLineColorPicker == null) {
        break missingId;
      }

      id = R.id.middleLineLabel;
      TextView middleLineLabel = ViewBindings.findChildViewById(rootView, id);

      // settingDeviations and settingPeriod are both MellaRio, so swapped ids in the layout
      // would bind without error.
      id = R.id.settingDeviations;
      MellaRio settingDeviations = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviations == null) {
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

      id = R.id.upperLineColorPicker;
      ColorPicker upperLineColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (upperLineColorPicker == null) {
        break missingId;
      }

      id = R.id.upperLineLabel;
      // This is the last lookup, so a null label here flows straight into the constructor with no
      // later check.
      TextView upperLineLabel = ViewBindings.findChildViewById(rootView, id);

      // This is reached with all seven required views present; the three labels may still be null.
      return new FragmentIndicatorSettingsBollingerBinding((FrameLayout) rootView,
          bollingerSettingsRoot, lowerLineColorPicker, lowerLineLabel, middleLineColorPicker,
          middleLineLabel, settingDeviations, settingPeriod, settingsContainer, shadingButtonsView,
          upperLineColorPicker, upperLineLabel);
    }
    // Only a break from a required lookup reaches this line, so id holds that view's id, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
