/*
 * Binds the sign-up layout: a CoordinatorLayout root with a NestedScrollView, a ShadingToolbarView
 * and an included content view exposed as a nested binding. Callers either inflate through one of
 * the two inflate methods or call bind on an existing view. bind checks scrollView, shadingToolbar
 * and signUpContent in that order and constructs the binding only when all three are present.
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

public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShadingToolbarView shadingToolbar;

  @NonNull
  public final ViewSignUpContentBinding signUpContent;

  @NonNull
  public final CoordinatorLayout signUpRoot;

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot meets the ViewBinding contract with a plain View, while getRootView returns the same
    // object typed as CoordinatorLayout.
    return getRootView();
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and adding the view separately means attachToParent true
    // requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public CoordinatorLayout getRootView() {
    return rootView;
  }

  private FragmentSignUpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull ShadingToolbarView shadingToolbar,
      @NonNull ViewSignUpContentBinding signUpContent,
      @NonNull CoordinatorLayout signUpRoot) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.shadingToolbar = shadingToolbar;
    this.signUpContent = signUpContent;
    this.signUpRoot = signUpRoot;
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    int id;
    // When both the toolbar and the content view are absent, the break happens at shadingToolbar
    // first, so only that id is reported.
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

      id = R.id.signUpContent;
      View signUpContent = ViewBindings.findChildViewById(rootView, id);
      if (signUpContent == null) {
        break missingId;
      }
      // signUpContent is exposed as a nested binding, so its own children are reached through that
      // object rather than through this class.
      ViewSignUpContentBinding binding_signUpContent = ViewSignUpContentBinding.bind(signUpContent);

      // A root of any type other than CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout signUpRoot = (CoordinatorLayout) rootView;
      return new FragmentSignUpBinding((CoordinatorLayout) rootView, scrollView, shadingToolbar,
          binding_signUpContent, signUpRoot);
    }
    // Produces a message such as "Missing required view with ID:
    // com.mimenex.trading:id/signUpContent".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
