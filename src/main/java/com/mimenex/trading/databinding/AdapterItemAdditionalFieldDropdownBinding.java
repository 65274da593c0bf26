/*
 * Binds the adapter_item_additional_field_dropdown layout, a TextInputLayout root wrapping an
 * AutoCompleteTextView. inflate builds the tree and calls bind. bind finds the dropdown by ID,
 * reuses the cast root as additionalInfoDropdownContainer, and throws NullPointerException naming
 * the dropdown's ID when it cannot be found.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemAdditionalFieldDropdownBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final AutoCompleteTextView additionalInfoDropdown;

  /**
   * The same TextInputLayout object as rootView.
   */
  @NonNull
  public final TextInputLayout additionalInfoDropdownContainer;

  private AdapterItemAdditionalFieldDropdownBinding(@NonNull TextInputLayout rootView,
      @NonNull AutoCompleteTextView additionalInfoDropdown,
      @NonNull TextInputLayout additionalInfoDropdownContainer) {
    this.rootView = rootView;
    this.additionalInfoDropdown = additionalInfoDropdown;
    this.additionalInfoDropdownContainer = additionalInfoDropdownContainer;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemAdditionalFieldDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemAdditionalFieldDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout parameters. Attaching happens by hand afterwards, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_item_additional_field_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemAdditionalFieldDropdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the single ID lookup, so a failure always reports additionalInfoDropdown.
      id = R.id.additionalInfoDropdown;
      AutoCompleteTextView additionalInfoDropdown = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoDropdown == null) {
        break missingId;
      }

      // A cast rather than a lookup, because the container is the root. A root of another type
      // fails with ClassCastException.
      TextInputLayout additionalInfoDropdownContainer = (TextInputLayout) rootView;

      return new AdapterItemAdditionalFieldDropdownBinding((TextInputLayout) rootView,
          additionalInfoDropdown, additionalInfoDropdownContainer);
    }
    // Resolves the ID left in id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
