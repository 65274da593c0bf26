/*
 * The header row layout is a single TextView with no children. bind casts the root and stores it
 * as both rootView and header, and the inflate overloads only add the parent handling.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;

public final class AdapterItemHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView header;

  private AdapterItemHeaderBinding(@NonNull TextView rootView, @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so the TextView itself comes back for bind. It joins the
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemHeaderBinding bind(@NonNull View rootView) {
    // With no child lookup to fail on a null root, this explicit check throws a
    // NullPointerException with the message rootView. A non-TextView root fails at the cast that
    // follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView header = (TextView) rootView;

    return new AdapterItemHeaderBinding((TextView) rootView, header);
  }
}
