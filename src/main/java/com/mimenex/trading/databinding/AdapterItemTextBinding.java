/*
 * Wraps a layout whose root is itself a single TextView. bind does no child lookups: it checks for
 * null, casts the root, and stores it as both the root and content.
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

public final class AdapterItemTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView content;

  /**
   * Both arguments are the same TextView when built through bind.
   */
  private AdapterItemTextBinding(@NonNull TextView rootView, @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the TextView is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view. The addView below attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.adapter_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemTextBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView instead of at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the content view. A root that is not a TextView throws a ClassCastException.
    TextView content = (TextView) rootView;

    return new AdapterItemTextBinding((TextView) rootView, content);
  }
}
