/*
 * Binds the shading toolbar layout, a LinearLayout root containing a back button image, a
 * FrameLayout toolbar and a shadow view. bind runs the three lookups in order and fails on the
 * first absent view with a NullPointerException that names its id. Otherwise it returns a binding
 * in which the root fills both rootView and shadingToolbarRoot.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewShadingToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout shadingToolbarRoot;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final View toolbarShadow;

  /**
   * Parameter order matters: rootView, backButton, the root again, toolbar, then shadow, matching
   * the call in bind.
   */
  private ViewShadingToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout shadingToolbarRoot, @NonNull FrameLayout toolbar,
      @NonNull View toolbarShadow) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.shadingToolbarRoot = shadingToolbarRoot;
    this.toolbar = toolbar;
    this.toolbarShadow = toolbarShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShadingToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShadingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params, while attaching stays under the control of
    // attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.view_shading_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShadingToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The cast comes between the backButton and toolbar lookups; because it leaves id unchanged,
      // a missing toolbar is still reported by its own id.
      LinearLayout shadingToolbarRoot = (LinearLayout) rootView;

      id = R.id.toolbar;
      FrameLayout toolbar =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarShadow;
      // Taken as a plain View, so the shadow can be any view type.
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      return new ViewShadingToolbarBinding((LinearLayout) rootView, backButton, shadingToolbarRoot,
          toolbar, toolbarShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
