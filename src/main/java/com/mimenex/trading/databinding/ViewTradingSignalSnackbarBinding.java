/*
 * Binds the snackbar card layout, whose only looked-up child is an included content view. bind
 * finds that child and hands it to ViewTradingSignalSnackbarContentBinding.bind, which in turn
 * binds a button layout and a header. One call here therefore builds the whole three-level tree of
 * bindings. A missing view at any level throws a NullPointerException naming its id, with nested
 * failures thrown by the nested bind.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTradingSignalSnackbarBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ViewTradingSignalSnackbarContentBinding content;

  @NonNull
  public final MaterialCardView tradingSignalSnackbarRoot;

  @NonNull
  public static ViewTradingSignalSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTradingSignalSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Attaching happens in the addView below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_trading_signal_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  private ViewTradingSignalSnackbarBinding(@NonNull MaterialCardView rootView,
      @NonNull ViewTradingSignalSnackbarContentBinding content,
      @NonNull MaterialCardView tradingSignalSnackbarRoot) {
    this.rootView = rootView;
    this.content = content;
    this.tradingSignalSnackbarRoot = tradingSignalSnackbarRoot;
  }

  @NonNull
  public static ViewTradingSignalSnackbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Any missing child inside content makes this nested bind throw, and that exception passes
      // straight up through this method.
      ViewTradingSignalSnackbarContentBinding binding_content = ViewTradingSignalSnackbarContentBinding.bind(content);

      // The card root doubles as tradingSignalSnackbarRoot. It must be a MaterialCardView, or the
      // cast throws a ClassCastException.
      MaterialCardView tradingSignalSnackbarRoot = (MaterialCardView) rootView;

      return new ViewTradingSignalSnackbarBinding((MaterialCardView) rootView, binding_content,
          tradingSignalSnackbarRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
