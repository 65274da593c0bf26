/*
 * Gives typed access to the views of the fragment_tournament_card layout. Either inflate overload
 * inflates the layout and passes the result to bind. bind looks up each required child by id,
 * stops at the first one that is absent and throws an error naming it; otherwise it passes every
 * view it found to the private constructor. The card content child is wrapped in its own
 * ViewTournamentCardContentBinding, so its views are reached through tournamentCardContent. All
 * fields are final and are set once.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mimenex.trading.R;
import com.mimenex.trading.views.AppBarLayoutWithExpandedState;
import com.mimenex.trading.views.components.TryAgainView;
import com.mimenex.trading.views.components.buttons.ShadingButtonsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTournamentCardBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; it is the same object as tournamentCardRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayoutWithExpandedState appBarLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View cardCover;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TryAgainView errorView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShadingButtonsView shadingButtonsView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Nested binding built in bind from the view with id tournamentCardContent, so it is not stored
   * as a plain View.
   */
  @NonNull
  public final ViewTournamentCardContentBinding tournamentCardContent;

  @NonNull
  public final CoordinatorLayout tournamentCardRoot;

  /**
   * Private, so instances come only from bind, which finds every argument in the tree before it
   * constructs the binding.
   */
  private FragmentTournamentCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayoutWithExpandedState appBarLayout, @NonNull ImageView backButton,
      @NonNull View cardCover, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull TryAgainView errorView, @NonNull ImageView image, @NonNull ProgressBar progressBar,
      @NonNull ShadingButtonsView shadingButtonsView, @NonNull Toolbar toolbar,
      @NonNull ViewTournamentCardContentBinding tournamentCardContent,
      @NonNull CoordinatorLayout tournamentCardRoot) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.cardCover = cardCover;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.errorView = errorView;
    this.image = image;
    this.progressBar = progressBar;
    this.shadingButtonsView = shadingButtonsView;
    this.toolbar = toolbar;
    this.tournamentCardContent = tournamentCardContent;
    this.tournamentCardRoot = tournamentCardRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent applies its layout params. Passing false keeps the return value the
    // layout root rather than parent, which is the view bind needs, so attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_tournament_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the error path after it. A successful
    // run ends in the return, so the code after the block runs only on a break.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayoutWithExpandedState appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cardCover;
      View cardCover = ViewBindings.findChildViewById(rootView, id);
      if (cardCover == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      TryAgainView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shadingButtonsView;
      ShadingButtonsView shadingButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (shadingButtonsView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tournamentCardContent;
      // Looked up as a plain View because its typed wrapper comes from the nested binding built
      // next.
      View tournamentCardContent = ViewBindings.findChildViewById(rootView, id);
      if (tournamentCardContent == null) {
        break missingId;
      }
      ViewTournamentCardContentBinding binding_tournamentCardContent = ViewTournamentCardContentBinding.bind(tournamentCardContent);

      // This is a cast: a layout whose root is not a CoordinatorLayout fails here with
      // ClassCastException, not with the missing-view error.
      CoordinatorLayout tournamentCardRoot = (CoordinatorLayout) rootView;

      return new FragmentTournamentCardBinding((CoordinatorLayout) rootView, appBarLayout,
          backButton, cardCover, collapsingToolbarLayout, errorView, image, progressBar,
          shadingButtonsView, toolbar, binding_tournamentCardContent, tournamentCardRoot);
    }
    // id is the first absent view in lookup order. For example, if backButton and image are both
    // missing, the message names only backButton, in the form package:id/backButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
