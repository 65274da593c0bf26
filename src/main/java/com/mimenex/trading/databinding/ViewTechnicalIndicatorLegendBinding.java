/*
 * Binds the technical indicator legend layout: a ConstraintLayout root holding a clickable view, a
 * name label, a settings view, a label background and a LinearLayout of markers. Either inflate
 * overload loads the layout and hands the root to bind. bind looks up the five children in order,
 * then either builds an instance from them or throws naming the first one absent. The root is kept
 * twice, as rootView and as technicalIndicatorLegendRoot.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTechnicalIndicatorLegendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View clickableView;

  @NonNull
  public final TextView indicatorNameLabel;

  @NonNull
  public final View indicatorSettings;

  @NonNull
  public final View labelBackground;

  @NonNull
  public final LinearLayout markersLayout;

  @NonNull
  public final ConstraintLayout technicalIndicatorLegendRoot;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned non-null.
   */
  private ViewTechnicalIndicatorLegendBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clickableView, @NonNull TextView indicatorNameLabel,
      @NonNull View indicatorSettings, @NonNull View labelBackground,
      @NonNull LinearLayout markersLayout, @NonNull ConstraintLayout technicalIndicatorLegendRoot) {
    this.rootView = rootView;
    this.clickableView = clickableView;
    this.indicatorNameLabel = indicatorNameLabel;
    this.indicatorSettings = indicatorSettings;
    this.labelBackground = labelBackground;
    this.markersLayout = markersLayout;
    this.technicalIndicatorLegendRoot = technicalIndicatorLegendRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTechnicalIndicatorLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTechnicalIndicatorLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent lend layout params without adding the view. The
    // addView below attaches it only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_technical_indicator_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTechnicalIndicatorLegendBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each ID is stored before its lookup so that a break leaves id naming the view just found
      // missing. For example, a missing labelBackground leaves id at R.id.labelBackground for the
      // message below.
      id = R.id.clickableView;
      View clickableView = ViewBindings.findChildViewById(rootView, id);
      if (clickableView == null) {
        break missingId;
      }

      id = R.id.indicatorNameLabel;
      // A view with this ID that is not a TextView throws ClassCastException rather than breaking
      // out.
      TextView indicatorNameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (indicatorNameLabel == null) {
        break missingId;
      }

      id = R.id.indicatorSettings;
      View indicatorSettings = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSettings == null) {
        break missingId;
      }

      id = R.id.labelBackground;
      View labelBackground = ViewBindings.findChildViewById(rootView, id);
      if (labelBackground == null) {
        break missingId;
      }

      id = R.id.markersLayout;
      LinearLayout markersLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (markersLayout == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, and throws ClassCastException if
      // it is not a ConstraintLayout.
      ConstraintLayout technicalIndicatorLegendRoot = (ConstraintLayout) rootView;

      return new ViewTechnicalIndicatorLegendBinding((ConstraintLayout) rootView, clickableView,
          indicatorNameLabel, indicatorSettings, labelBackground, markersLayout,
          technicalIndicatorLegendRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
