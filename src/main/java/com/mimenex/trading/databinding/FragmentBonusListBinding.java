/*
 * Binds the fragment_bonus_list layout: two recycler lists with headers, an error view, a progress
 * bar, an empty-state layout, a scroll view and a deposit banner. The inflate methods create the
 * tree and pass its root to bind, which resolves the children in a fixed order and stops at the
 * first missing one with a NullPointerException naming it. The deposit banner is stored as its own
 * nested binding, not as a view, so its parts are reached through depositBanner. The root must be
 * a CoordinatorLayout and is also exposed as bonusListRoot.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.TryAgainView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBonusListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView activeBonusesRecycler;

  @NonNull
  public final RecyclerView availableBonusesRecycler;

  @NonNull
  public final TextView bonusActiveHeader;

  @NonNull
  public final TextView bonusAvailableHeader;

  @NonNull
  public final TryAgainView bonusErrorView;

  @NonNull
  public final ProgressBar bonusListProgressBar;

  @NonNull
  public final CoordinatorLayout bonusListRoot;

  @NonNull
  public final LinearLayout bonusesLayout;

  /**
   * A nested binding whose root is the child with id depositBanner. Its inner views are reached
   * through this object.
   */
  @NonNull
  public final ViewDepositBannerBinding depositBanner;

  @NonNull
  public final LinearLayout emptyBonusView;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentBonusListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView activeBonusesRecycler,
      @NonNull RecyclerView availableBonusesRecycler, @NonNull TextView bonusActiveHeader,
      @NonNull TextView bonusAvailableHeader, @NonNull TryAgainView bonusErrorView,
      @NonNull ProgressBar bonusListProgressBar, @NonNull CoordinatorLayout bonusListRoot,
      @NonNull LinearLayout bonusesLayout, @NonNull ViewDepositBannerBinding depositBanner,
      @NonNull LinearLayout emptyBonusView, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.activeBonusesRecycler = activeBonusesRecycler;
    this.availableBonusesRecycler = availableBonusesRecycler;
    this.bonusActiveHeader = bonusActiveHeader;
    this.bonusAvailableHeader = bonusAvailableHeader;
    this.bonusErrorView = bonusErrorView;
    this.bonusListProgressBar = bonusListProgressBar;
    this.bonusListRoot = bonusListRoot;
    this.bonusesLayout = bonusesLayout;
    this.depositBanner = depositBanner;
    this.emptyBonusView = emptyBonusView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonusListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attachment. If attachToParent is true, the root is
    // added once here and must have a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bonus_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order decides which id is reported. For example, if both recyclers are present
    // but bonusActiveHeader is absent, the exception names bonusActiveHeader even when
    // emptyBonusView is also absent.
    missingId: {
      id = R.id.activeBonusesRecycler;
      RecyclerView activeBonusesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (activeBonusesRecycler == null) {
        break missingId;
      }

      id = R.id.availableBonusesRecycler;
      RecyclerView availableBonusesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (availableBonusesRecycler == null) {
        break missingId;
      }

      id = R.id.bonusActiveHeader;
      TextView bonusActiveHeader = ViewBindings.findChildViewById(rootView, id);
      if (bonusActiveHeader == null) {
        break missingId;
      }

      id = R.id.bonusAvailableHeader;
      TextView bonusAvailableHeader = ViewBindings.findChildViewById(rootView, id);
      if (bonusAvailableHeader == null) {
        break missingId;
      }

      id = R.id.bonusErrorView;
      TryAgainView bonusErrorView = ViewBindings.findChildViewById(rootView, id);
      if (bonusErrorView == null) {
        break missingId;
      }

      id = R.id.bonusListProgressBar;
      ProgressBar bonusListProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bonusListProgressBar == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root of another type fails with ClassCastException.
      CoordinatorLayout bonusListRoot = (CoordinatorLayout) rootView;

      id = R.id.bonusesLayout;
      LinearLayout bonusesLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusesLayout == null) {
        break missingId;
      }

      id = R.id.depositBanner;
      // Looked up as a plain View because only its presence is checked here. The typed children
      // are resolved by the nested binding below.
      View depositBanner = ViewBindings.findChildViewById(rootView, id);
      if (depositBanner == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Any exception it
      // throws leaves this bind before emptyBonusView and scrollView are checked.
      ViewDepositBannerBinding binding_depositBanner = ViewDepositBannerBinding.bind(depositBanner);

      id = R.id.emptyBonusView;
      LinearLayout emptyBonusView = ViewBindings.findChildViewById(rootView, id);
      if (emptyBonusView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentBonusListBinding((CoordinatorLayout) rootView, activeBonusesRecycler,
          availableBonusesRecycler, bonusActiveHeader, bonusAvailableHeader, bonusErrorView,
          bonusListProgressBar, bonusListRoot, bonusesLayout, binding_depositBanner, emptyBonusView,
          scrollView);
    }
    // Only a break reaches this line, and id then holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
