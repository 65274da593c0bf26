/*
 * Binds the scrollable tournament card content: a NestedScrollView root whose descendants include
 * label and value text views, two RecyclerViews, a FragmentContainerView, a LinearLayout and three
 * included layouts for conditions, header and info. bind checks sixteen required children one at a
 * time in a fixed order and wraps each included view in its own binding when it meets it. It
 * constructs this binding only when all of them are present. The conditions wrapper in turn binds
 * its own two included layouts, so a single bind call here also covers those nested views.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTournamentCardContentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Built through ViewTournamentCardConditionsBinding.bind, so its two nested bindings are already
   * populated when this binding exists.
   */
  @NonNull
  public final ViewTournamentCardConditionsBinding conditions;

  @NonNull
  public final TextView conditionsLabel;

  @NonNull
  public final TextView conditionsValue;

  @NonNull
  public final TextView goalLabel;

  @NonNull
  public final TextView goalValue;

  @NonNull
  public final ViewTournamentCardHeaderBinding header;

  @NonNull
  public final ViewTournamentCardInfoBinding info;

  /**
   * This binding only looks the container up; nothing here attaches a fragment to it.
   */
  @NonNull
  public final FragmentContainerView leaderboardContainer;

  @NonNull
  public final TextView leaderboardLabel;

  @NonNull
  public final TextView prizesLabel;

  @NonNull
  public final RecyclerView prizesRecyclerView;

  @NonNull
  public final LinearLayout scrollableContent;

  /**
   * Same object as rootView; bind passes the cast root for both arguments.
   */
  @NonNull
  public final NestedScrollView tournamentCardContentRoot;

  @NonNull
  public final TextView tournamentCertificateLabel;

  @NonNull
  public final TextView tournamentCertificateValue;

  @NonNull
  public final TextView upcomingTournamentsLabel;

  @NonNull
  public final RecyclerView upcomingTournamentsRecyclerView;

  private ViewTournamentCardContentBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewTournamentCardConditionsBinding conditions, @NonNull TextView conditionsLabel,
      @NonNull TextView conditionsValue, @NonNull TextView goalLabel, @NonNull TextView goalValue,
      @NonNull ViewTournamentCardHeaderBinding header, @NonNull ViewTournamentCardInfoBinding info,
      @NonNull FragmentContainerView leaderboardContainer, @NonNull TextView leaderboardLabel,
      @NonNull TextView prizesLabel, @NonNull RecyclerView prizesRecyclerView,
      @NonNull LinearLayout scrollableContent,
      @NonNull NestedScrollView tournamentCardContentRoot,
      @NonNull TextView tournamentCertificateLabel,
      @NonNull TextView tournamentCertificateValue, @NonNull TextView upcomingTournamentsLabel,
      @NonNull RecyclerView upcomingTournamentsRecyclerView) {
    this.rootView = rootView;
    this.conditions = conditions;
    this.conditionsLabel = conditionsLabel;
    this.conditionsValue = conditionsValue;
    this.goalLabel = goalLabel;
    this.goalValue = goalValue;
    this.header = header;
    this.info = info;
    this.leaderboardContainer = leaderboardContainer;
    this.leaderboardLabel = leaderboardLabel;
    this.prizesLabel = prizesLabel;
    this.prizesRecyclerView = prizesRecyclerView;
    this.scrollableContent = scrollableContent;
    this.tournamentCardContentRoot = tournamentCardContentRoot;
    this.tournamentCertificateLabel = tournamentCertificateLabel;
    this.tournamentCertificateValue = tournamentCertificateValue;
    this.upcomingTournamentsLabel = upcomingTournamentsLabel;
    this.upcomingTournamentsRecyclerView = upcomingTournamentsRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTournamentCardContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout parameters during inflation because
   * attachToParent is fixed at false there. Attaching is done afterwards with addView, so the
   * parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ViewTournamentCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tournament_card_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTournamentCardContentBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so a missing one can be reported.
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming exactly the view that
    // failed. If goalValue is absent, for instance, control jumps past the return with id equal to
    // R.id.goalValue, and the exception message carries that resource name.
    missingId: {
      id = R.id.conditions;
      View conditions = ViewBindings.findChildViewById(rootView, id);
      if (conditions == null) {
        break missingId;
      }
      // Binding the included view right after finding it means a view missing inside it throws
      // from the nested bind, with the inner id in the message, before any later lookup here runs.
      ViewTournamentCardConditionsBinding binding_conditions = ViewTournamentCardConditionsBinding.bind(conditions);

      id = R.id.conditionsLabel;
      TextView conditionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (conditionsLabel == null) {
        break missingId;
      }

      id = R.id.conditionsValue;
      TextView conditionsValue = ViewBindings.findChildViewById(rootView, id);
      if (conditionsValue == null) {
        break missingId;
      }

      id = R.id.goalLabel;
      TextView goalLabel = ViewBindings.findChildViewById(rootView, id);
      if (goalLabel == null) {
        break missingId;
      }

      id = R.id.goalValue;
      TextView goalValue = ViewBindings.findChildViewById(rootView, id);
      if (goalValue == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header and info bindings follow the same pattern, each built as soon as its included
      // root is found.
      ViewTournamentCardHeaderBinding binding_header = ViewTournamentCardHeaderBinding.bind(header);

      id = R.id.info;
      View info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }
      ViewTournamentCardInfoBinding binding_info = ViewTournamentCardInfoBinding.bind(info);

      id = R.id.leaderboardContainer;
      FragmentContainerView leaderboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardContainer == null) {
        break missingId;
      }

      id = R.id.leaderboardLabel;
      TextView leaderboardLabel = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardLabel == null) {
        break missingId;
      }

      id = R.id.prizesLabel;
      TextView prizesLabel = ViewBindings.findChildViewById(rootView, id);
      if (prizesLabel == null) {
        break missingId;
      }

      id = R.id.prizesRecyclerView;
      RecyclerView prizesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (prizesRecyclerView == null) {
        break missingId;
      }

      id = R.id.scrollableContent;
      LinearLayout scrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContent == null) {
        break missingId;
      }

      // The root needs no lookup. This cast sits after the scrollableContent check and does not
      // update id, so a root that is not a NestedScrollView throws ClassCastException instead of
      // the missing-view error.
      NestedScrollView tournamentCardContentRoot = (NestedScrollView) rootView;

      id = R.id.tournamentCertificateLabel;
      TextView tournamentCertificateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tournamentCertificateLabel == null) {
        break missingId;
      }

      id = R.id.tournamentCertificateValue;
      TextView tournamentCertificateValue = ViewBindings.findChildViewById(rootView, id);
      if (tournamentCertificateValue == null) {
        break missingId;
      }

      id = R.id.upcomingTournamentsLabel;
      TextView upcomingTournamentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (upcomingTournamentsLabel == null) {
        break missingId;
      }

      id = R.id.upcomingTournamentsRecyclerView;
      RecyclerView upcomingTournamentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (upcomingTournamentsRecyclerView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root is passed twice, as rootView and
      // as tournamentCardContentRoot.
      return new ViewTournamentCardContentBinding((NestedScrollView) rootView, binding_conditions,
          conditionsLabel, conditionsValue, goalLabel, goalValue, binding_header, binding_info,
          leaderboardContainer, leaderboardLabel, prizesLabel, prizesRecyclerView,
          scrollableContent, tournamentCardContentRoot, tournamentCertificateLabel,
          tournamentCertificateValue, upcomingTournamentsLabel, upcomingTournamentsRecyclerView);
    }
    // Only the first missing id in lookup order is reported, even when several views are absent;
    // getResourceName turns it into a full name such as one ending in id/goalValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
