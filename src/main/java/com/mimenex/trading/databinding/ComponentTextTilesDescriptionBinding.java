/*
 * Binds component_text_tiles_description, giving typed access to its LinearLayout root and to the
 * contentText and descriptionText views. inflate creates the tree and calls bind. bind looks up
 * both TextViews under the given root, checks each for null and builds the instance through the
 * private constructor.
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

public final class ComponentTextTilesDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * R.id.contentText is also looked up by other bindings; each lookup searches only under its own
   * root, so the shared id does not collide.
   */
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout textTilesDescriptionRoot;

  private ComponentTextTilesDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentText, @NonNull TextView descriptionText,
      @NonNull LinearLayout textTilesDescriptionRoot) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.descriptionText = descriptionText;
    this.textTilesDescriptionRoot = textTilesDescriptionRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTextTilesDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTextTilesDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when the caller wants attachment; the addView below does it,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.component_text_tiles_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTextTilesDescriptionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.contentText;
      // The first null result jumps past the constructor call with id still set to this lookup.
      TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // This cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      LinearLayout textTilesDescriptionRoot = (LinearLayout) rootView;

      return new ComponentTextTilesDescriptionBinding((LinearLayout) rootView, contentText,
          descriptionText, textTilesDescriptionRoot);
    }
    // Reports the resource name of the id that failed, for example descriptionText when only
    // contentText was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
