/*
 * Binds the progress bar layout: a FrameLayout root holding one ProgressBar. inflate builds
 * R.layout.view_progressbar and calls bind, which finds the bar by id. If the bar is absent, bind
 * throws a NullPointerException naming its id. The root is available both through getRoot and as
 * progressbarRoot.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewProgressbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressbarRoot;

  private ViewProgressbarBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout progressbarRoot) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressbarRoot = progressbarRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still applies parent's layout parameters. When
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.view_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      // A null result here leaves the block and produces the exception below.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Runs only after the bar is found. Throws ClassCastException if the root is not a
      // FrameLayout.
      FrameLayout progressbarRoot = (FrameLayout) rootView;

      return new ViewProgressbarBinding((FrameLayout) rootView, progressBar, progressbarRoot);
    }
    // id can only be R.id.progressBar at this point, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
