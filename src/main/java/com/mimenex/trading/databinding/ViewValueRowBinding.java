/*
 * Wraps a row layout with a LinearLayout root and two TextViews, nameLabel and valueLabel. Both
 * inflate overloads end in bind, which looks up each label by id under the root and stores it with
 * the root. The root is exposed three ways: as valueRowRoot, through getRootView and through
 * getRoot.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewValueRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final LinearLayout valueRowRoot;

  @NonNull
  public static ViewValueRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static ViewValueRowBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is off so the call returns the row root itself and not parent. The manual addView
    // that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_value_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  private ViewValueRowBinding(@NonNull LinearLayout rootView, @NonNull TextView nameLabel,
      @NonNull TextView valueLabel, @NonNull LinearLayout valueRowRoot) {
    this.rootView = rootView;
    this.nameLabel = nameLabel;
    this.valueLabel = valueLabel;
    this.valueRowRoot = valueRowRoot;
  }

  @NonNull
  public static ViewValueRowBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // Lookups run nameLabel first, then valueLabel, and id always holds the id last tried, so only
    // the first missing view is reported. For example, if nameLabel exists but valueLabel does
    // not, the break leaves id equal to R.id.valueLabel.
    missingId: {
      id = R.id.nameLabel;
      TextView nameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.valueLabel;
      TextView valueLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both labels were
      // found.
      LinearLayout valueRowRoot = (LinearLayout) rootView;

      return new ViewValueRowBinding((LinearLayout) rootView, nameLabel, valueLabel, valueRowRoot);
    }
    // Turns the remembered id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
