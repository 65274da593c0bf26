/*
 * Binds dialog_picker, a FrameLayout root holding a NumberPicker, to typed fields. inflate
 * produces the view tree, and bind checks its one required child, throwing with the resource name
 * if the picker is absent.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.shawnlin.numberpicker.NumberPicker;
import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dialogPickerRoot;

  @NonNull
  public final NumberPicker picker;

  /**
   * Only bind calls this; rootView and dialogPickerRoot are the same FrameLayout.
   */
  private DialogPickerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogPickerRoot, @NonNull NumberPicker picker) {
    this.rootView = rootView;
    this.dialogPickerRoot = dialogPickerRoot;
    this.picker = picker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so that bind receives the FrameLayout itself rather than
    // parent.
    View root = inflater.inflate(R.layout.dialog_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs before the picker lookup, so a root that is not a FrameLayout throws
      // ClassCastException even if the picker is also missing.
      FrameLayout dialogPickerRoot = (FrameLayout) rootView;

      id = R.id.picker;
      NumberPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      return new DialogPickerBinding((FrameLayout) rootView, dialogPickerRoot, picker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
