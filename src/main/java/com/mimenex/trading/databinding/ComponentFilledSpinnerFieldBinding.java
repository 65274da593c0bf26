/*
 * Wraps the component_filled_spinner_field layout, holding typed references to its
 * ConstraintLayout root and four child views so callers need no repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind can also be called directly on a tree
 * that is already inflated. It resolves each child by id in a fixed order and creates the instance
 * through the private constructor. The first child it cannot find stops binding with an exception
 * that names that id.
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

public final class ComponentFilledSpinnerFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowButton;

  @NonNull
  public final TextView emptyFieldHint;

  @NonNull
  public final TextView field;

  @NonNull
  public final TextView fieldHint;

  @NonNull
  public final ConstraintLayout spinnerFieldRoot;

  private ComponentFilledSpinnerFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowButton, @NonNull TextView emptyFieldHint, @NonNull TextView field,
      @NonNull TextView fieldHint, @NonNull ConstraintLayout spinnerFieldRoot) {
    this.rootView = rootView;
    this.arrowButton = arrowButton;
    this.emptyFieldHint = emptyFieldHint;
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
  public static ComponentFilledSpinnerFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFilledSpinnerFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // always left to the addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.component_filled_spinner_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFilledSpinnerFieldBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.arrowButton;
      ImageView arrowButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowButton == null) {
        break missingId;
      }

      id = R.id.emptyFieldHint;
      TextView emptyFieldHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyFieldHint == null) {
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

      // Children are looked up before this cast, so a missing child is reported first; a root that
      // is not a ConstraintLayout then fails here with ClassCastException.
      ConstraintLayout spinnerFieldRoot = (ConstraintLayout) rootView;

      return new ComponentFilledSpinnerFieldBinding((ConstraintLayout) rootView, arrowButton,
          emptyFieldHint, field, fieldHint, spinnerFieldRoot);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so a missing
    // fieldHint is reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
