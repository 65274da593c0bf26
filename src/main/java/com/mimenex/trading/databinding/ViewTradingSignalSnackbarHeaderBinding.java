/*
 * Binds the snackbar header LinearLayout, which holds a timer label, a trend icon and a trend
 * label. It is reached either through inflate or from ViewTradingSignalSnackbarContentBinding.bind
 * on its header child. bind checks timerLabel, trendIcon and trendLabel in that order. The first
 * null result breaks out of the labelled block, and the id left behind is named in a
 * NullPointerException. A returned binding thus has every field set, and its root and
 * tradingSignalSnackbarHeaderRoot are one object.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTradingSignalSnackbarHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timerLabel;

  @NonNull
  public final LinearLayout tradingSignalSnackbarHeaderRoot;

  @NonNull
  public final ImageView trendIcon;

  @NonNull
  public final TextView trendLabel;

  @NonNull
  public static ViewTradingSignalSnackbarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTradingSignalSnackbarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. addView attaches the view and is called on parent,
    // so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.view_trading_signal_snackbar_header, parent, false);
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

  private ViewTradingSignalSnackbarHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView timerLabel, @NonNull LinearLayout tradingSignalSnackbarHeaderRoot,
      @NonNull ImageView trendIcon, @NonNull TextView trendLabel) {
    this.rootView = rootView;
    this.timerLabel = timerLabel;
    this.tradingSignalSnackbarHeaderRoot = tradingSignalSnackbarHeaderRoot;
    this.trendIcon = trendIcon;
    this.trendLabel = trendLabel;
  }

  @NonNull
  public static ViewTradingSignalSnackbarHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.timerLabel;
      // Lookups search the children of rootView. If rootView is not a ViewGroup, nothing is found
      // and the first id, timerLabel, is the one reported.
      TextView timerLabel = ViewBindings.findChildViewById(rootView, id);
      if (timerLabel == null) {
        break missingId;
      }

      // The cast sits after the timerLabel check. A missing timer label is therefore reported
      // before a wrong root type can throw a ClassCastException.
      LinearLayout tradingSignalSnackbarHeaderRoot = (LinearLayout) rootView;

      id = R.id.trendIcon;
      ImageView trendIcon = ViewBindings.findChildViewById(rootView, id);
      if (trendIcon == null) {
        break missingId;
      }

      id = R.id.trendLabel;
      TextView trendLabel = ViewBindings.findChildViewById(rootView, id);
      if (trendLabel == null) {
        break missingId;
      }

      return new ViewTradingSignalSnackbarHeaderBinding((LinearLayout) rootView, timerLabel,
          tradingSignalSnackbarHeaderRoot, trendIcon, trendLabel);
    }
    // getResourceName turns the int id left by the failed step into a readable resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
