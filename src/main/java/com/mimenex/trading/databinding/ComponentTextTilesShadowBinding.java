/*
 * Binds component_text_tiles_shadow, exposing a ConstraintLayout root, three TextViews and a
 * shadowView of plain View type. inflate creates the tree and hands it to bind. bind resolves
 * contentText, labelPrefix, labelText and shadowView in that order, stopping at the first missing
 * one. Only the private constructor stores the views, and it is reached only after every lookup
 * has succeeded.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentTextTilesShadowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView labelPrefix;

  @NonNull
  public final TextView labelText;

  /**
   * Typed as View, so the layout may use any view class under this id without a cast failure.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final ConstraintLayout textTilesShadowRoot;

  /**
   * Private, so callers must go through bind or inflate, which guarantee every argument was found.
   */
  private ComponentTextTilesShadowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentText, @NonNull TextView labelPrefix, @NonNull TextView labelText,
      @NonNull View shadowView, @NonNull ConstraintLayout textTilesShadowRoot) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.labelPrefix = labelPrefix;
    this.labelText = labelText;
    this.shadowView = shadowView;
    this.textTilesShadowRoot = textTilesShadowRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTextTilesShadowBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller must add it to a container and accept default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTextTilesShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout params matching it; attaching is
    // left to the addView below.
    View root = inflater.inflate(R.layout.component_text_tiles_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTextTilesShadowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.contentText;
      TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.labelPrefix;
      TextView labelPrefix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelPrefix == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.shadowView;
      // No cast here, unlike the TextView lookups, so only a null result can fail this step.
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // Performed after all four lookups, so a missing child is reported before a wrong root type
      // causes a ClassCastException.
      ConstraintLayout textTilesShadowRoot = (ConstraintLayout) rootView;

      return new ComponentTextTilesShadowBinding((ConstraintLayout) rootView, contentText,
          labelPrefix, labelText, shadowView, textTilesShadowRoot);
    }
    // Looks up the name for the id that failed, so the message names the view rather than giving a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
