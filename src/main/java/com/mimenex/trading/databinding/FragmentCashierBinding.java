/*
 * Binds the fragment_cashier layout, made of a progress bar, a WebView and a toolbar, under a
 * LinearLayout root. inflate builds the tree and calls bind, which checks cashierProgress,
 * cashierWebView and toolbar in that order. It throws a NullPointerException naming the first one
 * that is absent. The toolbar is wrapped in its own ViewCashierToolbarBinding, so callers reach
 * its parts through the toolbar field.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCashierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar cashierProgress;

  @NonNull
  public final LinearLayout cashierRoot;

  @NonNull
  public final WebView cashierWebView;

  @NonNull
  public final ViewCashierToolbarBinding toolbar;

  private FragmentCashierBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar cashierProgress, @NonNull LinearLayout cashierRoot,
      @NonNull WebView cashierWebView, @NonNull ViewCashierToolbarBinding toolbar) {
    this.rootView = rootView;
    this.cashierProgress = cashierProgress;
    this.cashierRoot = cashierRoot;
    this.cashierWebView = cashierWebView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashierBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cashier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashierBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cashierProgress;
      ProgressBar cashierProgress = ViewBindings.findChildViewById(rootView, id);
      if (cashierProgress == null) {
        break missingId;
      }

      // The root itself fills cashierRoot through a cast, so a root that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout cashierRoot = (LinearLayout) rootView;

      id = R.id.cashierWebView;
      WebView cashierWebView = ViewBindings.findChildViewById(rootView, id);
      if (cashierWebView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind is reached only with a non-null toolbar view, and the resulting binding,
      // not the view, is stored.
      ViewCashierToolbarBinding binding_toolbar = ViewCashierToolbarBinding.bind(toolbar);

      return new FragmentCashierBinding((LinearLayout) rootView, cashierProgress, cashierRoot,
          cashierWebView, binding_toolbar);
    }
    // id still holds the last id assigned, which is the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
