/*
 * Builds a typed holder for the views of the fragment_indicator_settings_cci layout, so callers
 * reach each setting widget through a field instead of looking it up by id. The inflate overloads
 * create the view tree and pass its root to bind. bind finds nine required children in a fixed
 * order and hands them to the private constructor. The first child not found ends bind with a
 * NullPointerException naming that id, so no instance ever has a null field.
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

/**
 * Every field is final and refers to a view inside the same inflated tree, not to a copy, so an
 * instance is fixed once built.
 */
public final class FragmentIndicatorSettingsCciBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ColorPicker bottomLineColorPicker;

  /**
   * Holds the same object as rootView, since bind casts the root itself rather than looking up a
   * child.
   */
  @NonNull
  public final FrameLayout cciSettingsRoot;

  @NonNull
  public final ColorPicker colorPicker;

  @NonNull
  public final MellaRio settingBottomLine;

  @NonNull
  public final MellaRio settingPeriod;

  @NonNull
  public final MellaRio settingUpperLine;

  @NonNull
  public final NestedScrollView settingsContainer;

  @NonNull
  public final ShadingButtonsView shadingButtonsView;

  @NonNull
  public final SwitchMaterial showZonesSwitch;

  @NonNull
  public final ColorPicker upperLineColorPicker;

  /**
   * Private so that instances come only from bind, which has null-checked every looked-up argument
   * first.
   */
  private FragmentIndicatorSettingsCciBinding(@NonNull FrameLayout rootView,
      @NonNull ColorPicker bottomLineColorPicker, @NonNull FrameLayout cciSettingsRoot,
      @NonNull ColorPicker colorPicker, @NonNull MellaRio settingBottomLine,
      @NonNull MellaRio settingPeriod, @NonNull MellaRio settingUpperLine,
      @NonNull NestedScrollView settingsContainer, @NonNull ShadingButtonsView shadingButtonsView,
      @NonNull SwitchMaterial showZonesSwitch, @NonNull ColorPicker upperLineColorPicker) {
    this.rootView = rootView;
    this.bottomLineColorPicker = bottomLineColorPicker;
    this.cciSettingsRoot = cciSettingsRoot;
    this.colorPicker = colorPicker;
    this.settingBottomLine = settingBottomLine;
    this.settingPeriod = settingPeriod;
    this.settingUpperLine = settingUpperLine;
    this.settingsContainer = settingsContainer;
    this.shadingButtonsView = shadingButtonsView;
    this.showZonesSwitch = showZonesSwitch;
    this.upperLineColorPicker = upperLineColorPicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows the View return type of ViewBinding.getRoot to FrameLayout, matching the cast made
    // in bind.
    return rootView;
  }

  @NonNull
  public static FragmentIndicatorSettingsCciBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndicatorSettingsCciBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so the parent only supplies layout params;
    // attaching, if asked, is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_indicator_settings_cci, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException, before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in the same order as the fields. findChildViewById is generic, so a view
   * found under the right id but of another class fails with a ClassCastException at the
   * assignment, not with the missing-id error.
   */
  @NonNull
  public static FragmentIndicatorSettingsCciBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.bottomLineColorPicker;
      ColorPicker bottomLineColorPicker = ViewBindings.findChildViewById(rootView, R.id.bottomLineColorPicker);
      if (bottomLineColorPicker == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout; it runs after
      // the first lookup, so a missing bottomLineColorPicker is reported first.
      FrameLayout cciSettingsRoot = (FrameLayout) rootView;

      id = R.id.colorPicker;
      ColorPicker colorPicker = ViewBindings.findChildViewById(rootView, R.id.colorPicker);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.settingBottomLine;
      MellaRio settingBottomLine = ViewBindings.findChildViewById(rootView, R.id.settingBottomLine);
      if (settingBottomLine == null) {
        break missingId;
      }

      id = R.id.settingPeriod;
      MellaRio settingPeriod = ViewBindings.findChildViewById(rootView, R.id.settingPeriod);
      if (settingPeriod == null) {
        break missingId;
      }

      id = R.id.settingUpperLine;
      MellaRio settingUpperLine = ViewBindings.findChildViewById(rootView, R.id.settingUpperLine);
      if (settingUpperLine == null) {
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

      id = R.id.showZonesSwitch;
      SwitchMaterial showZonesSwitch = ViewBindings.findChildViewById(rootView, R.id.showZonesSwitch);
      if (showZonesSwitch == null) {
        break missingId;
      }

      id = R.id.upperLineColorPicker;
      ColorPicker upperLineColorPicker = ViewBindings.findChildViewById(rootView, R.id.upperLineColorPicker);
      if (upperLineColorPicker == null) {
        break missingId;
      }

      // Reaching here means all nine lookups succeeded; rootView is cast again for the private
      // field, giving the same reference as cciSettingsRoot.
      return new FragmentIndicatorSettingsCciBinding((FrameLayout) rootView, bottomLineColorPicker,
          cciSettingsRoot, colorPicker, settingBottomLine, settingPeriod, settingUpperLine,
          settingsContainer, shadingButtonsView, showZonesSwitch, upperLineColorPicker);
    }
    // Reached only through a break, so id is the first lookup that returned null; getResourceName
    // gives its name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
