/*
 * Binds the fragment_indicator_settings_fractals layout to a typed object. The inflate overloads
 * inflate the layout and hand its root to bind, which requires four children by id plus a
 * FrameLayout root. Any missing child ends bind with a NullPointerException naming its id, so no
 * partly filled binding is returned.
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
import com.mimenex.trading.views.components.spinner.DenseFilledSpinnerField;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The smallest of these bindings: one color picker, the period spinner field, the scroll container
 * and the shading buttons.
 */
public final class FragmentIndicatorSettingsFractalsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ColorPicker colorPicker;

  /**
   * Set from rootView itself, so it is the same view that getRoot() returns.
   */
  @NonNull
  public final FrameLayout fractalsSettingsRoot;

  @NonNull
  public final DenseFilledSpinnerField settingPeriod;

  @NonNull
  public final NestedScrollView settingsContainer;

  @NonNull
  public final ShadingButtonsView shadingButtonsView;

  private FragmentIndicatorSettingsFractalsBinding(@NonNull FrameLayout rootView,
      @NonNull ColorPicker colorPicker, @NonNull FrameLayout fractalsSettingsRoot,
      @NonNull DenseFilledSpinnerField settingPeriod, @NonNull NestedScrollView settingsContainer,
      @NonNull ShadingButtonsView shadingButtonsView) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.fractalsSettingsRoot = fractalsSettingsRoot;
    this.settingPeriod = settingPeriod;
    this.settingsContainer = settingsContainer;
    this.shadingButtonsView = shadingButtonsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndicatorSettingsFractalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndicatorSettingsFractalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind receives the inflated root, not the parent, whichever flag the caller passes.
    View root = inflater.inflate(R.layout.fragment_indicator_settings_fractals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run as colorPicker, the root cast, settingPeriod, settingsContainer, then
   * shadingButtonsView. A layout missing both settingsContainer and shadingButtonsView reports
   * only settingsContainer, since bind stops at the first failure.
   */
  @NonNull
  public static FragmentIndicatorSettingsFractalsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.colorPicker;
      ColorPicker colorPicker = ViewBindings.findChildViewById(rootView, R.id.colorPicker);
      if (colorPicker == null) {
        break missingId;
      }

      // A root that is not a FrameLayout raises ClassCastException here, which leaves bind instead
      // of the missing-id error.
      FrameLayout fractalsSettingsRoot = (FrameLayout) rootView;

      id = R.id.settingPeriod;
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

      // Only reached with all four lookups non-null.
      return new FragmentIndicatorSettingsFractalsBinding((FrameLayout) rootView, colorPicker,
          fractalsSettingsRoot, settingPeriod, settingsContainer, shadingButtonsView);
    }
    // getResourceName gives the full resource name of the id from the step that failed, for the
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
