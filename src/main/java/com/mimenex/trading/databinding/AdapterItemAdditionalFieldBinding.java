/*
 * Binds the adapter_item_additional_field layout, a TextInputLayout root wrapping a single
 * TextInputEditText. inflate builds the tree and passes it to bind. bind finds the edit text by
 * ID, reuses the cast root as additionalInfoContainer, and throws NullPointerException with the
 * resource name if the edit text is absent.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemAdditionalFieldBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText additionalInfo;

  /**
   * The same TextInputLayout object as rootView.
   */
  @NonNull
  public final TextInputLayout additionalInfoContainer;

  private AdapterItemAdditionalFieldBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText additionalInfo,
      @NonNull TextInputLayout additionalInfoContainer) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.additionalInfoContainer = additionalInfoContainer;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemAdditionalFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemAdditionalFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because the view is added by hand after
    // inflating.
    View root = inflater.inflate(R.layout.adapter_item_additional_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemAdditionalFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so it is the only ID the error below can ever name.
      id = R.id.additionalInfo;
      TextInputEditText additionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

      // The root itself is used as the container. A root of another type throws ClassCastException
      // here.
      TextInputLayout additionalInfoContainer = (TextInputLayout) rootView;

      return new AdapterItemAdditionalFieldBinding((TextInputLayout) rootView, additionalInfo,
          additionalInfoContainer);
    }
    // Reached only when the edit text is missing. id then holds additionalInfo, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
