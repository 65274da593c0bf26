/*
 * Holds typed references to the views of the fragment_indicator_settings_social_trading layout, so
 * callers do not have to look them up repeatedly. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds each required child by ID, casts the root to FrameLayout and
 * builds the holder through the private constructor. A missing child ends binding with a
 * NullPointerException that names that view's resource, so a caller gets either a fully populated
 * binding or none.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ShadingButtonsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentIndicatorSettingsSocialTradingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView detailsLabel1;

  @NonNull
  public final TextView detailsLabel2;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView point1;

  @NonNull
  public final ImageView point2;

  @NonNull
  public final NestedScrollView settingsContainer;

  @NonNull
  public final ShadingButtonsView shadingButtonsView;

  /**
   * Refers to the same FrameLayout as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final FrameLayout socialTradingSettingsRoot;

  private FragmentIndicatorSettingsSocialTradingBinding(@NonNull FrameLayout rootView,
      @NonNull TextView detailsLabel1, @NonNull TextView detailsLabel2, @NonNull ImageView image,
      @NonNull ImageView point1, @NonNull ImageView point2,
      @NonNull NestedScrollView settingsContainer, @NonNull ShadingButtonsView shadingButtonsView,
      @NonNull FrameLayout socialTradingSettingsRoot) {
    this.rootView = rootView;
    this.detailsLabel1 = detailsLabel1;
    this.detailsLabel2 = detailsLabel2;
    this.image = image;
    this.point1 = point1;
    this.point2 = point2;
    this.settingsContainer = settingsContainer;
    this.shadingButtonsView = shadingButtonsView;
    this.socialTradingSettingsRoot = socialTradingSettingsRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndicatorSettingsSocialTradingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, and
    // the returned view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndicatorSettingsSocialTradingBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself and not
    // parent, while parent still supplies layout params. Attaching is done below, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.fragment_indicator_settings_social_trading, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndicatorSettingsSocialTradingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Example: if detailsLabel1 and detailsLabel2 are found but image is not, id still holds
    // R.id.image at the break, so the exception names image's resource.
    missingId: {
      id = R.id.detailsLabel1;
      TextView detailsLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (detailsLabel1 == null) {
        break missingId;
      }

      id = R.id.detailsLabel2;
      TextView detailsLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (detailsLabel2 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.point1;
      ImageView point1 = ViewBindings.findChildViewById(rootView, id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      ImageView point2 = ViewBindings.findChildViewById(rootView, id);
      if (point2 == null) {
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

      // Reached only after all seven child lookups succeed. It throws ClassCastException if the
      // root is not a FrameLayout.
      FrameLayout socialTradingSettingsRoot = (FrameLayout) rootView;

      return new FragmentIndicatorSettingsSocialTradingBinding((FrameLayout) rootView,
          detailsLabel1, detailsLabel2, image, point1, point2, settingsContainer, shadingButtonsView,
          socialTradingSettingsRoot);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
