/*
 * Binds the scalp pro indicator settings layout to typed fields: three MellaRio fields, the scroll
 * container and the shading buttons. Inflate builds the layout and passes its root to bind, and
 * bind also works on a view tree the caller already has. Bind finds each required child by ID in
 * turn and builds the binding only when it finds all of them. A missing child ends the lookups
 * with a NullPointerException that names its ID. This binding has no color picker, unlike the
 * other indicator bindings.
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
import com.mimenex.trading.views.components.digit.field.MellaRio;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * @noinspection NullableProblems
 */
public final class FragmentIndicatorSettingsScalpProBinding implements ViewBinding {
  /**
   * This holds the same view as scalpProSettingsRoot, since both come from casting the root in
   * bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MellaRio fastLinePeriodField;

  @NonNull
  public final FrameLayout scalpProSettingsRoot;

  @NonNull
  public final NestedScrollView settingsContainer;

  @NonNull
  public final ShadingButtonsView shadingButtonsView;

  @NonNull
  public final MellaRio slowLinePeriodField;

  @NonNull
  public final MellaRio smoothnessField;

  @NonNull
  public static FragmentIndicatorSettingsScalpProBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndicatorSettingsScalpProBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false only gives the root layout params from the parent.
    // The real attaching is the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_indicator_settings_scalp_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private FragmentIndicatorSettingsScalpProBinding(@NonNull FrameLayout rootView,
      @NonNull MellaRio fastLinePeriodField, @NonNull FrameLayout scalpProSettingsRoot,
      @NonNull NestedScrollView settingsContainer, @NonNull ShadingButtonsView shadingButtonsView,
      @NonNull MellaRio slowLinePeriodField, @NonNull MellaRio smoothnessField) {
    this.rootView = rootView;
    this.fastLinePeriodField = fastLinePeriodField;
    this.scalpProSettingsRoot = scalpProSettingsRoot;
    this.settingsContainer = settingsContainer;
    this.shadingButtonsView = shadingButtonsView;
    this.slowLinePeriodField = slowLinePeriodField;
    this.smoothnessField = smoothnessField;
  }

  @NonNull
  public static FragmentIndicatorSettingsScalpProBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // fastLinePeriodField is checked first, so it is the one reported when the layout lacks all
      // the fields.
      id = R.id.fastLinePeriodField;
      MellaRio fastLinePeriodField = ViewBindings.findChildViewById(rootView, id);
      if (fastLinePeriodField == null) {
        break missingId;
      }

      // The root is used directly as the settings root, with no search. A root that is not a
      // FrameLayout makes this cast throw ClassCastException.
      FrameLayout scalpProSettingsRoot = (FrameLayout) rootView;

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

      id = R.id.slowLinePeriodField;
      MellaRio slowLinePeriodField = ViewBindings.findChildViewById(rootView, id);
      if (slowLinePeriodField == null) {
        break missingId;
      }

      id = R.id.smoothnessField;
      MellaRio smoothnessField = ViewBindings.findChildViewById(rootView, id);
      if (smoothnessField == null) {
        break missingId;
      }

      // The three MellaRio arguments go fast, slow, then smoothness, with other views between
      // them. Reordering them compiles but binds each field to another view.
      return new FragmentIndicatorSettingsScalpProBinding((FrameLayout) rootView,
          fastLinePeriodField, scalpProSettingsRoot, settingsContainer, shadingButtonsView,
          slowLinePeriodField, smoothnessField);
    }
    // Only a break reaches this line, and it leaves id at the missing child. For example, if
    // smoothnessField alone is absent, the message carries the resource name of
    // R.id.smoothnessField.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
