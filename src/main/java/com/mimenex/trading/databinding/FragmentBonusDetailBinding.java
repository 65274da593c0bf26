/*
 * Holds typed references to the views of the fragment_bonus_detail layout, so callers read fields
 * instead of looking views up by id. The two inflate methods build the view tree from that layout
 * and hand its root to bind. bind looks up every required child by id in a fixed order and calls
 * the private constructor only once all of them are found, so no public field is ever null. If a
 * child is missing, bind throws a NullPointerException naming its resource and returns no binding.
 * The root must be a CoordinatorLayout, and getRoot and the bonusDetailRoot field both return it.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.TryAgainView;
import com.mimenex.trading.views.components.buttons.ShadingButtonsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBonusDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView activateBefore;

  @NonNull
  public final ImageView activateBeforeClock;

  @NonNull
  public final TextView addFindsTitle;

  @NonNull
  public final TextView addFundsValue;

  @NonNull
  public final TextView bonusDescription;

  /**
   * Same object as rootView, because bind casts the root itself into this field instead of
   * searching for a child.
   */
  @NonNull
  public final CoordinatorLayout bonusDetailRoot;

  @NonNull
  public final TryAgainView bonusErrorView;

  @NonNull
  public final ConstraintLayout contentGroup;

  @NonNull
  public final TextView leverageTitle;

  @NonNull
  public final TextView leverageValue;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShadingButtonsView shadingButtonsView;

  @NonNull
  public final ProgressBar waitingBar;

  /**
   * Only bind calls this, after it has checked each view, so the non-null annotations on the
   * fields hold.
   */
  private FragmentBonusDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView activateBefore, @NonNull ImageView activateBeforeClock,
      @NonNull TextView addFindsTitle, @NonNull TextView addFundsValue,
      @NonNull TextView bonusDescription, @NonNull CoordinatorLayout bonusDetailRoot,
      @NonNull TryAgainView bonusErrorView, @NonNull ConstraintLayout contentGroup,
      @NonNull TextView leverageTitle, @NonNull TextView leverageValue,
      @NonNull NestedScrollView scrollView, @NonNull ShadingButtonsView shadingButtonsView,
      @NonNull ProgressBar waitingBar) {
    this.rootView = rootView;
    this.activateBefore = activateBefore;
    this.activateBeforeClock = activateBeforeClock;
    this.addFindsTitle = addFindsTitle;
    this.addFundsValue = addFundsValue;
    this.bonusDescription = bonusDescription;
    this.bonusDetailRoot = bonusDetailRoot;
    this.bonusErrorView = bonusErrorView;
    this.contentGroup = contentGroup;
    this.leverageTitle = leverageTitle;
    this.leverageValue = leverageValue;
    this.scrollView = scrollView;
    this.shadingButtonsView = shadingButtonsView;
    this.waitingBar = waitingBar;
  }

  /**
   * Returns the view that was passed to bind, which is the top of the inflated tree.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the root gets no layout params from a container
   * and is left unattached.
   */
  @NonNull
  public static FragmentBonusDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonusDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent
    // without adding it, so attaching is done once, below. When attachToParent is true, parent
    // must not be null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_bonus_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before looking it up, so after a break id still names the view that
    // failed. For example, if activateBefore and activate_before_clock are found but addFindsTitle
    // is not, the block ends with id equal to R.id.addFindsTitle and no later lookup runs.
    missingId: {
      id = R.id.activateBefore;
      TextView activateBefore = ViewBindings.findChildViewById(rootView, id);
      if (activateBefore == null) {
        break missingId;
      }

      id = R.id.activate_before_clock;
      ImageView activateBeforeClock = ViewBindings.findChildViewById(rootView, id);
      if (activateBeforeClock == null) {
        break missingId;
      }

      id = R.id.addFindsTitle;
      TextView addFindsTitle = ViewBindings.findChildViewById(rootView, id);
      if (addFindsTitle == null) {
        break missingId;
      }

      id = R.id.addFundsValue;
      TextView addFundsValue = ViewBindings.findChildViewById(rootView, id);
      if (addFundsValue == null) {
        break missingId;
      }

      id = R.id.bonusDescription;
      TextView bonusDescription = ViewBindings.findChildViewById(rootView, id);
      if (bonusDescription == null) {
        break missingId;
      }

      // No lookup and no null check here, since the root is the view itself. A root that is not a
      // CoordinatorLayout throws ClassCastException rather than the missing-view error.
      CoordinatorLayout bonusDetailRoot = (CoordinatorLayout) rootView;

      id = R.id.bonusErrorView;
      TryAgainView bonusErrorView = ViewBindings.findChildViewById(rootView, id);
      if (bonusErrorView == null) {
        break missingId;
      }

      id = R.id.contentGroup;
      ConstraintLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.leverageTitle;
      TextView leverageTitle = ViewBindings.findChildViewById(rootView, id);
      if (leverageTitle == null) {
        break missingId;
      }

      id = R.id.leverageValue;
      TextView leverageValue = ViewBindings.findChildViewById(rootView, id);
      if (leverageValue == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shadingButtonsView;
      ShadingButtonsView shadingButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (shadingButtonsView == null) {
        break missingId;
      }

      id = R.id.waitingBar;
      ProgressBar waitingBar = ViewBindings.findChildViewById(rootView, id);
      if (waitingBar == null) {
        break missingId;
      }

      return new FragmentBonusDetailBinding((CoordinatorLayout) rootView, activateBefore,
          activateBeforeClock, addFindsTitle, addFundsValue, bonusDescription, bonusDetailRoot,
          bonusErrorView, contentGroup, leverageTitle, leverageValue, scrollView, shadingButtonsView,
          waitingBar);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
