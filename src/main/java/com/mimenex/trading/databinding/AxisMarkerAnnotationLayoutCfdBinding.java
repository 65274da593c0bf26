/*
 * Gives typed, non-null access to the views of the axis_marker_annotation_layout_cfd layout: a
 * LinearLayout root, three marker views and a rate TextView. Both inflate overloads end in bind.
 * bind resolves each child by resource id and throws as soon as one is absent, so any instance
 * that exists holds every field. cfdAxisMarkerAnnotationRoot and rootView are the same object.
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

public final class AxisMarkerAnnotationLayoutCfdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomMarker;

  @NonNull
  public final LinearLayout cfdAxisMarkerAnnotationRoot;

  @NonNull
  public final TextView currentRateTextView;

  @NonNull
  public final View leftMarker;

  @NonNull
  public final View topMarker;

  private AxisMarkerAnnotationLayoutCfdBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomMarker, @NonNull LinearLayout cfdAxisMarkerAnnotationRoot,
      @NonNull TextView currentRateTextView, @NonNull View leftMarker, @NonNull View topMarker) {
    this.rootView = rootView;
    this.bottomMarker = bottomMarker;
    this.cfdAxisMarkerAnnotationRoot = cfdAxisMarkerAnnotationRoot;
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
  public static AxisMarkerAnnotationLayoutCfdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxisMarkerAnnotationLayoutCfdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the inflater is always told false; a non-null parent
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.axis_marker_annotation_layout_cfd, parent, false);
    // Calling with attachToParent true and a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxisMarkerAnnotationLayoutCfdBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still naming the missing view. Because the
    // lookups run in this order, only the first absent one is reported.
    missingId: {
      id = R.id.bottomMarker;
      View bottomMarker = ViewBindings.findChildViewById(rootView, id);
      if (bottomMarker == null) {
        break missingId;
      }

      // The root is cast here, not looked up; a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-id error.
      LinearLayout cfdAxisMarkerAnnotationRoot = (LinearLayout) rootView;

      id = R.id.currentRateTextView;
      TextView currentRateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentRateTextView == null) {
        break missingId;
      }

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

      return new AxisMarkerAnnotationLayoutCfdBinding((LinearLayout) rootView, bottomMarker,
          cfdAxisMarkerAnnotationRoot, currentRateTextView, leftMarker, topMarker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
