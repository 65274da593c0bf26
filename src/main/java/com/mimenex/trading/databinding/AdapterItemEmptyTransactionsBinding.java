/*
 * Wraps the single-view empty-transactions layout. The inflated root is itself the
 * AppCompatTextView, so bind looks up no children, and rootView and emptyTransactions both refer
 * to that one view.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;

public final class AdapterItemEmptyTransactionsBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView emptyTransactions;

  private AdapterItemEmptyTransactionsBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView emptyTransactions) {
    this.rootView = rootView;
    this.emptyTransactions = emptyTransactions;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemEmptyTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemEmptyTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so the TextView itself is returned. It is added to
    // the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_empty_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemEmptyTransactionsBinding bind(@NonNull View rootView) {
    // No child lookup exists here to fail first on a null root, so bind checks for null explicitly
    // and throws a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    AppCompatTextView emptyTransactions = (AppCompatTextView) rootView;

    return new AdapterItemEmptyTransactionsBinding((AppCompatTextView) rootView, emptyTransactions);
  }
}
