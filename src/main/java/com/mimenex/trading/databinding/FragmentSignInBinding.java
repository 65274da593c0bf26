/*
 * Binds the sign-in layout, whose CoordinatorLayout root holds a NestedScrollView, a
 * ShadingToolbarView and an included content view wrapped in its own nested binding. The inflate
 * overloads inflate the layout and delegate to bind, which resolves the three children in that
 * order and stops at the first absent one. Otherwise it passes them, with the root, to the private
 * constructor.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.toolbar.ShadingToolbarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSignInBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShadingToolbarView shadingToolbar;

  @NonNull
  public final ViewSignInContentBinding signInContent;

  @NonNull
  public final CoordinatorLayout signInRoot;

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; the view is added afterwards and
    // only if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public CoordinatorLayout getRootView() {
    return rootView;
  }

  /**
   * Private, so instances come only from bind after every required view has been found.
   */
  private FragmentSignInBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull ShadingToolbarView shadingToolbar,
      @NonNull ViewSignInContentBinding signInContent,
      @NonNull CoordinatorLayout signInRoot) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.shadingToolbar = shadingToolbar;
    this.signInContent = signInContent;
    this.signInRoot = signInRoot;
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that failed, so one
    // throw statement can report any of the three views.
    missingId: {
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shadingToolbar;
      ShadingToolbarView shadingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (shadingToolbar == null) {
        break missingId;
      }

      id = R.id.signInContent;
      View signInContent = ViewBindings.findChildViewById(rootView, id);
      if (signInContent == null) {
        break missingId;
      }
      ViewSignInContentBinding binding_signInContent = ViewSignInContentBinding.bind(signInContent);

      // The root must be a CoordinatorLayout or this cast throws ClassCastException; signInRoot is
      // the same object as rootView.
      CoordinatorLayout signInRoot = (CoordinatorLayout) rootView;
      return new FragmentSignInBinding((CoordinatorLayout) rootView, scrollView, shadingToolbar,
          binding_signInContent, signInRoot);
    }
    // getResourceName gives "package:type/entry", for example
    // "com.mimenex.trading:id/scrollView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
