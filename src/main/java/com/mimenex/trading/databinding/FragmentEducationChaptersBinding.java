/*
 * Holds typed references to the views of the education chapters layout: a FrameLayout root with a
 * RecyclerView, a ProgressBar and a TryAgainView. Both inflate overloads inflate the layout and
 * hand the view to bind, which looks up each required child by id and builds the instance. Callers
 * that already have the view call bind directly. Every field is final and set once in the private
 * constructor, so a binding always refers to one fixed view tree.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.TryAgainView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEducationChaptersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView educationChaptersRecyclerView;

  /**
   * Same object as rootView; bind sets both from the one root view cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout educationChaptersRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TryAgainView tryAgainView;

  private FragmentEducationChaptersBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView educationChaptersRecyclerView,
      @NonNull FrameLayout educationChaptersRoot, @NonNull ProgressBar progressBar,
      @NonNull TryAgainView tryAgainView) {
    this.rootView = rootView;
    this.educationChaptersRecyclerView = educationChaptersRecyclerView;
    this.educationChaptersRoot = educationChaptersRoot;
    this.progressBar = progressBar;
    this.tryAgainView = tryAgainView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEducationChaptersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEducationChaptersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater take layout params from
    // parent without adding the view; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_education_chapters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEducationChaptersBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.educationChaptersRecyclerView;
      RecyclerView educationChaptersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (educationChaptersRecyclerView == null) {
        break missingId;
      }

      // The root is this view itself, so it is cast rather than looked up; a root that is not a
      // FrameLayout fails here with ClassCastException.
      FrameLayout educationChaptersRoot = (FrameLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tryAgainView;
      TryAgainView tryAgainView = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainView == null) {
        break missingId;
      }

      return new FragmentEducationChaptersBinding((FrameLayout) rootView,
          educationChaptersRecyclerView, educationChaptersRoot, progressBar, tryAgainView);
    }
    // Reached only by a break, with id still naming the view that was not found, so the message
    // reports that one view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
