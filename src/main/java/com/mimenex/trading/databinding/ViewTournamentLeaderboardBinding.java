/*
 * Binds the tournament leaderboard layout: a ConstraintLayout holding a TryAgainView, a
 * ProgressBar, a RecyclerView and a ScalableButton. inflate creates the view tree and passes it to
 * bind, while bind alone wraps a tree that already exists. bind checks the three list-related
 * children, casts the root, then checks showMoreButton, and throws on the first absent id.
 * leaderboardRoot and getRoot return the same ConstraintLayout.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.TryAgainView;
import com.mimenex.trading.views.components.buttons.ScalableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTournamentLeaderboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TryAgainView leaderboardErrorView;

  @NonNull
  public final ProgressBar leaderboardProgressBar;

  @NonNull
  public final RecyclerView leaderboardRecyclerView;

  @NonNull
  public final ConstraintLayout leaderboardRoot;

  @NonNull
  public final ScalableButton showMoreButton;

  private ViewTournamentLeaderboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TryAgainView leaderboardErrorView, @NonNull ProgressBar leaderboardProgressBar,
      @NonNull RecyclerView leaderboardRecyclerView, @NonNull ConstraintLayout leaderboardRoot,
      @NonNull ScalableButton showMoreButton) {
    this.rootView = rootView;
    this.leaderboardErrorView = leaderboardErrorView;
    this.leaderboardProgressBar = leaderboardProgressBar;
    this.leaderboardRecyclerView = leaderboardRecyclerView;
    this.leaderboardRoot = leaderboardRoot;
    this.showMoreButton = showMoreButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTournamentLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTournamentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on to the inflater; it only decides whether addView runs
    // below.
    View root = inflater.inflate(R.layout.view_tournament_leaderboard, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here on the addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTournamentLeaderboardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.leaderboardErrorView;
      // Search order: error view, progress bar, recycler view, then showMoreButton after the root
      // cast.
      TryAgainView leaderboardErrorView = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardErrorView == null) {
        break missingId;
      }

      id = R.id.leaderboardProgressBar;
      ProgressBar leaderboardProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardProgressBar == null) {
        break missingId;
      }

      id = R.id.leaderboardRecyclerView;
      RecyclerView leaderboardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardRecyclerView == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before showMoreButton is checked.
      ConstraintLayout leaderboardRoot = (ConstraintLayout) rootView;

      id = R.id.showMoreButton;
      // With the first three children present but this one absent, the error names showMoreButton.
      ScalableButton showMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (showMoreButton == null) {
        break missingId;
      }

      return new ViewTournamentLeaderboardBinding((ConstraintLayout) rootView,
          leaderboardErrorView, leaderboardProgressBar, leaderboardRecyclerView, leaderboardRoot,
          showMoreButton);
    }
    // Reports the id from the last lookup that was tried, resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
