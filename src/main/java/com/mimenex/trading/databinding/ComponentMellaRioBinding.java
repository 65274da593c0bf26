/*
 * Binds the component_digit_field layout to typed fields: a LinearLayout root holding a decrement
 * ImageButton, an EditText field, a hint TextView and an increment ImageButton. Both inflate
 * overloads delegate to bind. bind resolves the four children by id and builds the binding only
 * when each is present; otherwise it throws with the resource name of the first missing id.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for component_digit_field. All five views must exist, and mellaRioRoot is the same
 * object as the root.
 */
public final class ComponentMellaRioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton decrementButton;

  @NonNull
  public final LinearLayout mellaRioRoot;

  @NonNull
  public final EditText field;

  @NonNull
  public final TextView fieldHint;

  @NonNull
  public final ImageButton incrementButton;

  private ComponentMellaRioBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton decrementButton, @NonNull LinearLayout mellaRioRoot,
      @NonNull EditText field, @NonNull TextView fieldHint, @NonNull ImageButton incrementButton) {
    this.rootView = rootView;
    this.decrementButton = decrementButton;
    this.mellaRioRoot = mellaRioRoot;
    this.field = field;
    this.fieldHint = fieldHint;
    this.incrementButton = incrementButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMellaRioBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMellaRioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is component_digit_field, not one named after this class. The inflater
    // is told false, and attaching, if requested, is done by addView.
    View root = inflater.inflate(R.layout.component_digit_field, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMellaRioBinding bind(@NonNull View rootView) {
    int id;
    // The order is decrement button, root cast, field, hint, increment button. The first null
    // breaks out with id naming that view; for example, without incrementButton the message ends
    // in ':id/incrementButton'.
    missingId: {
      id = R.id.decrementButton;
      ImageButton decrementButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (decrementButton == null) {
        break missingId;
      }

      // A non-LinearLayout root passes the decrementButton check and then throws
      // ClassCastException here.
      LinearLayout mellaRioRoot = (LinearLayout) rootView;

      id = R.id.field;
      // If field is present but is not an EditText, the cast throws ClassCastException instead of
      // the missing-view error.
      EditText field = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (field == null) {
        break missingId;
      }

      id = R.id.fieldHint;
      TextView fieldHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fieldHint == null) {
        break missingId;
      }

      id = R.id.incrementButton;
      ImageButton incrementButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (incrementButton == null) {
        break missingId;
      }

      return new ComponentMellaRioBinding((LinearLayout) rootView, decrementButton,
          mellaRioRoot, field, fieldHint, incrementButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
