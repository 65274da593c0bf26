/*
 * Binds R.layout.fragment_stories, whose root is a DismissableView, to typed fields. inflate
 * builds the tree and passes it to bind, which resolves the close button, cover, error view,
 * progress bar and view pager by id. bind throws on the first of these that is missing. The
 * errorView child is wrapped in a ViewStoryErrorBinding, and storiesRoot is the root itself rather
 * than a looked-up child.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.mimenex.trading.R;
import com.mimenex.trading.views.dismissable.DismissableView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentStoriesBinding implements ViewBinding {
  @NonNull
  private final DismissableView rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View cover;

  @NonNull
  public final ViewStoryErrorBinding errorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final DismissableView storiesRoot;

  @NonNull
  public final ViewPager2 storiesViewPager;

  /**
   * Reached only from bind once all lookups succeed; rootView and storiesRoot receive the same
   * DismissableView.
   */
  private FragmentStoriesBinding(@NonNull DismissableView rootView,
      @NonNull ImageView closeButton, @NonNull View cover, @NonNull ViewStoryErrorBinding errorView,
      @NonNull ProgressBar progressBar, @NonNull DismissableView storiesRoot,
      @NonNull ViewPager2 storiesViewPager) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.cover = cover;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.storiesRoot = storiesRoot;
    this.storiesViewPager = storiesViewPager;
  }

  @Override
  @NonNull
  public DismissableView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attachToParent alone decides attachment; parent must be
    // non-null when that flag is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order is closeButton, cover, errorView, progressBar, storiesViewPager; if both
    // progressBar and storiesViewPager are absent, id still holds R.id.progressBar when the block
    // is left, so only that one is reported.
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
      // Runs before progressBar and storiesViewPager are checked, so the nested binding is built
      // even when bind later throws.
      ViewStoryErrorBinding errorViewBinding = ViewStoryErrorBinding.bind(errorView);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A cast, not a lookup: it assumes the layout root is a DismissableView and throws
      // ClassCastException otherwise.
      DismissableView storiesRoot = (DismissableView) rootView;

      id = R.id.storiesViewPager;
      ViewPager2 storiesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (storiesViewPager == null) {
        break missingId;
      }

      return new FragmentStoriesBinding((DismissableView) rootView, closeButton, cover,
          errorViewBinding, progressBar, storiesRoot, storiesViewPager);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
