/*
 * Binds the snackbar content LinearLayout, which holds two included layouts: a button layout and a
 * header. bind finds each by id, buttonLayout first, and wraps it with that layout's own binding.
 * The button binding casts the found view to a TextView, and the header binding searches inside it
 * for a timer label, a trend icon and a trend label. The first id missing at either level ends the
 * call with a NullPointerException naming it. ViewTradingSignalSnackbarBinding.bind creates this
 * binding for its content child.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTradingSignalSnackbarContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTradingSignalSnackbarButtonBinding buttonLayout;

  @NonNull
  public final ViewTradingSignalSnackbarHeaderBinding header;

  @NonNull
  public final LinearLayout tradingSignalSnackbarContentRoot;

  @NonNull
  public static ViewTradingSignalSnackbarContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTradingSignalSnackbarContentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters but never attaches the view. addView does
    // that, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_trading_signal_snackbar_content, parent, false);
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

  private ViewTradingSignalSnackbarContentBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTradingSignalSnackbarButtonBinding buttonLayout,
      @NonNull ViewTradingSignalSnackbarHeaderBinding header,
      @NonNull LinearLayout tradingSignalSnackbarContentRoot) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.header = header;
    this.tradingSignalSnackbarContentRoot = tradingSignalSnackbarContentRoot;
  }

  @NonNull
  public static ViewTradingSignalSnackbarContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.buttonLayout;
      View buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }
      // The button binding takes the found view itself as the cancel button, so
      // buttonLayout.cancelButton is this same view.
      ViewTradingSignalSnackbarButtonBinding binding_buttonLayout = ViewTradingSignalSnackbarButtonBinding.bind(buttonLayout);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header binding looks up its children under the found header view. That view must
      // therefore be a LinearLayout that contains them.
      ViewTradingSignalSnackbarHeaderBinding binding_header = ViewTradingSignalSnackbarHeaderBinding.bind(header);

      // The root doubles as tradingSignalSnackbarContentRoot, and a root of another type fails
      // this cast.
      LinearLayout tradingSignalSnackbarContentRoot = (LinearLayout) rootView;

      return new ViewTradingSignalSnackbarContentBinding((LinearLayout) rootView, binding_buttonLayout,
          binding_header, tradingSignalSnackbarContentRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
