/*
 * Binds the transaction processing alert buttons layout: two ScalableButton children under a
 * LinearLayout root. inflate creates the layout and passes it to bind, which finds
 * anotherQuestionButton, then keepWaitingButton, and throws naming the id of the first one
 * missing.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ScalableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTransactionProcessingAlertButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScalableButton anotherQuestionButton;

  @NonNull
  public final ScalableButton keepWaitingButton;

  /**
   * Same LinearLayout as rootView; bind passes the root for both parameters.
   */
  @NonNull
  public final LinearLayout transactionProcessingAlertButtonsRoot;

  @NonNull
  public static ViewTransactionProcessingAlertButtonsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransactionProcessingAlertButtonsBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this layout's root is returned; attaching below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_transaction_processing_alert_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ViewTransactionProcessingAlertButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull ScalableButton anotherQuestionButton, @NonNull ScalableButton keepWaitingButton,
      @NonNull LinearLayout transactionProcessingAlertButtonsRoot) {
    this.rootView = rootView;
    this.anotherQuestionButton = anotherQuestionButton;
    this.keepWaitingButton = keepWaitingButton;
    this.transactionProcessingAlertButtonsRoot = transactionProcessingAlertButtonsRoot;
  }

  @NonNull
  public static ViewTransactionProcessingAlertButtonsBinding bind(@NonNull View rootView) {
    // Tracks the current lookup; if anotherQuestionButton is present but keepWaitingButton is not,
    // it holds R.id.keepWaitingButton when the block is left.
    int id;
    missingId: {
      id = R.id.anotherQuestionButton;
      ScalableButton anotherQuestionButton = ViewBindings.findChildViewById(rootView, id);
      if (anotherQuestionButton == null) {
        break missingId;
      }

      id = R.id.keepWaitingButton;
      ScalableButton keepWaitingButton = ViewBindings.findChildViewById(rootView, id);
      if (keepWaitingButton == null) {
        break missingId;
      }

      // Reached only after both buttons are found; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout transactionProcessingAlertButtonsRoot = (LinearLayout) rootView;

      return new ViewTransactionProcessingAlertButtonsBinding((LinearLayout) rootView, anotherQuestionButton, keepWaitingButton, transactionProcessingAlertButtonsRoot);
    }
    // Converts the failing id into its package:type/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
