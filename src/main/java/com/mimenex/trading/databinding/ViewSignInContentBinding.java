/*
 * Gives typed access to the views of the sign-in content layout, so callers need no id lookups of
 * their own. Both inflate overloads create the layout and pass its root to bind. bind can also be
 * called directly on a root the caller inflated. It looks up each required child by id and wraps
 * the divider and social-button sub-views in their own binding classes. It returns a binding only
 * when every child exists; otherwise it throws, so callers never get a partly filled binding.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ProgressButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSignInContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a ViewDividerOrBinding built around the found divider view, not the raw view.
   */
  @NonNull
  public final ViewDividerOrBinding divider;

  @NonNull
  public final TextInputLayout emailContainer;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final TextView forgotPasswordButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Guideline imageGuideline;

  @NonNull
  public final TextInputLayout passwordContainer;

  @NonNull
  public final TextInputEditText passwordField;

  @NonNull
  public final ProgressButton signInButton;

  /**
   * This is the same object that getRoot() returns, because bind takes it from the root itself
   * rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout signInContentRoot;

  @NonNull
  public final TextView signUpButton;

  /**
   * A nested binding whose bind has already found the three social image buttons inside this view.
   */
  @NonNull
  public final ViewSocialButtonsBinding socialButtons;

  private ViewSignInContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewDividerOrBinding divider, @NonNull TextInputLayout emailContainer,
      @NonNull TextInputEditText emailField, @NonNull TextView forgotPasswordButton,
      @NonNull ImageView image, @NonNull Guideline imageGuideline,
      @NonNull TextInputLayout passwordContainer, @NonNull TextInputEditText passwordField,
      @NonNull ProgressButton signInButton, @NonNull ConstraintLayout signInContentRoot,
      @NonNull TextView signUpButton, @NonNull ViewSocialButtonsBinding socialButtons) {
    this.rootView = rootView;
    this.divider = divider;
    this.emailContainer = emailContainer;
    this.emailField = emailField;
    this.forgotPasswordButton = forgotPasswordButton;
    this.image = image;
    this.imageGuideline = imageGuideline;
    this.passwordContainer = passwordContainer;
    this.passwordField = passwordField;
    this.signInButton = signInButton;
    this.signInContentRoot = signInContentRoot;
    this.signUpButton = signUpButton;
    this.socialButtons = socialButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params made for a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ViewSignInContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets matching layout params, and attaches it
   * separately. When attachToParent is true, parent must be non-null, or addView throws before
   * bind runs.
   */
  @NonNull
  public static ViewSignInContentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sign_in_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignInContentBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only one absent id is ever
      // reported. For example, if both emailField and passwordField are missing, the message names
      // emailField.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      ViewDividerOrBinding binding_divider = ViewDividerOrBinding.bind(divider);

      id = R.id.emailContainer;
      // The cast is not checked against the id. A child with this id but another view type throws
      // ClassCastException instead of the missing-view error.
      TextInputLayout emailContainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.emailField;
      TextInputEditText emailField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.forgotPasswordButton;
      TextView forgotPasswordButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageGuideline;
      Guideline imageGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (imageGuideline == null) {
        break missingId;
      }

      id = R.id.passwordContainer;
      TextInputLayout passwordContainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.passwordField;
      TextInputEditText passwordField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.signInButton;
      ProgressButton signInButton = (ProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      // Taken from the root, so it cannot be missing. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      ConstraintLayout signInContentRoot = (ConstraintLayout) rootView;

      id = R.id.signUpButton;
      TextView signUpButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.socialButtons;
      View socialButtons = ViewBindings.findChildViewById(rootView, id);
      if (socialButtons == null) {
        break missingId;
      }
      // ViewSocialButtonsBinding.bind needs this view to be a LinearLayout holding facebookButton,
      // googleButton and lineMeButton. If one of them is absent, it throws its own
      // NullPointerException naming that inner id.
      ViewSocialButtonsBinding binding_socialButtons = ViewSocialButtonsBinding.bind(socialButtons);

      return new ViewSignInContentBinding((ConstraintLayout) rootView, binding_divider,
          emailContainer, emailField, forgotPasswordButton, image, imageGuideline,
          passwordContainer, passwordField, signInButton, signInContentRoot, signUpButton,
          binding_socialButtons);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
