/*
 * Binds the momentum indicator settings layout to typed fields, so callers reach each view without
 * looking it up by ID. Callers either use inflate, which inflates the layout and passes its root
 * to bind, or call bind on a view tree that is already inflated. Bind looks up the required
 * children one at a time and builds the object only if it finds every one. The first child it
 * cannot find stops the lookups and is named in a NullPointerException. The fields are final, so a
 * binding keeps the same views for its whole life.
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
public final class FragmentIndicatorSettingsMomentumBinding implements ViewBinding {
  /**
   * This is the same object as momentumSettingsRoot, because bind casts the given root to
   * FrameLayout for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ColorPicker colorPicker;

  @NonNull
  public final FrameLayout momentumSettingsRoot;

  @NonNull
  public final MellaRio settingPeriod;

  @NonNull
  public final NestedScrollView settingsContainer;

  @NonNull
  public final ShadingButtonsView shadingButtonsView;

  @NonNull
  public static FragmentIndicatorSettingsMomentumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndicatorSettingsMomentumBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent, when one is given, to build the root's
    // layout params. Attaching happens below instead, and that step needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_indicator_settings_momentum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private FragmentIndicatorSettingsMomentumBinding(@NonNull FrameLayout rootView,
      @NonNull ColorPicker colorPicker, @NonNull FrameLayout momentumSettingsRoot,
      @NonNull MellaRio settingPeriod, @NonNull NestedScrollView settingsContainer,
      @NonNull ShadingButtonsView shadingButtonsView) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.momentumSettingsRoot = momentumSettingsRoot;
    this.settingPeriod = settingPeriod;
    this.settingsContainer = settingsContainer;
    this.shadingButtonsView = shadingButtonsView;
  }

  @NonNull
  public static FragmentIndicatorSettingsMomentumBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.colorPicker;
      ColorPicker colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view. The cast throws ClassCastException if
      // the layout's root is not a FrameLayout.
      FrameLayout momentumSettingsRoot = (FrameLayout) rootView;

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

      return new FragmentIndicatorSettingsMomentumBinding((FrameLayout) rootView, colorPicker,
          momentumSettingsRoot, settingPeriod, settingsContainer, shadingButtonsView);
    }
    // Control reaches this line only through a break, with id left at the lookup that failed. For
    // example, if colorPicker is found but settingPeriod is not, id is R.id.settingPeriod and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
