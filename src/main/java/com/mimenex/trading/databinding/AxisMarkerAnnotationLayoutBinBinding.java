/*
 * Binds a small LinearLayout annotation. bind takes the root as binAxisMarkerAnnotationRoot, then
 * finds the bottom, left and top marker views and the current-rate text, throwing on the first one
 * absent. A returned binding therefore has every field set, and the root is reachable both through
 * getRoot and through the named field.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AxisMarkerAnnotationLayoutBinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout binAxisMarkerAnnotationRoot;

  /**
   * The three marker fields are plain Views, so bind casts none of them.
   */
  @NonNull
  public final View bottomMarker;

  @NonNull
  public final TextView currentRateTextView;

  @NonNull
  public final View leftMarker;

  @NonNull
  public final View topMarker;

  private AxisMarkerAnnotationLayoutBinBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout binAxisMarkerAnnotationRoot, @NonNull View bottomMarker,
      @NonNull TextView currentRateTextView, @NonNull View leftMarker, @NonNull View topMarker) {
    this.rootView = rootView;
    this.binAxisMarkerAnnotationRoot = binAxisMarkerAnnotationRoot;
    this.bottomMarker = bottomMarker;
    this.currentRateTextView = currentRateTextView;
    this.leftMarker = leftMarker;
    this.topMarker = topMarker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxisMarkerAnnotationLayoutBinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxisMarkerAnnotationLayoutBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the annotation root itself, not parent.
    // Attaching by hand below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.axis_marker_annotation_layout_bin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxisMarkerAnnotationLayoutBinBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root of another type fails with
      // ClassCastException even when child ids are also missing.
      LinearLayout binAxisMarkerAnnotationRoot = (LinearLayout) rootView;

      // Checked in the order bottomMarker, currentRateTextView, leftMarker, topMarker, and the
      // first absent one is named in the exception. The search covers only views below the root.
      View bottomMarker = ViewBindings.findChildViewById(rootView, R.id.bottomMarker);
      if (bottomMarker == null) {
        id = R.id.bottomMarker;
        break missingId;
      }
      TextView currentRateTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.currentRateTextView);
      if (currentRateTextView == null) {
        id = R.id.currentRateTextView;
        break missingId;
      }
      View leftMarker = ViewBindings.findChildViewById(rootView, R.id.leftMarker);
      if (leftMarker == null) {
        id = R.id.leftMarker;
        break missingId;
      }
      View topMarker = ViewBindings.findChildViewById(rootView, R.id.topMarker);
      if (topMarker == null) {
        id = R.id.topMarker;
        break missingId;
      }

      return new AxisMarkerAnnotationLayoutBinBinding((LinearLayout) rootView,
          binAxisMarkerAnnotationRoot, bottomMarker, currentRateTextView, leftMarker, topMarker);
    }
    // Reached only through a break. getResourceName yields package:id/name, so a missing topMarker
    // gives a message ending in id/topMarker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
