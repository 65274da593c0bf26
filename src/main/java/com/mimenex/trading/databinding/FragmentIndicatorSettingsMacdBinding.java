/*
 * Collects the views of the fragment_indicator_settings_macd layout into one typed object, so
 * callers reach the three period fields and two color pickers directly. inflate passes the new
 * root to bind, which finds seven required children by id and a FrameLayout root, then calls the
 * private constructor. If any child is absent, bind throws a NullPointerException naming the first
 * such id.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ShadingButtonsView;
import com.mimenex.trading.views.components.color.picker.ColorPicker;
import com.mimenex.trading.views.components.digit.field.MellaRio;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentIndicatorSettingsMacdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MellaRio fastPeriod;

  @NonNull
  public final ColorPicker macdColorPicker;

  @NonNull
  public final FrameLayout macdSettingsRoot;

  @NonNull
  public final NestedScrollView settingsContainer;

  @NonNull
  public final ShadingButtonsView shadingButtonsView;

  @NonNull
  public final ColorPicker signalColorPicker;

  @NonNull
  public final MellaRio signalPeriod;

  @NonNull
  public final MellaRio slowPeriod;

  /**
   * Arguments follow field order. fastPeriod, signalPeriod and slowPeriod share the MellaRio type,
   * as do the two ColorPicker arguments, so a swapped pair would compile yet bind the wrong views.
   */
  private FragmentIndicatorSettingsMacdBinding(@NonNull FrameLayout rootView,
      @NonNull MellaRio fastPeriod, @NonNull ColorPicker macdColorPicker,
      @NonNull FrameLayout macdSettingsRoot, @NonNull NestedScrollView settingsContainer,
      @NonNull ShadingButtonsView shadingButtonsView, @NonNull ColorPicker signalColorPicker,
      @NonNull MellaRio signalPeriod, @NonNull MellaRio slowPeriod) {
    this.rootView = rootView;
    this.fastPeriod = fastPeriod;
    this.macdColorPicker = macdColorPicker;
    this.macdSettingsRoot = macdSettingsRoot;
    this.settingsContainer = settingsContainer;
    this.shadingButtonsView = shadingButtonsView;
    this.signalColorPicker = signalColorPicker;
    this.signalPeriod = signalPeriod;
    this.slowPeriod = slowPeriod;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndicatorSettingsMacdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back unattached, with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndicatorSettingsMacdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned value the inflated root; with true, LayoutInflater would
    // return the parent instead.
    View root = inflater.inflate(R.layout.fragment_indicator_settings_macd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a layout with fastPeriod and macdColorPicker but no settingsContainer passes the root
   * cast, then exits to the error path with id set to R.id.settingsContainer.
   */
  @NonNull
  public static FragmentIndicatorSettingsMacdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.fastPeriod;
      MellaRio fastPeriod = ViewBindings.findChildViewById(rootView, R.id.fastPeriod);
      if (fastPeriod == null) {
        break missingId;
      }

      id = R.id.macdColorPicker;
      ColorPicker macdColorPicker = ViewBindings.findChildViewById(rootView, R.id.macdColorPicker);
      if (macdColorPicker == null) {
        break missingId;
      }

      // Casting the root rather than looking it up means macdSettingsRoot needs no lookup; a root
      // of another class throws ClassCastException.
      FrameLayout macdSettingsRoot = (FrameLayout) rootView;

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

      id = R.id.signalColorPicker;
      ColorPicker signalColorPicker = ViewBindings.findChildViewById(rootView, R.id.signalColorPicker);
      if (signalColorPicker == null) {
        break missingId;
      }

      id = R.id.signalPeriod;
      MellaRio signalPeriod = ViewBindings.findChildViewById(rootView, R.id.signalPeriod);
      if (signalPeriod == null) {
        break missingId;
      }

      id = R.id.slowPeriod;
      MellaRio slowPeriod = ViewBindings.findChildViewById(rootView, R.id.slowPeriod);
      if (slowPeriod == null) {
        break missingId;
      }

      // All seven children are present here; the root is passed twice, as the private rootView and
      // as macdSettingsRoot.
      return new FragmentIndicatorSettingsMacdBinding((FrameLayout) rootView, fastPeriod,
          macdColorPicker, macdSettingsRoot, settingsContainer, shadingButtonsView,
          signalColorPicker, signalPeriod, slowPeriod);
    }
    // Uses the root's resources to turn the stored id into a readable name, so the message shows
    // the id's name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
