/*
 * Binds the payment-methods layout to typed fields: a cover view, a progress bar, a RecyclerView,
 * a ShadingButtonsView and a TryAgainView, all below a FrameLayout root exposed as getRoot and
 * paymentMethodsRoot. bind resolves the five children in the order cover, progressBar,
 * recyclerView, shadingButtonsView, tryAgainView. It throws with the resource name of the first
 * absent one. Only a fully resolved set reaches the private constructor, so each public field
 * holds a view found in the inflated tree.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.TryAgainView;
import com.mimenex.trading.views.components.buttons.ShadingButtonsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View because only the presence of R.id.cover is required, whatever widget the
   * layout uses.
   */
  @NonNull
  public final View cover;

  @NonNull
  public final FrameLayout paymentMethodsRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShadingButtonsView shadingButtonsView;

  @NonNull
  public final TryAgainView tryAgainView;

  private FragmentPaymentMethodsBinding(@NonNull FrameLayout rootView, @NonNull View cover,
      @NonNull FrameLayout paymentMethodsRoot, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull ShadingButtonsView shadingButtonsView,
      @NonNull TryAgainView tryAgainView) {
    this.rootView = rootView;
    this.cover = cover;
    this.paymentMethodsRoot = paymentMethodsRoot;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.shadingButtonsView = shadingButtonsView;
    this.tryAgainView = tryAgainView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from it without
    // adding the view. The addView below does the adding and fails on a null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // The root is reused instead of searched for, because the child lookup only walks views
      // below rootView.
      FrameLayout paymentMethodsRoot = (FrameLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shadingButtonsView;
      ShadingButtonsView shadingButtonsView =
          (ShadingButtonsView) ViewBindings.findChildViewById(rootView, id);
      if (shadingButtonsView == null) {
        break missingId;
      }

      id = R.id.tryAgainView;
      TryAgainView tryAgainView = (TryAgainView) ViewBindings.findChildViewById(rootView, id);
      if (tryAgainView == null) {
        break missingId;
      }

      return new FragmentPaymentMethodsBinding((FrameLayout) rootView, cover, paymentMethodsRoot,
          progressBar, recyclerView, shadingButtonsView, tryAgainView);
    }
    // For example, with cover and progressBar present but recyclerView absent, id equals
    // R.id.recyclerView here and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
