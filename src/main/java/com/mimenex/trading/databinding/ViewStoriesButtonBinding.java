/*
 * Binds the view_stories_button layout, whose ConstraintLayout root has three MaterialCardView
 * cards and three ImageViews found by id. inflate builds the tree and hands its root to bind,
 * which resolves the six children in a fixed order, images first and cards after, and returns a
 * binding only when every one is found. The root is exposed twice, through getRoot and through
 * storiesButtonRoot, and both are the same object.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewStoriesButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ConstraintLayout storiesButtonRoot;

  @NonNull
  public final MaterialCardView storyCard1;

  @NonNull
  public final MaterialCardView storyCard2;

  @NonNull
  public final MaterialCardView storyCard3;

  /**
   * Private; bind is the only caller and passes rootView for both rootView and storiesButtonRoot.
   */
  private ViewStoriesButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ConstraintLayout storiesButtonRoot, @NonNull MaterialCardView storyCard1,
      @NonNull MaterialCardView storyCard2, @NonNull MaterialCardView storyCard3) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.storiesButtonRoot = storiesButtonRoot;
    this.storyCard1 = storyCard1;
    this.storyCard2 = storyCard2;
    this.storyCard3 = storyCard3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoriesButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached and with no parent layout params; the caller decides where the
    // returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoriesButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params; attaching is done by addView, which
    // throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_stories_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoriesButtonBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      // The cast sits between the image and card lookups, so a root of another type with all three
      // images present throws ClassCastException before the cards are checked.
      ConstraintLayout storiesButtonRoot = (ConstraintLayout) rootView;

      id = R.id.storyCard1;
      MaterialCardView storyCard1 = ViewBindings.findChildViewById(rootView, id);
      if (storyCard1 == null) {
        break missingId;
      }

      id = R.id.storyCard2;
      MaterialCardView storyCard2 = ViewBindings.findChildViewById(rootView, id);
      if (storyCard2 == null) {
        break missingId;
      }

      id = R.id.storyCard3;
      MaterialCardView storyCard3 = ViewBindings.findChildViewById(rootView, id);
      if (storyCard3 == null) {
        break missingId;
      }

      return new ViewStoriesButtonBinding((ConstraintLayout) rootView, image1, image2, image3,
          storiesButtonRoot, storyCard1, storyCard2, storyCard3);
    }
    // Only the first missing view is reported: with image2 absent the block exits there, and
    // storyCard1 to storyCard3 are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
