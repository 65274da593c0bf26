/*
 * Binds the holdable progress button layout: a FrameLayout root with a text label, a circular
 * loading indicator and a linear progress indicator from Material Components. Both inflate
 * overloads build R.layout.view_progress_holdable_button and call bind. bind resolves the three
 * children by id in the order label, loadingIndicator, progressIndicator. The first one not found
 * ends the lookup, and its resource name goes into a NullPointerException message. The root is
 * exposed twice, through getRoot and as progressHoldableButtonRoot.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewProgressHoldableButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView label;

  /**
   * A Material CircularProgressIndicator, separate from the linear progressIndicator below; bind
   * requires both to be present.
   */
  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final FrameLayout progressHoldableButtonRoot;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  private ViewProgressHoldableButtonBinding(@NonNull FrameLayout rootView, @NonNull TextView label,
      @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull FrameLayout progressHoldableButtonRoot,
      @NonNull LinearProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.label = label;
    this.loadingIndicator = loadingIndicator;
    this.progressHoldableButtonRoot = progressHoldableButtonRoot;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressHoldableButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressHoldableButtonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here, and addView attaches the view afterwards when
    // asked. A true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.view_progress_holdable_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressHoldableButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so the throw below always reports the view whose lookup
    // failed.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The cast sits between the lookups. A root that is not a FrameLayout therefore throws
      // ClassCastException only after label and loadingIndicator were found, and before
      // progressIndicator is checked.
      FrameLayout progressHoldableButtonRoot = (FrameLayout) rootView;

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      return new ViewProgressHoldableButtonBinding((FrameLayout) rootView, label, loadingIndicator,
          progressHoldableButtonRoot, progressIndicator);
    }
    // For example, a layout that lacks the linear indicator yields a message ending in
    // id/progressIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
