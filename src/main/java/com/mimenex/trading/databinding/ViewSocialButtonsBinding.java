/*
 * Wraps a layout whose root is a LinearLayout holding three image buttons. inflate creates that
 * layout and hands the root to bind. bind finds facebookButton, googleButton and lineMeButton in
 * that order and throws at the first one that is absent. The sign-in and sign-up content bindings
 * call bind on their included socialButtons view, so the same requirements hold there.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSocialButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView facebookButton;

  @NonNull
  public final ImageView googleButton;

  @NonNull
  public final ImageView lineMeButton;

  /**
   * The same LinearLayout that getRoot() returns, taken from the root rather than looked up.
   */
  @NonNull
  public final LinearLayout socialButtonsRoot;

  private ViewSocialButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView facebookButton, @NonNull ImageView googleButton,
      @NonNull ImageView lineMeButton, @NonNull LinearLayout socialButtonsRoot) {
    this.rootView = rootView;
    this.facebookButton = facebookButton;
    this.googleButton = googleButton;
    this.lineMeButton = lineMeButton;
    this.socialButtonsRoot = socialButtonsRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSocialButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; when attachToParent is true, parent must be non-null for the
   * later addView.
   */
  @NonNull
  public static ViewSocialButtonsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_social_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSocialButtonsBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.facebookButton;
      ImageView facebookButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.googleButton;
      ImageView googleButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.lineMeButton;
      ImageView lineMeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lineMeButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three buttons
      // were found.
      LinearLayout socialButtonsRoot = (LinearLayout) rootView;

      return new ViewSocialButtonsBinding((LinearLayout) rootView, facebookButton, googleButton,
          lineMeButton, socialButtonsRoot);
    }
    // id names whichever button lookup failed. For example, it is R.id.googleButton when only that
    // one is absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
