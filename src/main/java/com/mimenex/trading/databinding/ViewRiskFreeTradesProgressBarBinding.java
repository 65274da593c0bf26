/*
 * Binds the risk-free trades progress bar layout, whose root must be a FrameLayout holding a
 * LinearLayout with the bonusProgressLayout id. Inflating goes through bind, which checks the one
 * required child and then builds the binding, using the root for both rootView and
 * riskFreeTradesProgressBarRoot.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewRiskFreeTradesProgressBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bonusProgressLayout;

  @NonNull
  public final FrameLayout riskFreeTradesProgressBarRoot;

  private ViewRiskFreeTradesProgressBarBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bonusProgressLayout,
      @NonNull FrameLayout riskFreeTradesProgressBarRoot) {
    this.rootView = rootView;
    this.bonusProgressLayout = bonusProgressLayout;
    this.riskFreeTradesProgressBarRoot = riskFreeTradesProgressBarRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRiskFreeTradesProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRiskFreeTradesProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the add happens below when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_risk_free_trades_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRiskFreeTradesProgressBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If the child is absent, the break skips the return, and the id recorded above is turned into
    // its resource name for the exception.
    missingId: {
      id = R.id.bonusProgressLayout;
      LinearLayout bonusProgressLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bonusProgressLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a FrameLayout fails
      // here with a ClassCastException instead of the missing-view exception.
      FrameLayout riskFreeTradesProgressBarRoot = (FrameLayout) rootView;

      return new ViewRiskFreeTradesProgressBarBinding((FrameLayout) rootView, bonusProgressLayout,
          riskFreeTradesProgressBarRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
