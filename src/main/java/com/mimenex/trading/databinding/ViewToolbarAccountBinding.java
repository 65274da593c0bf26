/*
 * Binds the toolbar account area: a ConstraintLayout root containing an icon, a text-tiles view,
 * an animation view, a tournament button with its position label, and a vertical barrier. inflate
 * loads the layout and passes the root to bind. bind checks the six children in a fixed order and
 * throws naming the first one absent. The root is held both privately as rootView and publicly as
 * accountRoot.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.mimenex.trading.R;
import com.mimenex.trading.views.components.text.tiles.LabelShadowTextTiles;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewToolbarAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final ConstraintLayout accountRoot;

  @NonNull
  public final LabelShadowTextTiles accountTextTiles;

  @NonNull
  public final LottieAnimationView animationIcon;

  @NonNull
  public final View tournamentButton;

  @NonNull
  public final TextView tournamentPositionLabel;

  /**
   * A Barrier is a ConstraintLayout helper used to position other children; it is still a View
   * found by ID like the rest.
   */
  @NonNull
  public final Barrier verticalBarrier;

  /**
   * Takes the views in field order; bind passes them only after checking that each lookup returned
   * non-null.
   */
  private ViewToolbarAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accountIcon, @NonNull ConstraintLayout accountRoot,
      @NonNull LabelShadowTextTiles accountTextTiles, @NonNull LottieAnimationView animationIcon,
      @NonNull View tournamentButton, @NonNull TextView tournamentPositionLabel,
      @NonNull Barrier verticalBarrier) {
    this.rootView = rootView;
    this.accountIcon = accountIcon;
    this.accountRoot = accountRoot;
    this.accountTextTiles = accountTextTiles;
    this.animationIcon = animationIcon;
    this.tournamentButton = tournamentButton;
    this.tournamentPositionLabel = tournamentPositionLabel;
    this.verticalBarrier = verticalBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only lends layout params. The addView below does the
    // attaching when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_toolbar_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run accountIcon, accountTextTiles, animationIcon, tournamentButton,
      // tournamentPositionLabel, then verticalBarrier. If both the icon and the barrier are
      // absent, the message names only accountIcon.
      id = R.id.accountIcon;
      ImageView accountIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (accountIcon == null) {
        break missingId;
      }

      // The root needs no lookup; the cast throws ClassCastException if it is not a
      // ConstraintLayout, and this happens only after accountIcon has been found.
      ConstraintLayout accountRoot = (ConstraintLayout) rootView;

      id = R.id.accountTextTiles;
      // The cast requires the view with this ID to be a LabelShadowTextTiles or a subclass; any
      // other type throws ClassCastException.
      LabelShadowTextTiles accountTextTiles =
          (LabelShadowTextTiles) ViewBindings.findChildViewById(rootView, id);
      if (accountTextTiles == null) {
        break missingId;
      }

      id = R.id.animationIcon;
      LottieAnimationView animationIcon =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationIcon == null) {
        break missingId;
      }

      id = R.id.tournamentButton;
      View tournamentButton = ViewBindings.findChildViewById(rootView, id);
      if (tournamentButton == null) {
        break missingId;
      }

      id = R.id.tournamentPositionLabel;
      TextView tournamentPositionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tournamentPositionLabel == null) {
        break missingId;
      }

      id = R.id.verticalBarrier;
      Barrier verticalBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (verticalBarrier == null) {
        break missingId;
      }

      return new ViewToolbarAccountBinding((ConstraintLayout) rootView, accountIcon, accountRoot,
          accountTextTiles, animationIcon, tournamentButton, tournamentPositionLabel,
          verticalBarrier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
