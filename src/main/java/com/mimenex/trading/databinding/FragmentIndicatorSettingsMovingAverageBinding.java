/*
 * Binds the moving average indicator settings layout to typed fields: a color picker, two MellaRio
 * fields, two DenseFilledSpinnerField fields, the scroll container and the shading buttons.
 * Inflate builds the layout and sends the root through bind, and callers that already have the
 * view tree call bind directly. Bind checks the children in a fixed order and returns a binding
 * only when all of them are present. If one is missing, bind throws instead of returning a binding
 * with null fields, so every public field can be used without a null check.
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
import com.mimenex.trading.views.components.spinner.DenseFilledSpinnerField;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * @noinspection NullableProblems
 */
public final class FragmentIndicatorSettingsMovingAverageBinding implements ViewBinding {
  /**
   * This holds the same reference as movingAverageSettingsRoot, and getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ColorPicker colorPicker;

  @NonNull
  public final FrameLayout movingAverageSettingsRoot;

  @NonNull
  public final MellaRio settingOffset;

  @NonNull
  public final MellaRio settingPeriod;

  /**
   * settingPrice and settingType have the same type, so only their resource IDs in bind tell them
   * apart.
   */
  @NonNull
  public final DenseFilledSpinnerField settingPrice;

  @NonNull
  public final DenseFilledSpinnerField settingType;

  @NonNull
  public final NestedScrollView settingsContainer;

  @NonNull
  public final ShadingButtonsView shadingButtonsView;

  @NonNull
  public static FragmentIndicatorSettingsMovingAverageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This is the same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndicatorSettingsMovingAverageBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below does the attaching, so
    // attachToParent set to true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_indicator_settings_moving_average, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private FragmentIndicatorSettingsMovingAverageBinding(@NonNull FrameLayout rootView,
      @NonNull ColorPicker colorPicker, @NonNull FrameLayout movingAverageSettingsRoot,
      @NonNull MellaRio settingOffset, @NonNull MellaRio settingPeriod,
      @NonNull DenseFilledSpinnerField settingPrice, @NonNull DenseFilledSpinnerField settingType,
      @NonNull NestedScrollView settingsContainer, @NonNull ShadingButtonsView shadingButtonsView) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.movingAverageSettingsRoot = movingAverageSettingsRoot;
    this.settingOffset = settingOffset;
    this.settingPeriod = settingPeriod;
    this.settingPrice = settingPrice;
    this.settingType = settingType;
    this.settingsContainer = settingsContainer;
    this.shadingButtonsView = shadingButtonsView;
  }

  @NonNull
  public static FragmentIndicatorSettingsMovingAverageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.colorPicker;
      ColorPicker colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      // The root itself is the settings root, with no search. A layout whose root is not a
      // FrameLayout makes this cast throw ClassCastException.
      FrameLayout movingAverageSettingsRoot = (FrameLayout) rootView;

      // The lookup order only decides which missing ID is reported first when several views are
      // absent.
      id = R.id.settingOffset;
      MellaRio settingOffset = ViewBindings.findChildViewById(rootView, id);
      if (settingOffset == null) {
        break missingId;
      }

      id = R.id.settingPeriod;
      MellaRio settingPeriod = ViewBindings.findChildViewById(rootView, id);
      if (settingPeriod == null) {
        break missingId;
      }

      id = R.id.settingPrice;
      DenseFilledSpinnerField settingPrice = ViewBindings.findChildViewById(rootView, id);
      if (settingPrice == null) {
        break missingId;
      }

      id = R.id.settingType;
      DenseFilledSpinnerField settingType = ViewBindings.findChildViewById(rootView, id);
      if (settingType == null) {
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

      // The arguments follow the constructor's order. The two MellaRio views and the two spinner
      // views each share a type, so swapping either pair still compiles but binds fields to the
      // wrong views.
      return new FragmentIndicatorSettingsMovingAverageBinding((FrameLayout) rootView, colorPicker,
          movingAverageSettingsRoot, settingOffset, settingPeriod, settingPrice, settingType,
          settingsContainer, shadingButtonsView);
    }
    // id still holds the ID whose lookup returned null. getResourceName turns it into the full
    // package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
