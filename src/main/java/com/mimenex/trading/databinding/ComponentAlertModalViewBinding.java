/*
 * Binds the component_alert_modal_view layout: a LinearLayout root holding an icon, a title, a
 * subtitle and two buttons of the ScalableButton and ProgressButton types. Callers get an instance
 * only through inflate or bind. bind resolves the five children by id in a fixed order and either
 * returns a complete binding or throws, naming the first missing view. alertModalViewRoot refers
 * to the root view.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ProgressButton;
import com.mimenex.trading.views.components.buttons.ScalableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentAlertModalViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alertModalViewRoot;

  @NonNull
  public final ImageView modalIcon;

  @NonNull
  public final ScalableButton modalNegativeButton;

  @NonNull
  public final ProgressButton modalPositiveButton;

  @NonNull
  public final TextView modalSubTitle;

  @NonNull
  public final TextView modalTitle;

  private ComponentAlertModalViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertModalViewRoot, @NonNull ImageView modalIcon,
      @NonNull ScalableButton modalNegativeButton, @NonNull ProgressButton modalPositiveButton,
      @NonNull TextView modalSubTitle, @NonNull TextView modalTitle) {
    this.rootView = rootView;
    this.alertModalViewRoot = alertModalViewRoot;
    this.modalIcon = modalIcon;
    this.modalNegativeButton = modalNegativeButton;
    this.modalPositiveButton = modalPositiveButton;
    this.modalSubTitle = modalSubTitle;
    this.modalTitle = modalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAlertModalViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a standalone view; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAlertModalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to the addView step so that
    // the attachToParent flag decides it.
    View root = inflater.inflate(R.layout.component_alert_modal_view, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAlertModalViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before any id is checked.
      LinearLayout alertModalViewRoot = (LinearLayout) rootView;

      id = R.id.modalIcon;
      ImageView modalIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (modalIcon == null) {
        break missingId;
      }

      id = R.id.modalNegativeButton;
      // If the view with id modalNegativeButton is not a ScalableButton, this cast throws
      // ClassCastException instead of reporting it missing; the same holds for modalPositiveButton
      // and ProgressButton.
      ScalableButton modalNegativeButton = (ScalableButton) ViewBindings.findChildViewById(rootView, id);
      if (modalNegativeButton == null) {
        break missingId;
      }

      id = R.id.modalPositiveButton;
      ProgressButton modalPositiveButton = (ProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (modalPositiveButton == null) {
        break missingId;
      }

      id = R.id.modalSubTitle;
      TextView modalSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (modalSubTitle == null) {
        break missingId;
      }

      id = R.id.modalTitle;
      TextView modalTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (modalTitle == null) {
        break missingId;
      }

      return new ComponentAlertModalViewBinding((LinearLayout) rootView, alertModalViewRoot,
          modalIcon, modalNegativeButton, modalPositiveButton, modalSubTitle, modalTitle);
    }
    // id still holds the resource that broke out, for example modalTitle when only that view is
    // absent; getResourceName turns it into the package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
