/*
 * Binds the view_story layout: a ConstraintLayout root with a ViewPager2, a LinearLayout for
 * indicators, a close ImageView and two layout helpers, a Barrier and a Space, which are looked up
 * by id like any other view. inflate creates the tree and passes its root to bind, which checks
 * the children one by one and builds the binding only if all five exist. getRoot and storyRoot
 * return the same root object.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final LinearLayout indicatorsContainer;

  @NonNull
  public final ImageView storyCloseButton;

  @NonNull
  public final ConstraintLayout storyRoot;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private constructor, reached only from bind after every lookup has produced a non-null view.
   */
  private ViewStoryBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bottomBarrier,
      @NonNull LinearLayout indicatorsContainer, @NonNull ImageView storyCloseButton,
      @NonNull ConstraintLayout storyRoot, @NonNull Space topSpace,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.indicatorsContainer = indicatorsContainer;
    this.storyCloseButton = storyCloseButton;
    this.storyRoot = storyRoot;
    this.topSpace = topSpace;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params; addView then attaches,
    // and attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.view_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoryBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.indicatorsContainer;
      LinearLayout indicatorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsContainer == null) {
        break missingId;
      }

      id = R.id.storyCloseButton;
      ImageView storyCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (storyCloseButton == null) {
        break missingId;
      }

      // The cast follows the first three lookups, so a root of another type throws
      // ClassCastException only once bottomBarrier, indicatorsContainer and storyCloseButton have
      // been found.
      ConstraintLayout storyRoot = (ConstraintLayout) rootView;

      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ViewStoryBinding((ConstraintLayout) rootView, bottomBarrier, indicatorsContainer,
          storyCloseButton, storyRoot, topSpace, viewPager);
    }
    // The message uses the resource name of id, the last id assigned before the break; a missing
    // viewPager with the other four present names the viewPager id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
