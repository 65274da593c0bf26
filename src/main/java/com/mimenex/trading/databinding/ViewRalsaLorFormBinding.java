/*
 * Wraps the repeat deposit form layout in a binding that exposes its amount field, deposit button,
 * image and image container as typed fields. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or call bind directly on a view that is already
 * inflated. bind resolves every child once, so later code reads fields instead of repeating id
 * lookups.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;
import com.mimenex.trading.modules.brironia.deposit.field.DepositAmountField;
import com.mimenex.trading.views.components.buttons.ProgressButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the repeat deposit form layout. All four child views are required, and
 * ralsaLorFormRoot is the root itself, so it holds the same object as rootView.
 */
public final class ViewRalsaLorFormBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DepositAmountField depositAmountField;

  @NonNull
  public final ProgressButton depositButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final View ralsaLorFormRoot;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private ViewRalsaLorFormBinding(@NonNull View rootView,
      @NonNull DepositAmountField depositAmountField, @NonNull ProgressButton depositButton,
      @NonNull ImageView image, @NonNull FrameLayout imageLayout,
      @NonNull View ralsaLorFormRoot) {
    this.rootView = rootView;
    this.depositAmountField = depositAmountField;
    this.depositButton = depositButton;
    this.image = image;
    this.imageLayout = imageLayout;
    this.ralsaLorFormRoot = ralsaLorFormRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ViewRalsaLorFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRalsaLorFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent while leaving the add to the step below; a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_repeat_deposit_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRalsaLorFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still set to
    // the view that was not found; for example, a missing button leaves id at R.id.depositButton,
    // and the message names that resource.
    missingId: {
      id = R.id.depositAmountField;
      DepositAmountField depositAmountField =
          (DepositAmountField) ViewBindings.findChildViewById(rootView, id);
      if (depositAmountField == null) {
        break missingId;
      }

      id = R.id.depositButton;
      ProgressButton depositButton =
          (ProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (depositButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      FrameLayout imageLayout =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // The root is passed twice, once for rootView and once for ralsaLorFormRoot.
      return new ViewRalsaLorFormBinding(rootView, depositAmountField, depositButton,
          image, imageLayout, rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
