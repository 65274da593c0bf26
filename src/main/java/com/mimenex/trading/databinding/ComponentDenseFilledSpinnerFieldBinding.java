/*
 * Binds the component_dense_filled_spinner_field layout: a ConstraintLayout root with an arrow
 * ImageView, a field TextView and a hint TextView. bind checks the three children by id, in that
 * order, and only after all are found treats the root itself as spinnerFieldRoot. It returns a
 * complete binding or throws an exception that names the first absent child.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentDenseFilledSpinnerFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowButton;

  @NonNull
  public final TextView field;

  @NonNull
  public final TextView fieldHint;

  @NonNull
  public final ConstraintLayout spinnerFieldRoot;

  private ComponentDenseFilledSpinnerFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowButton, @NonNull TextView field, @NonNull TextView fieldHint,
      @NonNull ConstraintLayout spinnerFieldRoot) {
    this.rootView = rootView;
    this.arrowButton = arrowButton;
    this.field = field;
    this.fieldHint = fieldHint;
    this.spinnerFieldRoot = spinnerFieldRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDenseFilledSpinnerFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDenseFilledSpinnerFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent, if any, only supplies layout params, and the
    // optional addView follows.
    View root = inflater.inflate(R.layout.component_dense_filled_spinner_field, parent, false);
    // A null parent with attachToParent true fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDenseFilledSpinnerFieldBinding bind(@NonNull View rootView) {
    int id;
    // Each null result jumps past the constructor with id set to that view; for example, without
    // fieldHint the message ends in ':id/fieldHint'.
    missingId: {
      id = R.id.arrowButton;
      ImageView arrowButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowButton == null) {
        break missingId;
      }

      id = R.id.field;
      TextView field = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (field == null) {
        break missingId;
      }

      id = R.id.fieldHint;
      TextView fieldHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fieldHint == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all three lookups succeed.
      ConstraintLayout spinnerFieldRoot = (ConstraintLayout) rootView;

      return new ComponentDenseFilledSpinnerFieldBinding((ConstraintLayout) rootView, arrowButton,
          field, fieldHint, spinnerFieldRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
