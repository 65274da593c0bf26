/*
 * Wraps the status layout, a frame with an icon and two progress bars, and exposes those views as
 * typed fields. Both inflate methods load the layout and pass its root to bind. bind looks up each
 * child by id in a fixed order and throws at the first one absent; if all are found, it builds the
 * binding through the private constructor. Once bind returns, the references do not change.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCurrentStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind casts the one root view for both.
   */
  @NonNull
  public final FrameLayout currentStatusRoot;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ProgressBar statusLoadingBar;

  @NonNull
  public final ProgressBar statusProgressBar;

  private ViewCurrentStatusBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout currentStatusRoot, @NonNull ImageView statusIcon,
      @NonNull ProgressBar statusLoadingBar, @NonNull ProgressBar statusProgressBar) {
    this.rootView = rootView;
    this.currentStatusRoot = currentStatusRoot;
    this.statusIcon = statusIcon;
    this.statusLoadingBar = statusLoadingBar;
    this.statusProgressBar = statusProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCurrentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, so the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCurrentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while parent
    // still supplies layout params. Attaching happens on the next lines, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_current_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCurrentStatusBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a FrameLayout. This happens before any lookup
      // and bypasses the missing-id error.
      FrameLayout currentStatusRoot = (FrameLayout) rootView;

      id = R.id.statusIcon;
      // findChildViewById searches below the root, not the root itself. id is set before each
      // lookup so that a break reports the right view.
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusLoadingBar;
      ProgressBar statusLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (statusLoadingBar == null) {
        break missingId;
      }

      id = R.id.statusProgressBar;
      ProgressBar statusProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (statusProgressBar == null) {
        break missingId;
      }

      return new ViewCurrentStatusBinding((FrameLayout) rootView, currentStatusRoot, statusIcon,
          statusLoadingBar, statusProgressBar);
    }
    // Reached only through a break, with id still holding the first child not found. For example,
    // if statusLoadingBar is absent, the message ends in id/statusLoadingBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
