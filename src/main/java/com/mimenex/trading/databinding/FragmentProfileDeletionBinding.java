/*
 * Wraps the inflated fragment_profile_deletion layout. Its CoordinatorLayout root holds a plain
 * View, a ProgressHoldableButton, a TryAgainView, a label, a TextInputLayout with its
 * TextInputEditText, a ProgressBar and a NestedScrollView with ConstraintLayout content. bind runs
 * nine id lookups in a fixed order and one cast of the root. It returns a binding only when all
 * nine are found, otherwise it throws with the resource name of the first missing one. getRoot and
 * profileDeletionRoot give the same CoordinatorLayout.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mimenex.trading.R;
import com.mimenex.trading.views.components.TryAgainView;
import com.mimenex.trading.views.components.buttons.ProgressHoldableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentProfileDeletionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared as a plain View, so any view class the layout uses under this id is accepted.
   */
  @NonNull
  public final View cover;

  @NonNull
  public final ProgressHoldableButton deleteButton;

  @NonNull
  public final TryAgainView errorView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordContainer;

  @NonNull
  public final CoordinatorLayout profileDeletionRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout scrollViewContent;

  private FragmentProfileDeletionBinding(@NonNull CoordinatorLayout rootView, @NonNull View cover,
      @NonNull ProgressHoldableButton deleteButton, @NonNull TryAgainView errorView,
      @NonNull TextView label, @NonNull TextInputEditText password,
      @NonNull TextInputLayout passwordContainer,
      @NonNull CoordinatorLayout profileDeletionRoot, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout scrollViewContent) {
    this.rootView = rootView;
    this.cover = cover;
    this.deleteButton = deleteButton;
    this.errorView = errorView;
    this.label = label;
    this.password = password;
    this.passwordContainer = passwordContainer;
    this.profileDeletionRoot = profileDeletionRoot;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.scrollViewContent = scrollViewContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileDeletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileDeletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; the returned view is the CoordinatorLayout root that bind
    // casts.
    View root = inflater.inflate(R.layout.fragment_profile_deletion, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileDeletionBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      // The generic lookup casts to the declared type at this assignment. A view of another class
      // with this id throws ClassCastException here, not the missing-view exception.
      ProgressHoldableButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.errorView;
      TryAgainView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.password;
      // Each lookup searches from rootView through the whole tree. password is found directly
      // wherever it sits, including inside passwordContainer, with no lookup through its
      // container.
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordContainer;
      TextInputLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      // Cast placed mid-sequence: a root that is not a CoordinatorLayout fails here, before
      // progressBar, scrollView and scrollViewContent are looked up.
      CoordinatorLayout profileDeletionRoot = (CoordinatorLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scrollViewContent;
      // Like password, scrollViewContent is searched from the root, not from scrollView.
      ConstraintLayout scrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContent == null) {
        break missingId;
      }

      return new FragmentProfileDeletionBinding((CoordinatorLayout) rootView, cover, deleteButton,
          errorView, label, password, passwordContainer, profileDeletionRoot, progressBar,
          scrollView, scrollViewContent);
    }
    // Builds the message from the id left by the failed step, such as the full resource name of
    // scrollView when only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
