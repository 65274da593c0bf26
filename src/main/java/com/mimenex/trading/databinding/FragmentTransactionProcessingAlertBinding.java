/*
 * Binds the transaction processing alert layout, a LinearLayout holding a title, a description and
 * an included button group wrapped in ViewTransactionProcessingAlertButtonsBinding. Both inflate
 * overloads pass through bind, which looks up buttons, description and title in that order. It
 * returns the binding only when all three are found, and otherwise throws with the id of the first
 * one missing.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTransactionProcessingAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTransactionProcessingAlertButtonsBinding buttons;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout transactionSupportAlertRoot;

  @NonNull
  public static FragmentTransactionProcessingAlertBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is this layout's root, which bind casts to
    // LinearLayout. attachToParent alone decides whether parent gets the view, and with a null
    // parent that call fails.
    View root = inflater.inflate(R.layout.fragment_transaction_processing_alert, parent, false);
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
  public static FragmentTransactionProcessingAlertBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }


  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }


  private FragmentTransactionProcessingAlertBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTransactionProcessingAlertButtonsBinding buttons,
      @NonNull TextView description, @NonNull TextView title,
      @NonNull LinearLayout transactionSupportAlertRoot) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.description = description;
    this.title = title;
    this.transactionSupportAlertRoot = transactionSupportAlertRoot;
  }

  @NonNull
  public static FragmentTransactionProcessingAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttons;
      View buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }
      // The nested binding is built before description and title are looked up, so its bind call
      // runs even when a later lookup then fails.
      ViewTransactionProcessingAlertButtonsBinding buttonsBinding = ViewTransactionProcessingAlertButtonsBinding.bind(buttons);

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      LinearLayout transactionSupportAlertRoot = (LinearLayout) rootView;

      return new FragmentTransactionProcessingAlertBinding((LinearLayout) rootView, buttonsBinding,
          description, title, transactionSupportAlertRoot);
    }
    // id names the lookup that broke out of the block. With buttons present but description
    // missing, id is R.id.description and title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
