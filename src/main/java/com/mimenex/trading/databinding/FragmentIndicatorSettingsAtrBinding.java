/*
 * Binds the Atr indicator settings layout: a FrameLayout root holding a color picker, a MellaRio
 * period field, a scroll container and the shading buttons. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind finds each child by id and throws
 * NullPointerException naming the first one that is absent. The returned object only holds these
 * views in final fields.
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

public final class FragmentIndicatorSettingsAtrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout atrSettingsRoot;

  @NonNull
  public final ColorPicker colorPicker;

  /**
   * If the view with the settingPeriod id is some other type, bind fails with ClassCastException
   * when assigning it.
   */
  @NonNull
  public final MellaRio settingPeriod;

  @NonNull
  public final NestedScrollView settingsContainer;

  @NonNull
  public final ShadingButtonsView shadingButtonsView;

  private FragmentIndicatorSettingsAtrBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout atrSettingsRoot, @NonNull ColorPicker colorPicker,
      @NonNull MellaRio settingPeriod, @NonNull NestedScrollView settingsContainer,
      @NonNull ShadingButtonsView shadingButtonsView) {
    this.rootView = rootView;
    this.atrSettingsRoot = atrSettingsRoot;
    this.colorPicker = colorPicker;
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
  public static FragmentIndicatorSettingsAtrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndicatorSettingsAtrBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so root is always the layout's own root; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_indicator_settings_atr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndicatorSettingsAtrBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id still held in `id`.
    int id;
    missingId: {
      // The cast throws ClassCastException before any lookup if the layout root is not a
      // FrameLayout.
      FrameLayout atrSettingsRoot = (FrameLayout) rootView;

      // The four lookups run in this order, so with colorPicker and shadingButtonsView both absent
      // the error names colorPicker.
      id = R.id.colorPicker;
      ColorPicker colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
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

      return new FragmentIndicatorSettingsAtrBinding((FrameLayout) rootView, atrSettingsRoot,
          colorPicker, settingPeriod, settingsContainer, shadingButtonsView);
    }
    // Only a break reaches here, leaving id on the absent view, whose resource name is put into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
