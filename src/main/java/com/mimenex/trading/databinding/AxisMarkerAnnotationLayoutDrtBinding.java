/*
 * Maps the axis_marker_annotation_layout_drt layout onto fields: a LinearLayout root, top, left
 * and bottom marker views, and a rate TextView. inflate always routes through bind, which checks
 * for each required child by id and never builds a partial binding, so callers can use every field
 * without null checks. drtAxisMarkerAnnotationRoot is the root itself under a second name.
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

public final class AxisMarkerAnnotationLayoutDrtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomMarker;

  @NonNull
  public final TextView currentRateTextView;

  @NonNull
  public final LinearLayout drtAxisMarkerAnnotationRoot;

  @NonNull
  public final View leftMarker;

  @NonNull
  public final View topMarker;

  private AxisMarkerAnnotationLayoutDrtBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomMarker, @NonNull TextView currentRateTextView,
      @NonNull LinearLayout drtAxisMarkerAnnotationRoot, @NonNull View leftMarker,
      @NonNull View topMarker) {
    this.rootView = rootView;
    this.bottomMarker = bottomMarker;
    this.currentRateTextView = currentRateTextView;
    this.drtAxisMarkerAnnotationRoot = drtAxisMarkerAnnotationRoot;
    this.leftMarker = leftMarker;
    this.topMarker = topMarker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxisMarkerAnnotationLayoutDrtBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxisMarkerAnnotationLayoutDrtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, when given, only provides
    // layout params for the root until the explicit addView below.
    View root = inflater.inflate(R.layout.axis_marker_annotation_layout_drt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxisMarkerAnnotationLayoutDrtBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bottom marker, rate text, left, top. The first null breaks out here with id left
    // at that view; for example, without topMarker the exception message ends in ':id/topMarker'.
    missingId: {
      id = R.id.bottomMarker;
      View bottomMarker = ViewBindings.findChildViewById(rootView, id);
      if (bottomMarker == null) {
        break missingId;
      }

      id = R.id.currentRateTextView;
      TextView currentRateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentRateTextView == null) {
        break missingId;
      }

      // The root is cast only after the rate text lookup, so a non-LinearLayout root passes the
      // first two checks and then throws ClassCastException.
      LinearLayout drtAxisMarkerAnnotationRoot = (LinearLayout) rootView;

      id = R.id.leftMarker;
      View leftMarker = ViewBindings.findChildViewById(rootView, id);
      if (leftMarker == null) {
        break missingId;
      }

      id = R.id.topMarker;
      View topMarker = ViewBindings.findChildViewById(rootView, id);
      if (topMarker == null) {
        break missingId;
      }

      return new AxisMarkerAnnotationLayoutDrtBinding((LinearLayout) rootView, bottomMarker,
          currentRateTextView, drtAxisMarkerAnnotationRoot, leftMarker, topMarker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
