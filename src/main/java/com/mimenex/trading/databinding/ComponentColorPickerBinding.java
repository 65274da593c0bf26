/*
 * Wraps a component_color_picker view whose root is itself the RecyclerView. There are no children
 * to look up, so bind can never report a missing id.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;

public final class ComponentColorPickerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView colorPickerRecycler;

  private ComponentColorPickerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView colorPickerRecycler) {
    this.rootView = rootView;
    this.colorPickerRecycler = colorPickerRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_color_picker, parent, false);
    // attachToParent true requires a non-null parent for this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentColorPickerBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, so without this check a null root would be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields hold the same RecyclerView; a root of another type throws ClassCastException.
    RecyclerView colorPickerRecycler = (RecyclerView) rootView;

    return new ComponentColorPickerBinding((RecyclerView) rootView, colorPickerRecycler);
  }
}
