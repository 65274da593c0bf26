/*
 * Binds a LinearLayout annotation row holding two TextViews, label and value. inflate loads the
 * layout and passes the root to bind, which finds label and then value, and throws naming the
 * first one absent. The root itself is kept under two names.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTextTilesAnnotationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  /**
   * The same object as rootView; both are the view passed to bind.
   */
  @NonNull
  public final LinearLayout textTilesAnnotationRoot;

  @NonNull
  public final TextView value;

  private ViewTextTilesAnnotationBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull LinearLayout textTilesAnnotationRoot, @NonNull TextView value) {
    this.rootView = rootView;
    this.label = label;
    this.textTilesAnnotationRoot = textTilesAnnotationRoot;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextTilesAnnotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextTilesAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.view_text_tiles_annotation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextTilesAnnotationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before the lookup lets a break leave it naming the missing view. With label
      // present but value absent, the message carries the resource name of R.id.value.
      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once label has been found.
      LinearLayout textTilesAnnotationRoot = (LinearLayout) rootView;

      id = R.id.value;
      TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ViewTextTilesAnnotationBinding((LinearLayout) rootView, label,
          textTilesAnnotationRoot, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
