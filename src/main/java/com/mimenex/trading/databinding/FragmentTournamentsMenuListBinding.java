/*
 * Collects typed references to the views of the fragment_tournaments_menu_list layout, whose root
 * is a FrameLayout. Both inflate overloads produce the view tree and hand it to bind. bind looks
 * up fourteen children in a fixed order, treats each one as required, and casts the root last. A
 * binding is returned only when all the lookups succeed; otherwise bind throws with the resource
 * name of the first missing id, so a partly bound instance is never created.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.TryAgainView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * There are fifteen public view fields, all non-null once constructed: fourteen children plus the
 * root itself as tournamentsRoot.
 */
public final class FragmentTournamentsMenuListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView availableTournamentsRecyclerView;

  /**
   * A constraintlayout Group sets the visibility of the views it references, but bind looks it up
   * just like any other child.
   */
  @NonNull
  public final Group finishedTournamentsGroup;

  @NonNull
  public final TextView finishedTournamentsHoursLabel;

  @NonNull
  public final TextView finishedTournamentsLabel;

  @NonNull
  public final RecyclerView finishedTournamentsRecyclerView;

  /**
   * This field is typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View listCover;

  @NonNull
  public final Group participatingTournamentsGroup;

  @NonNull
  public final TextView participatingTournamentsLabel;

  @NonNull
  public final RecyclerView participatingTournamentsRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tournamentEmptyTextView;

  @NonNull
  public final LinearLayout tournamentListEmptyView;

  @NonNull
  public final TryAgainView tournamentListErrorView;

  @NonNull
  public final ProgressBar tournamentListProgressBar;

  @NonNull
  public final FrameLayout tournamentsRoot;

  /**
   * Only bind calls this private constructor, after every argument has been checked for null or
   * produced by the root cast.
   */
  private FragmentTournamentsMenuListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView availableTournamentsRecyclerView,
      @NonNull Group finishedTournamentsGroup, @NonNull TextView finishedTournamentsHoursLabel,
      @NonNull TextView finishedTournamentsLabel,
      @NonNull RecyclerView finishedTournamentsRecyclerView, @NonNull View listCover,
      @NonNull Group participatingTournamentsGroup,
      @NonNull TextView participatingTournamentsLabel,
      @NonNull RecyclerView participatingTournamentsRecyclerView,
      @NonNull NestedScrollView scrollView, @NonNull TextView tournamentEmptyTextView,
      @NonNull LinearLayout tournamentListEmptyView,
      @NonNull TryAgainView tournamentListErrorView,
      @NonNull ProgressBar tournamentListProgressBar, @NonNull FrameLayout tournamentsRoot) {
    this.rootView = rootView;
    this.availableTournamentsRecyclerView = availableTournamentsRecyclerView;
    this.finishedTournamentsGroup = finishedTournamentsGroup;
    this.finishedTournamentsHoursLabel = finishedTournamentsHoursLabel;
    this.finishedTournamentsLabel = finishedTournamentsLabel;
    this.finishedTournamentsRecyclerView = finishedTournamentsRecyclerView;
    this.listCover = listCover;
    this.participatingTournamentsGroup = participatingTournamentsGroup;
    this.participatingTournamentsLabel = participatingTournamentsLabel;
    this.participatingTournamentsRecyclerView = participatingTournamentsRecyclerView;
    this.scrollView = scrollView;
    this.tournamentEmptyTextView = tournamentEmptyTextView;
    this.tournamentListEmptyView = tournamentListEmptyView;
    this.tournamentListErrorView = tournamentListErrorView;
    this.tournamentListProgressBar = tournamentListProgressBar;
    this.tournamentsRoot = tournamentsRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentsMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentsMenuListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent
    // without adding it. The addView call below then needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tournaments_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentsMenuListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // Each step assigns id before its lookup, so on a break id names the view that was not found.
    missingId: {
      id = R.id.availableTournamentsRecyclerView;
      // findChildViewById returns null when no child carries the id, and the check below turns
      // that into a break.
      RecyclerView availableTournamentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (availableTournamentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.finishedTournamentsGroup;
      Group finishedTournamentsGroup = ViewBindings.findChildViewById(rootView, id);
      if (finishedTournamentsGroup == null) {
        break missingId;
      }

      id = R.id.finishedTournamentsHoursLabel;
      TextView finishedTournamentsHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (finishedTournamentsHoursLabel == null) {
        break missingId;
      }

      id = R.id.finishedTournamentsLabel;
      TextView finishedTournamentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (finishedTournamentsLabel == null) {
        break missingId;
      }

      id = R.id.finishedTournamentsRecyclerView;
      RecyclerView finishedTournamentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (finishedTournamentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.listCover;
      View listCover = ViewBindings.findChildViewById(rootView, id);
      if (listCover == null) {
        break missingId;
      }

      id = R.id.participatingTournamentsGroup;
      Group participatingTournamentsGroup = ViewBindings.findChildViewById(rootView, id);
      if (participatingTournamentsGroup == null) {
        break missingId;
      }

      id = R.id.participatingTournamentsLabel;
      TextView participatingTournamentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (participatingTournamentsLabel == null) {
        break missingId;
      }

      id = R.id.participatingTournamentsRecyclerView;
      RecyclerView participatingTournamentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (participatingTournamentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tournamentEmptyTextView;
      TextView tournamentEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (tournamentEmptyTextView == null) {
        break missingId;
      }

      id = R.id.tournamentListEmptyView;
      LinearLayout tournamentListEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tournamentListEmptyView == null) {
        break missingId;
      }

      id = R.id.tournamentListErrorView;
      TryAgainView tournamentListErrorView = ViewBindings.findChildViewById(rootView, id);
      if (tournamentListErrorView == null) {
        break missingId;
      }

      id = R.id.tournamentListProgressBar;
      ProgressBar tournamentListProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tournamentListProgressBar == null) {
        break missingId;
      }

      // This cast runs only after all fourteen lookups pass, so a missing child is reported before
      // a root that is not a FrameLayout can cause ClassCastException. tournamentsRoot is the same
      // object that getRoot returns.
      FrameLayout tournamentsRoot = (FrameLayout) rootView;

      // The root is cast again for the private rootView field; both casts yield the same
      // reference.
      return new FragmentTournamentsMenuListBinding((FrameLayout) rootView,
          availableTournamentsRecyclerView, finishedTournamentsGroup,
          finishedTournamentsHoursLabel, finishedTournamentsLabel, finishedTournamentsRecyclerView,
          listCover, participatingTournamentsGroup, participatingTournamentsLabel,
          participatingTournamentsRecyclerView, scrollView, tournamentEmptyTextView,
          tournamentListEmptyView, tournamentListErrorView, tournamentListProgressBar,
          tournamentsRoot);
    }
    // Example: if only scrollView is missing, the first nine lookups succeed and the tenth breaks
    // with id equal to R.id.scrollView. The exception message then ends with that id's resource
    // name, and the four later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
