/*
 * Wraps the inflated fragment_processing_deposit layout: a LinearLayout root that holds one
 * ScalableButton. inflate builds the view tree and hands it to bind. bind finds the button by id
 * and casts the root, then either returns the binding or throws with the button's resource name.
 * processingDepositRoot and getRoot refer to the same LinearLayout.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ScalableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentProcessingDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScalableButton checkPaymentStatusButton;

  @NonNull
  public final LinearLayout processingDepositRoot;

  private FragmentProcessingDepositBinding(@NonNull LinearLayout rootView,
      @NonNull ScalableButton checkPaymentStatusButton,
      @NonNull LinearLayout processingDepositRoot) {
    this.rootView = rootView;
    this.checkPaymentStatusButton = checkPaymentStatusButton;
    this.processingDepositRoot = processingDepositRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProcessingDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProcessingDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and when attachToParent is true it must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.fragment_processing_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProcessingDepositBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // There is only one lookup, so the block is left only when checkPaymentStatusButton is
    // missing, and the message can only name that id.
    missingId: {
      id = R.id.checkPaymentStatusButton;
      ScalableButton checkPaymentStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (checkPaymentStatusButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view exception.
      LinearLayout processingDepositRoot = (LinearLayout) rootView;

      return new FragmentProcessingDepositBinding((LinearLayout) rootView,
          checkPaymentStatusButton, processingDepositRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
