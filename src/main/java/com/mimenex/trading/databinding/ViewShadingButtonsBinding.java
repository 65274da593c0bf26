/*
 * Binds the shading buttons layout, a ConstraintLayout root with a color view, a gradient view, a
 * primary ProgressButton, a secondary ScalableButton and a Space. Callers inflate it or pass an
 * inflated root to bind, which checks the five children in order and stops at the first one
 * missing, reporting it by resource name. The fields are final, so a binding keeps referring to
 * the same views for its lifetime.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ProgressButton;
import com.mimenex.trading.views.components.buttons.ScalableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewShadingButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View colorView;

  @NonNull
  public final View gradientView;

  @NonNull
  public final ProgressButton primaryButton;

  @NonNull
  public final ScalableButton secondaryButton;

  @NonNull
  public final ConstraintLayout shadingButtonsRoot;

  @NonNull
  public final Space space;

  private ViewShadingButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull View colorView,
      @NonNull View gradientView, @NonNull ProgressButton primaryButton,
      @NonNull ScalableButton secondaryButton, @NonNull ConstraintLayout shadingButtonsRoot,
      @NonNull Space space) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.gradientView = gradientView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.shadingButtonsRoot = shadingButtonsRoot;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShadingButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShadingButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_shading_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShadingButtonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // colorView and gradientView are taken as plain View with no cast, so any view type under
      // these ids is accepted.
      id = R.id.colorView;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.gradientView;
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      ProgressButton primaryButton =
          (ProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      ScalableButton secondaryButton =
          (ScalableButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The root cast sits between lookups but does not change id; if it fails, the exception is a
      // ClassCastException, not the missing-view one.
      ConstraintLayout shadingButtonsRoot = (ConstraintLayout) rootView;

      // Space is checked last; if the other four views are present but the space is not, id is set
      // here and the message names R.id.space.
      id = R.id.space;
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new ViewShadingButtonsBinding((ConstraintLayout) rootView, colorView, gradientView,
          primaryButton, secondaryButton, shadingButtonsRoot, space);
    }
    // Reached only through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
