/*
 * Binds R.layout.fragment_story, whose root is a MaterialCardView, to typed fields. inflate builds
 * the tree and bind resolves the close button, cover, error view, progress bar and StoryView by
 * id, in that order. bind throws with the resource name of the first one not found. The errorView
 * child is held as a ViewStoryErrorBinding, and storyRoot is the card root itself.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.mimenex.trading.R;
import com.mimenex.trading.views.story.StoryView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentStoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View cover;

  @NonNull
  public final ViewStoryErrorBinding errorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialCardView storyRoot;

  @NonNull
  public final StoryView storyView;

  /**
   * Only bind calls this, with every lookup already done; rootView and storyRoot are the same
   * MaterialCardView.
   */
  private FragmentStoryBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView closeButton, @NonNull View cover, @NonNull ViewStoryErrorBinding errorView,
      @NonNull ProgressBar progressBar, @NonNull MaterialCardView storyRoot,
      @NonNull StoryView storyView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.cover = cover;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.storyRoot = storyRoot;
    this.storyView = storyView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the card get LayoutParams from the parent
    // without being added yet; addView then attaches it only when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of checks decides which id is reported: if cover and storyView are both missing,
    // the block is left at cover, and storyView is never looked up.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The included error layout becomes its own binding here, before the remaining ids are
      // checked, so its fields are reached through errorView rather than through this class.
      ViewStoryErrorBinding errorViewBinding = ViewStoryErrorBinding.bind(errorView);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The card root needs no lookup; the cast throws ClassCastException if the layout's root is
      // not a MaterialCardView.
      MaterialCardView storyRoot = (MaterialCardView) rootView;

      id = R.id.storyView;
      StoryView storyView = ViewBindings.findChildViewById(rootView, id);
      if (storyView == null) {
        break missingId;
      }

      return new FragmentStoryBinding((MaterialCardView) rootView, closeButton, cover,
          errorViewBinding, progressBar, storyRoot, storyView);
    }
    // The message carries the id's resource name, for example the entry name storyView, rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
