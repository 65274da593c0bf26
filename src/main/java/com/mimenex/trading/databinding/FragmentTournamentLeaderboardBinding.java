/*
 * Gives typed access to the fragment_tournament_leaderboard layout: a FrameLayout root holding
 * fullscreenSheetHackView and a FragmentContainerView. inflate inflates the layout and calls bind.
 * bind looks up both children in that order and, if one is absent, throws with its resource name.
 * The container is exposed so that a child fragment can be placed in it.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTournamentLeaderboardBinding implements ViewBinding {
  /**
   * Same instance as tournamentLeaderboardRoot; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View fullscreenSheetHackView;

  /**
   * Typed as FragmentContainerView, so a lookup of an id that points to another view type fails
   * with ClassCastException.
   */
  @NonNull
  public final FragmentContainerView leaderboardContainer;

  @NonNull
  public final FrameLayout tournamentLeaderboardRoot;

  private FragmentTournamentLeaderboardBinding(@NonNull FrameLayout rootView,
      @NonNull View fullscreenSheetHackView, @NonNull FragmentContainerView leaderboardContainer,
      @NonNull FrameLayout tournamentLeaderboardRoot) {
    this.rootView = rootView;
    this.fullscreenSheetHackView = fullscreenSheetHackView;
    this.leaderboardContainer = leaderboardContainer;
    this.tournamentLeaderboardRoot = tournamentLeaderboardRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the layout root; when attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_tournament_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentLeaderboardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // Lookups run in order, so if both children are absent, only fullscreenSheetHackView is
    // reported.
    missingId: {
      id = R.id.fullscreenSheetHackView;
      View fullscreenSheetHackView = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenSheetHackView == null) {
        break missingId;
      }

      id = R.id.leaderboardContainer;
      FragmentContainerView leaderboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardContainer == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException rather than with
      // the missing-view error.
      FrameLayout tournamentLeaderboardRoot = (FrameLayout) rootView;

      return new FragmentTournamentLeaderboardBinding((FrameLayout) rootView,
          fullscreenSheetHackView, leaderboardContainer, tournamentLeaderboardRoot);
    }
    // Reached only by a break, so id still holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
