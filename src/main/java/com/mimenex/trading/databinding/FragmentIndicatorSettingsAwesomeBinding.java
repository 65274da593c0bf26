/*
 * Binds the Awesome indicator settings layout: a FrameLayout root with two MellaRio period fields,
 * positive and negative bar color pickers, a scroll container and the shading buttons. inflate
 * creates the view tree from the layout resource without letting the inflater attach it, then
 * passes the root to bind. bind checks six children by id in a fixed order. It either returns a
 * binding that holds them all in final fields or throws NullPointerException naming the first
 * absent one.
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

public final class FragmentIndicatorSettingsAwesomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout awesomeSettingsRoot;

  /**
   * fastPeriod and slowPeriod share the MellaRio type, so bind tells them apart only by id, and
   * swapped ids in the layout would bind without error.
   */
  @NonNull
  public final MellaRio fastPeriod;

  @NonNull
  public final ColorPicker negativeBarColorPicker;

  @NonNull
  public final ColorPicker positiveBarColorPicker;

  @NonNull
  public final NestedScrollView settingsContainer;

  @NonNull
  public final ShadingButtonsView shadingButtonsView;

  @NonNull
  public final MellaRio slowPeriod;

  private FragmentIndicatorSettingsAwesomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout awesomeSettingsRoot, @NonNull MellaRio fastPeriod,
      @NonNull ColorPicker negativeBarColorPicker, @NonNull ColorPicker positiveBarColorPicker,
      @NonNull NestedScrollView settingsContainer, @NonNull ShadingButtonsView shadingButtonsView,
      @NonNull MellaRio slowPeriod) {
    this.rootView = rootView;
    this.awesomeSettingsRoot = awesomeSettingsRoot;
    this.fastPeriod = fastPeriod;
    this.negativeBarColorPicker = negativeBarColorPicker;
    this.positiveBarColorPicker = positiveBarColorPicker;
    this.settingsContainer = settingsContainer;
    this.shadingButtonsView = shadingButtonsView;
    this.slowPeriod = slowPeriod;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndicatorSettingsAwesomeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndicatorSettingsAwesomeBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root even when a parent is given; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_indicator_settings_awesome, parent, false);
    // Attaching by hand requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndicatorSettingsAwesomeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id still held in `id`.
    int id;
    missingId: {
      // The cast throws ClassCastException before any lookup if the layout root is not a
      // FrameLayout.
      FrameLayout awesomeSettingsRoot = (FrameLayout) rootView;

      // Lookups stop at the first miss in this order, so with negativeBarColorPicker and
      // slowPeriod both absent the message would name negativeBarColorPicker.
      id = R.id.fastPeriod;
      MellaRio fastPeriod = ViewBindings.findChildViewById(rootView, id);
      if (fastPeriod == null) {
        break missingId;
      }

      id = R.id.negativeBarColorPicker;
      ColorPicker negativeBarColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (negativeBarColorPicker == null) {
        break missingId;
      }

      id = R.id.positiveBarColorPicker;
      ColorPicker positiveBarColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (positiveBarColorPicker == null) {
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

      id = R.id.slowPeriod;
      MellaRio slowPeriod = ViewBindings.findChildViewById(rootView, id);
      if (slowPeriod == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeed; the root is passed both as rootView and
      // as awesomeSettingsRoot.
      return new FragmentIndicatorSettingsAwesomeBinding((FrameLayout) rootView,
          awesomeSettingsRoot, fastPeriod, negativeBarColorPicker, positiveBarColorPicker,
          settingsContainer, shadingButtonsView, slowPeriod);
    }
    // Only a break leads here, so id still holds the absent view's id, and getResourceName turns
    // it into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
