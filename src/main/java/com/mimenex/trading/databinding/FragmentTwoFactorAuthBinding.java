/*
 * Binds the two-factor auth screen: a ConstraintLayout root with a toolbar, a help button, a
 * NestedScrollView, a FrameLayout, a continue ProgressButton, a Space, two plain views, and two
 * included content sections wrapped in FragmentAuthCodeContentBinding and
 * FragmentBackupCodeContentBinding. Each inflate call ends in bind, which checks all ten ids one
 * after another and constructs the binding only once every one resolves. The first id that fails
 * stops the checks and is reported in the thrown exception. The root is held as both rootView and
 * twoFactorAuthRoot.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ProgressButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTwoFactorAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentAuthCodeContentBinding authCodeContent;

  @NonNull
  public final FragmentBackupCodeContentBinding backupCodeContent;

  @NonNull
  public final View colorView;

  @NonNull
  public final ProgressButton continueButton;

  @NonNull
  public final Space continueButtonSpace;

  @NonNull
  public final View gradientView;

  @NonNull
  public final ImageView helpButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout scrollViewContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout twoFactorAuthRoot;

  @NonNull
  public static FragmentTwoFactorAuthBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached, so the result is the ConstraintLayout root itself, which bind requires.
    // parent is attached to afterwards only when attachToParent is true, and in that case it must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_two_factor_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static FragmentTwoFactorAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }


  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }


  private FragmentTwoFactorAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentAuthCodeContentBinding authCodeContent,
      @NonNull FragmentBackupCodeContentBinding backupCodeContent, @NonNull View colorView,
      @NonNull ProgressButton continueButton, @NonNull Space continueButtonSpace,
      @NonNull View gradientView, @NonNull ImageView helpButton, @NonNull NestedScrollView scrollView,
      @NonNull FrameLayout scrollViewContent, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout twoFactorAuthRoot) {
    this.rootView = rootView;
    this.authCodeContent = authCodeContent;
    this.backupCodeContent = backupCodeContent;
    this.colorView = colorView;
    this.continueButton = continueButton;
    this.continueButtonSpace = continueButtonSpace;
    this.gradientView = gradientView;
    this.helpButton = helpButton;
    this.scrollView = scrollView;
    this.scrollViewContent = scrollViewContent;
    this.toolbar = toolbar;
    this.twoFactorAuthRoot = twoFactorAuthRoot;
  }

  @NonNull
  public static FragmentTwoFactorAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.authCodeContent;
      View authCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (authCodeContent == null) {
        break missingId;
      }
      // Both included sections become their own bindings as soon as they are found, so the auth
      // code and backup code bind calls run before any of the eight plain lookups below.
      FragmentAuthCodeContentBinding authCodeContentBinding = FragmentAuthCodeContentBinding.bind(authCodeContent);

      id = R.id.backupCodeContent;
      View backupCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (backupCodeContent == null) {
        break missingId;
      }
      FragmentBackupCodeContentBinding backupCodeContentBinding = FragmentBackupCodeContentBinding.bind(backupCodeContent);

      id = R.id.colorView;
      // colorView and gradientView are kept as plain View with no cast, so a view of any type with
      // these ids satisfies bind.
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      // A cast like this one throws a ClassCastException, not the missing-view
      // NullPointerException, when a view with the id exists but has another type.
      ProgressButton continueButton = (ProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.continueButtonSpace;
      Space continueButtonSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (continueButtonSpace == null) {
        break missingId;
      }

      id = R.id.gradientView;
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.helpButton;
      ImageView helpButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scrollViewContent;
      FrameLayout scrollViewContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs last, after every child was found, so a root that is not a
      // ConstraintLayout fails only when the rest of the tree is complete.
      ConstraintLayout twoFactorAuthRoot = (ConstraintLayout) rootView;

      return new FragmentTwoFactorAuthBinding((ConstraintLayout) rootView, authCodeContentBinding,
          backupCodeContentBinding, colorView, continueButton, continueButtonSpace, gradientView,
          helpButton, scrollView, scrollViewContent, toolbar, twoFactorAuthRoot);
    }
    // Example: with everything up to helpButton present and scrollView absent, id is
    // R.id.scrollView here, and neither scrollViewContent nor toolbar was looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
