/*
 * Binds the progress card layout: a FrameLayout root with a text view and a Material linear
 * progress indicator. The inflate overloads build R.layout.view_progressbar_card and call bind.
 * bind casts the root first, then looks up progressText and progressValue by id, stopping at the
 * first one missing. Callers reach the root through getRoot or progressRoot, which refer to the
 * same view.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewProgressbarCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout progressRoot;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final LinearProgressIndicator progressValue;

  private ViewProgressbarCardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout progressRoot, @NonNull TextView progressText,
      @NonNull LinearProgressIndicator progressValue) {
    this.rootView = rootView;
    this.progressRoot = progressRoot;
    this.progressText = progressText;
    this.progressValue = progressValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressbarCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressbarCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only, and attachment is left to attachToParent, which must
    // not be true with a null parent.
    View root = inflater.inflate(R.layout.view_progressbar_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressbarCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a FrameLayout therefore throws
      // ClassCastException at once, before either child is checked.
      FrameLayout progressRoot = (FrameLayout) rootView;

      // If progressText is missing, id still holds this value at the throw. The message names
      // progressText, and progressValue is never checked.
      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // Checked second, so it is reported only when progressText was found.
      id = R.id.progressValue;
      LinearProgressIndicator progressValue = ViewBindings.findChildViewById(rootView, id);
      if (progressValue == null) {
        break missingId;
      }

      return new ViewProgressbarCardBinding((FrameLayout) rootView, progressRoot, progressText,
          progressValue);
    }
    // Turns the stored id into its resource name, for example one ending in id/progressValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
