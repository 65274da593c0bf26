/*
 * Binds the welcome-stories layout: inflate builds the tree and passes it to bind, which finds the
 * two scalable buttons, the logo image, the StoryView and the inner LinearLayout by id, and
 * returns them as public fields along with the root. Every child is required; the first one not
 * found ends bind with a NullPointerException naming its resource. The root must be a
 * LinearLayout, kept both as the result of getRoot and as welcomeStoriesRoot.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.buttons.ScalableButton;
import com.mimenex.trading.views.story.StoryView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWelcomeStoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScalableButton logInButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ScalableButton signUpButton;

  @NonNull
  public final StoryView storyView;

  @NonNull
  public final LinearLayout welcomeButtons;

  @NonNull
  public final LinearLayout welcomeStoriesRoot;

  private FragmentWelcomeStoriesBinding(@NonNull LinearLayout rootView,
      @NonNull ScalableButton logInButton, @NonNull ImageView logoImage,
      @NonNull ScalableButton signUpButton, @NonNull StoryView storyView,
      @NonNull LinearLayout welcomeButtons, @NonNull LinearLayout welcomeStoriesRoot) {
    this.rootView = rootView;
    this.logInButton = logInButton;
    this.logoImage = logoImage;
    this.signUpButton = signUpButton;
    this.storyView = storyView;
    this.welcomeButtons = welcomeButtons;
    this.welcomeStoriesRoot = welcomeStoriesRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to add the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeStoriesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the new root instead of parent, so bind receives the view
    // it expects; parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_welcome_stories, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeStoriesBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set for the error message.
    int id;
    // id is set before each lookup, so a break leaves it naming the absent view; if storyView is
    // missing, the three earlier views were found and welcomeButtons was never searched.
    missingId: {
      id = R.id.logInButton;
      ScalableButton logInButton = ViewBindings.findChildViewById(rootView, id);
      if (logInButton == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      ScalableButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.storyView;
      StoryView storyView = ViewBindings.findChildViewById(rootView, id);
      if (storyView == null) {
        break missingId;
      }

      id = R.id.welcomeButtons;
      LinearLayout welcomeButtons = ViewBindings.findChildViewById(rootView, id);
      if (welcomeButtons == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is a different view type.
      LinearLayout welcomeStoriesRoot = (LinearLayout) rootView;

      return new FragmentWelcomeStoriesBinding((LinearLayout) rootView, logInButton, logoImage,
          signUpButton, storyView, welcomeButtons, welcomeStoriesRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
