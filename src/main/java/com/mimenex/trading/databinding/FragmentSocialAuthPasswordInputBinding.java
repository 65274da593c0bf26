/*
 * Binds the social-auth password input layout, a LinearLayout root holding a ProgressButton, a
 * TextInputLayout, a TextInputEditText and a Toolbar. Callers inflate the layout through either
 * inflate method, or pass an existing view to bind directly. bind checks continueButton,
 * passwordContainer and passwordField, casts the root, then checks toolbar. The first null result
 * ends the lookups and becomes the reported id; if none is null, the private constructor stores
 * the views in final fields.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ProgressButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSocialAuthPasswordInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressButton continueButton;

  @NonNull
  public final TextInputLayout passwordContainer;

  @NonNull
  public final TextInputEditText passwordField;

  @NonNull
  public final LinearLayout socialAuthPasswordInputRoot;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public static FragmentSocialAuthPasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach off yields a detached root without container layout parameters.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static FragmentSocialAuthPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent serves only layout parameters here; the view is attached below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_social_auth_password_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  private FragmentSocialAuthPasswordInputBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressButton continueButton, @NonNull TextInputLayout passwordContainer,
      @NonNull TextInputEditText passwordField, @NonNull LinearLayout socialAuthPasswordInputRoot,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.passwordContainer = passwordContainer;
    this.passwordField = passwordField;
    this.socialAuthPasswordInputRoot = socialAuthPasswordInputRoot;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentSocialAuthPasswordInputBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and read only after a break, so the message always names
    // the view whose lookup came back null.
    missingId: {
      id = R.id.continueButton;
      ProgressButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.passwordContainer;
      TextInputLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.passwordField;
      // The field and its container are looked up separately under the root, so a missing
      // passwordField is reported even when passwordContainer was found.
      TextInputEditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before the toolbar is
      // checked.
      LinearLayout socialAuthPasswordInputRoot = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // socialAuthPasswordInputRoot and rootView hold the same object.
      return new FragmentSocialAuthPasswordInputBinding((LinearLayout) rootView, continueButton,
          passwordContainer, passwordField, socialAuthPasswordInputRoot, toolbar);
    }
    // Message example: "Missing required view with ID: com.mimenex.trading:id/passwordField".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
