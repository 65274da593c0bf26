/*
 * Gives typed access to the close-deal confirmation layout: a LinearLayout root holding a close
 * button, a confirmation text, and yes and no buttons. Both inflate overloads end in bind. bind
 * looks up each required child by id and builds an instance only when all four are found;
 * otherwise it throws and names the missing id. Callers keep the returned object and use its
 * public fields. getRoot and cfdDealCloseRoot return the same LinearLayout.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ScalableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewActiveCfdDealCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cfdDealCloseRoot;

  @NonNull
  public final ScalableButton closeButton;

  @NonNull
  public final TextView confirmationText;

  @NonNull
  public final ScalableButton noButton;

  @NonNull
  public final ScalableButton yesButton;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * child for null before calling it.
   */
  private ViewActiveCfdDealCloseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cfdDealCloseRoot, @NonNull ScalableButton closeButton,
      @NonNull TextView confirmationText, @NonNull ScalableButton noButton,
      @NonNull ScalableButton yesButton) {
    this.rootView = rootView;
    this.cfdDealCloseRoot = cfdDealCloseRoot;
    this.closeButton = closeButton;
    this.confirmationText = confirmationText;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActiveCfdDealCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActiveCfdDealCloseBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies layout params. With
    // attach set to true the inflater would return the parent, and bind would then search the
    // wrong tree.
    View root = inflater.inflate(R.layout.view_active_cfd_deal_close, parent, false);
    if (attachToParent) {
      // If attachToParent is true, the caller must pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActiveCfdDealCloseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast directly. If the root is not a LinearLayout, a ClassCastException is
      // thrown before any child lookup runs.
      LinearLayout cfdDealCloseRoot = (LinearLayout) rootView;

      // The lookups run in this fixed order. If both confirmationText and noButton are absent, the
      // exception names only confirmationText.
      id = R.id.closeButton;
      ScalableButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmationText;
      TextView confirmationText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationText == null) {
        break missingId;
      }

      id = R.id.noButton;
      ScalableButton noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.yesButton;
      ScalableButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      return new ViewActiveCfdDealCloseBinding((LinearLayout) rootView, cfdDealCloseRoot,
          closeButton, confirmationText, noButton, yesButton);
    }
    // Converts the numeric id into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
