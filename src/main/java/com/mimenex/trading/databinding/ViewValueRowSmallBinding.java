/*
 * Same shape as the regular value row but bound to the view_value_row_small layout: a LinearLayout
 * root with nameLabel and valueLabel TextViews. The inflate overloads hand the inflated root to
 * bind, which finds the two labels by id. It then keeps the root as valueRowRoot and also returns
 * it from getRoot and getRootView.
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

public final class ViewValueRowSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final LinearLayout valueRowRoot;

  @NonNull
  public static ViewValueRowSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static ViewValueRowSmallBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater must return the row root, not parent, for bind to work, so attachment is done
    // separately. That separate step dereferences parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_value_row_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  private ViewValueRowSmallBinding(@NonNull LinearLayout rootView, @NonNull TextView nameLabel,
      @NonNull TextView valueLabel, @NonNull LinearLayout valueRowRoot) {
    this.rootView = rootView;
    this.nameLabel = nameLabel;
    this.valueLabel = valueLabel;
    this.valueRowRoot = valueRowRoot;
  }

  @NonNull
  public static ViewValueRowSmallBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // id is set before each lookup, so on a break it still names the view that was not found. If
    // nameLabel is absent, the block exits at once and valueLabel is never searched.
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

      // The root doubles as valueRowRoot, and a non-LinearLayout root fails this cast.
      LinearLayout valueRowRoot = (LinearLayout) rootView;

      return new ViewValueRowSmallBinding((LinearLayout) rootView, nameLabel, valueLabel, valueRowRoot);
    }
    // getResourceName gives the full package, type and entry name of the missing id for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
