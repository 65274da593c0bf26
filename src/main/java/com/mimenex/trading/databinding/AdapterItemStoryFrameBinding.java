/*
 * Binds the views of a story frame page. The ConstraintLayout root holds an image with its
 * progress bar, a title, a text, a ScalableButton action button, a shadow view, top and bottom
 * spaces and a FrameLayout touch area. The inflate overloads build the root from its layout and
 * pass it to bind. bind looks up nine children by id, one after another, and throws a
 * NullPointerException naming the first id it cannot find. storyFrameRoot and getRoot return the
 * same ConstraintLayout, because both are set from the root view.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ScalableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemStoryFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScalableButton actionButton;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar imageProgressBar;

  /**
   * Typed as a plain View, so any view carrying this id satisfies bind.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final ConstraintLayout storyFrameRoot;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final FrameLayout touchArea;

  private AdapterItemStoryFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScalableButton actionButton, @NonNull Space bottomSpace, @NonNull ImageView image,
      @NonNull ProgressBar imageProgressBar, @NonNull View shadowView,
      @NonNull ConstraintLayout storyFrameRoot, @NonNull TextView text, @NonNull TextView title,
      @NonNull Space topSpace, @NonNull FrameLayout touchArea) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bottomSpace = bottomSpace;
    this.image = image;
    this.imageProgressBar = imageProgressBar;
    this.shadowView = shadowView;
    this.storyFrameRoot = storyFrameRoot;
    this.text = text;
    this.title = title;
    this.topSpace = topSpace;
    this.touchArea = touchArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemStoryFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemStoryFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root. A given parent only shapes the layout
    // params, and the addView below attaches when requested.
    View root = inflater.inflate(R.layout.adapter_item_story_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemStoryFrameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups follow field order: actionButton, bottomSpace, image, imageProgressBar, shadowView,
    // text, title, topSpace, touchArea. When several views are missing, only the first in this
    // order is named.
    missingId: {
      id = R.id.actionButton;
      // A view with this id that is not a ScalableButton throws a ClassCastException here, not the
      // missing-id message.
      ScalableButton actionButton = (ScalableButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      Space bottomSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageProgressBar;
      ProgressBar imageProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (imageProgressBar == null) {
        break missingId;
      }

      id = R.id.shadowView;
      // No cast is applied, so only a missing view can fail this step.
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // The root is the layout itself and needs no lookup. It sets no id, so a root of the wrong
      // type throws a ClassCastException rather than reporting a missing id.
      ConstraintLayout storyFrameRoot = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.touchArea;
      FrameLayout touchArea = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (touchArea == null) {
        break missingId;
      }

      // storyFrameRoot is the same cast root passed as the first argument, so both fields hold one
      // object.
      return new AdapterItemStoryFrameBinding((ConstraintLayout) rootView, actionButton,
          bottomSpace, image, imageProgressBar, shadowView, storyFrameRoot, text, title, topSpace,
          touchArea);
    }
    // id holds the lookup that failed. For example, with both topSpace and touchArea absent, the
    // loop stops at topSpace, so the message names topSpace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
