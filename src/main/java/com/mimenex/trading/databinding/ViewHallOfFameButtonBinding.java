/*
 * Binds the hall-of-fame button layout: a LinearLayout root holding eight required child views,
 * each found by ID and exposed as a public field. The inflate overloads create the view tree and
 * hand it to bind. Bind looks up every child in a fixed order, casts the root and calls the
 * private constructor. If any lookup fails, bind reports the ID of the first missing view rather
 * than returning a partial binding.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Hall of Fame Button.
 */
public final class ViewHallOfFameButtonBinding implements ViewBinding {
  /**
   * Same object as hallOfFameButtonRoot; bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonBackground;

  @NonNull
  public final TextView buttonLabel;

  @NonNull
  public final MaterialCardView hallOfFameButton;

  @NonNull
  public final LinearLayout hallOfFameButtonRoot;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final TextView rewardDescription;

  @NonNull
  public final TextView rewardHeader;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final ConstraintLayout strokeLayout;

  @NonNull
  public static ViewHallOfFameButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static ViewHallOfFameButtonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the flag decides attaching,
    // and a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.view_hall_of_fame_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  private ViewHallOfFameButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonBackground, @NonNull TextView buttonLabel,
      @NonNull MaterialCardView hallOfFameButton, @NonNull LinearLayout hallOfFameButtonRoot,
      @NonNull ImageView logoIcon, @NonNull TextView rewardDescription,
      @NonNull TextView rewardHeader, @NonNull ImageView rewardIcon,
      @NonNull ConstraintLayout strokeLayout) {
    this.rootView = rootView;
    this.buttonBackground = buttonBackground;
    this.buttonLabel = buttonLabel;
    this.hallOfFameButton = hallOfFameButton;
    this.hallOfFameButtonRoot = hallOfFameButtonRoot;
    this.logoIcon = logoIcon;
    this.rewardDescription = rewardDescription;
    this.rewardHeader = rewardHeader;
    this.rewardIcon = rewardIcon;
    this.strokeLayout = strokeLayout;
  }

  @NonNull
  public static ViewHallOfFameButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw below, with id still holding the ID that was not found.
    missingId: {
      // id is set before each lookup so its value at a break names the missing view; lookups run
      // in this order, so if logoIcon and rewardIcon were both absent the message would name
      // logoIcon.
      id = R.id.buttonBackground;
      ImageView buttonBackground = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackground == null) {
        break missingId;
      }

      id = R.id.buttonLabel;
      TextView buttonLabel = ViewBindings.findChildViewById(rootView, id);
      if (buttonLabel == null) {
        break missingId;
      }

      id = R.id.hallOfFameButton;
      MaterialCardView hallOfFameButton = ViewBindings.findChildViewById(rootView, id);
      if (hallOfFameButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException here, after the first three children were found.
      LinearLayout hallOfFameButtonRoot = (LinearLayout) rootView;

      id = R.id.logoIcon;
      ImageView logoIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoIcon == null) {
        break missingId;
      }

      id = R.id.rewardDescription;
      TextView rewardDescription = ViewBindings.findChildViewById(rootView, id);
      if (rewardDescription == null) {
        break missingId;
      }

      id = R.id.rewardHeader;
      TextView rewardHeader = ViewBindings.findChildViewById(rootView, id);
      if (rewardHeader == null) {
        break missingId;
      }

      id = R.id.rewardIcon;
      ImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.strokeLayout;
      ConstraintLayout strokeLayout = ViewBindings.findChildViewById(rootView, id);
      if (strokeLayout == null) {
        break missingId;
      }

      return new ViewHallOfFameButtonBinding((LinearLayout) rootView, buttonBackground, buttonLabel,
          hallOfFameButton, hallOfFameButtonRoot, logoIcon, rewardDescription, rewardHeader,
          rewardIcon, strokeLayout);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
