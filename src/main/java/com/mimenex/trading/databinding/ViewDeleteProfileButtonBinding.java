/*
 * Wraps a layout that is a single text view, so bind has no child lookups. The root view and the
 * label field are one and the same object.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;

public final class ViewDeleteProfileButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView deleteProfileLabel;

  private ViewDeleteProfileButtonBinding(@NonNull TextView rootView,
      @NonNull TextView deleteProfileLabel) {
    this.rootView = rootView;
    this.deleteProfileLabel = deleteProfileLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeleteProfileButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeleteProfileButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false makes inflate return the text view itself, not parent, while parent still
    // supplies layout params. addView then needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_delete_profile_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeleteProfileButtonBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what keeps a null root out of the
    // non-null fields. It throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any view other than a TextView.
    TextView deleteProfileLabel = (TextView) rootView;

    return new ViewDeleteProfileButtonBinding((TextView) rootView, deleteProfileLabel);
  }
}
