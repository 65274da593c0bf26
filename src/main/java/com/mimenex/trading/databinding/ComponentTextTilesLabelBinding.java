/*
 * Binds component_text_tiles_label, a LinearLayout root holding contentText and labelText. inflate
 * builds the tree and delegates to bind. bind finds both TextViews by id under the root, in that
 * order. A missing one raises an exception naming it; otherwise the private constructor stores the
 * views.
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

public final class ComponentTextTilesLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  /**
   * Same id is used by the shadow tile binding, but lookups are scoped to this binding's root.
   */
  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout textTilesLabelRoot;

  private ComponentTextTilesLabelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentText, @NonNull TextView labelText,
      @NonNull LinearLayout textTilesLabelRoot) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.labelText = labelText;
    this.textTilesLabelRoot = textTilesLabelRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTextTilesLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTextTilesLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is left to addView below, so
    // attachToParent true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.component_text_tiles_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTextTilesLabelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.contentText;
      // A view found under this id must be a TextView, or the cast throws ClassCastException
      // before the null check.
      TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Both rootView and textTilesLabelRoot receive this same instance.
      LinearLayout textTilesLabelRoot = (LinearLayout) rootView;

      return new ComponentTextTilesLabelBinding((LinearLayout) rootView, contentText, labelText,
          textTilesLabelRoot);
    }
    // Only reached after a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
