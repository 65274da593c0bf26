/*
 * Binds a component_color_picker_item view whose root is a single RadioButton, exposed both
 * through getRoot and as colorPickerButton; nothing beneath the root is looked up.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;

public final class ComponentColorPickerItemBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton colorPickerButton;

  private ComponentColorPickerItemBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton colorPickerButton) {
    this.rootView = rootView;
    this.colorPickerButton = colorPickerButton;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentColorPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached button with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentColorPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_color_picker_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentColorPickerItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check stops a binding with null fields
    // from being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RadioButton fails here with ClassCastException.
    RadioButton colorPickerButton = (RadioButton) rootView;

    return new ComponentColorPickerItemBinding((RadioButton) rootView, colorPickerButton);
  }
}
