/*
 * Binds the alligator indicator settings layout. The first inflate calls the second with no
 * parent; the second inflates the layout resource and passes its root to bind. bind looks up three
 * color pickers, three setting rows, a scroll container and the shading buttons by id. Each
 * setting row is wrapped through ViewIndicatorSettingAlligatorBinding.bind. The result keeps every
 * view in final fields, so callers reach them without more lookups, and the binding holds no other
 * state.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentIndicatorSettingsAlligatorBinding implements ViewBinding {
  /**
   * This is the same object as alligatorSettingsRoot, because bind passes the one root view for
   * both, and getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout alligatorSettingsRoot;

  @NonNull
  public final ColorPicker jawColorPicker;

  /**
   * The jaw, lips and teeth rows are stored as nested bindings rather than raw views, so their
   * child views are reached through these objects.
   */
  @NonNull
  public final ViewIndicatorSettingAlligatorBinding jawSetting;

  @NonNull
  public final ColorPicker lipsColorPicker;

  @NonNull
  public final ViewIndicatorSettingAlligatorBinding lipsSetting;

  @NonNull
  public final NestedScrollView settingsContainer;

  @NonNull
  public final ShadingButtonsView shadingButtonsView;

  @NonNull
  public final ColorPicker teethColorPicker;

  @NonNull
  public final ViewIndicatorSettingAlligatorBinding teethSetting;

  private FragmentIndicatorSettingsAlligatorBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout alligatorSettingsRoot, @NonNull ColorPicker jawColorPicker,
      @NonNull ViewIndicatorSettingAlligatorBinding jawSetting,
      @NonNull ColorPicker lipsColorPicker,
      @NonNull ViewIndicatorSettingAlligatorBinding lipsSetting,
      @NonNull NestedScrollView settingsContainer, @NonNull ShadingButtonsView shadingButtonsView,
      @NonNull ColorPicker teethColorPicker,
      @NonNull ViewIndicatorSettingAlligatorBinding teethSetting) {
    this.rootView = rootView;
    this.alligatorSettingsRoot = alligatorSettingsRoot;
    this.jawColorPicker = jawColorPicker;
    this.jawSetting = jawSetting;
    this.lipsColorPicker = lipsColorPicker;
    this.lipsSetting = lipsSetting;
    this.settingsContainer = settingsContainer;
    this.shadingButtonsView = shadingButtonsView;
    this.teethColorPicker = teethColorPicker;
    this.teethSetting = teethSetting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndicatorSettingsAlligatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndicatorSettingsAlligatorBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater returns the layout's own root and not the
    // parent; the parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_indicator_settings_alligator, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndicatorSettingsAlligatorBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id still held in `id`.
    int id;
    missingId: {
      // If the layout root is not a FrameLayout, this cast throws ClassCastException before any
      // child lookup runs.
      FrameLayout alligatorSettingsRoot = (FrameLayout) rootView;

      // Lookups run in this fixed order and stop at the first miss, so if jawSetting and
      // teethSetting were both absent the error would name jawSetting.
      id = R.id.jawColorPicker;
      ColorPicker jawColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (jawColorPicker == null) {
        break missingId;
      }

      id = R.id.jawSetting;
      View jawSetting = ViewBindings.findChildViewById(rootView, id);
      if (jawSetting == null) {
        break missingId;
      }
      // The nested binding is built only after the null check above, so its bind never receives
      // null.
      ViewIndicatorSettingAlligatorBinding binding_jawSetting = ViewIndicatorSettingAlligatorBinding.bind(jawSetting);

      id = R.id.lipsColorPicker;
      ColorPicker lipsColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (lipsColorPicker == null) {
        break missingId;
      }

      id = R.id.lipsSetting;
      View lipsSetting = ViewBindings.findChildViewById(rootView, id);
      if (lipsSetting == null) {
        break missingId;
      }
      ViewIndicatorSettingAlligatorBinding binding_lipsSetting = ViewIndicatorSettingAlligatorBinding.bind(lipsSetting);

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

      id = R.id.teethColorPicker;
      ColorPicker teethColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (teethColorPicker == null) {
        break missingId;
      }

      id = R.id.teethSetting;
      View teethSetting = ViewBindings.findChildViewById(rootView, id);
      if (teethSetting == null) {
        break missingId;
      }
      ViewIndicatorSettingAlligatorBinding binding_teethSetting = ViewIndicatorSettingAlligatorBinding.bind(teethSetting);

      // This is reached only when all eight lookups succeed; the root goes in twice, as rootView
      // and as alligatorSettingsRoot.
      return new FragmentIndicatorSettingsAlligatorBinding((FrameLayout) rootView,
          alligatorSettingsRoot, jawColorPicker, binding_jawSetting, lipsColorPicker,
          binding_lipsSetting, settingsContainer, shadingButtonsView, teethColorPicker,
          binding_teethSetting);
    }
    // This is reached only through a break, so id still names the view that was not found, and
    // getResourceName turns that integer into the resource's package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
