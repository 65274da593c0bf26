/*
 * Binds the parabolic SAR indicator settings layout to typed fields, including two MellaRio fields
 * for the AF bounds. Both inflate overloads end in bind, which resolves each required child by ID
 * under the given root. If any child is missing, bind throws a NullPointerException that names the
 * first missing ID and builds no object. A successful bind fills every field with a non-null view.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ShadingButtonsView;
import com.mimenex.trading.views.components.color.picker.ColorPicker;
import com.mimenex.trading.views.components.digit.field.MellaRio;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * @noinspection NullableProblems
 */
public final class FragmentIndicatorSettingsParabolicSarBinding implements ViewBinding {
  /**
   * This is the same view as parabolicSarSettingsRoot, since both come from one cast of the root
   * in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ColorPicker colorPicker;

  @NonNull
  public final FrameLayout parabolicSarSettingsRoot;

  @NonNull
  public final MellaRio settingMaxAF;

  @NonNull
  public final MellaRio settingMinAF;

  @NonNull
  public final NestedScrollView settingsContainer;

  @NonNull
  public final ShadingButtonsView shadingButtonsView;

  @NonNull
  public static FragmentIndicatorSettingsParabolicSarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent, so the root stays detached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndicatorSettingsParabolicSarBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because the root is added to parent by hand
    // below. attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_indicator_settings_parabolic_sar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private FragmentIndicatorSettingsParabolicSarBinding(@NonNull FrameLayout rootView,
      @NonNull ColorPicker colorPicker, @NonNull FrameLayout parabolicSarSettingsRoot,
      @NonNull MellaRio settingMaxAF, @NonNull MellaRio settingMinAF,
      @NonNull NestedScrollView settingsContainer, @NonNull ShadingButtonsView shadingButtonsView) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.parabolicSarSettingsRoot = parabolicSarSettingsRoot;
    this.settingMaxAF = settingMaxAF;
    this.settingMinAF = settingMinAF;
    this.settingsContainer = settingsContainer;
    this.shadingButtonsView = shadingButtonsView;
  }

  @NonNull
  public static FragmentIndicatorSettingsParabolicSarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.colorPicker;
      ColorPicker colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      // Unlike the other fields, this one is the root itself, not a child that has to be found.
      // The cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout parabolicSarSettingsRoot = (FrameLayout) rootView;

      // settingMaxAF is checked before settingMinAF. If both are missing, the error names
      // settingMaxAF.
      id = R.id.settingMaxAF;
      MellaRio settingMaxAF = ViewBindings.findChildViewById(rootView, id);
      if (settingMaxAF == null) {
        break missingId;
      }

      id = R.id.settingMinAF;
      MellaRio settingMinAF = ViewBindings.findChildViewById(rootView, id);
      if (settingMinAF == null) {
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

      // The constructor takes settingMaxAF before settingMinAF. Both are MellaRio, so swapping
      // them compiles silently but binds each field to the other view.
      return new FragmentIndicatorSettingsParabolicSarBinding((FrameLayout) rootView, colorPicker,
          parabolicSarSettingsRoot, settingMaxAF, settingMinAF, settingsContainer,
          shadingButtonsView);
    }
    // The labeled block is left only by a break, so id names the child that was not found. For
    // example, if settingMinAF is absent, the message carries the resource name of
    // R.id.settingMinAF.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
