/*
 * Binds the fragment_indicators_list layout, a CoordinatorLayout holding two RecyclerViews, an
 * included empty-state layout and an optional extra view. bind requires the included layout and
 * both recyclers. It treats hackView as optional and casts the root, then creates the holder. The
 * included layout is stored as its own ViewEmptyActiveIndicatorsBinding, so its inner views are
 * reached through that object.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentIndicatorsListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding for the included layout, not a View, created from the child view found under
   * emptyIndicatorsView's ID.
   */
  @NonNull
  public final ViewEmptyActiveIndicatorsBinding emptyIndicatorsView;

  public final View hackView;

  @NonNull
  public final RecyclerView indicatorsGroupRecycler;

  @NonNull
  public final CoordinatorLayout indicatorsListRoot;

  @NonNull
  public final RecyclerView indicatorsRecycler;

  private FragmentIndicatorsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewEmptyActiveIndicatorsBinding emptyIndicatorsView, View hackView,
      @NonNull RecyclerView indicatorsGroupRecycler, @NonNull CoordinatorLayout indicatorsListRoot,
      @NonNull RecyclerView indicatorsRecycler) {
    this.rootView = rootView;
    this.emptyIndicatorsView = emptyIndicatorsView;
    this.hackView = hackView;
    this.indicatorsGroupRecycler = indicatorsGroupRecycler;
    this.indicatorsListRoot = indicatorsListRoot;
    this.indicatorsRecycler = indicatorsRecycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndicatorsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndicatorsListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_indicators_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndicatorsListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing; hackView is optional.
    int id;
    missingId: {
      id = R.id.emptyIndicatorsView;
      View emptyIndicatorsView = ViewBindings.findChildViewById(rootView, id);
      if (emptyIndicatorsView == null) {
        break missingId;
      }
      // Wraps the found view with ViewEmptyActiveIndicatorsBinding.bind, so any failure inside the
      // included layout surfaces from that class.
      ViewEmptyActiveIndicatorsBinding binding_emptyIndicatorsView = ViewEmptyActiveIndicatorsBinding.bind(emptyIndicatorsView);

      // Looked up without setting id and never checked, so its absence does not break out of the
      // block.
      View hackView = ViewBindings.findChildViewById(rootView, R.id.hackView);

      id = R.id.indicatorsGroupRecycler;
      RecyclerView indicatorsGroupRecycler = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsGroupRecycler == null) {
        break missingId;
      }

      // Cast before the indicatorsRecycler lookup, so a root of the wrong type throws
      // ClassCastException even when indicatorsRecycler is also missing.
      CoordinatorLayout indicatorsListRoot = (CoordinatorLayout) rootView;

      id = R.id.indicatorsRecycler;
      RecyclerView indicatorsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsRecycler == null) {
        break missingId;
      }

      return new FragmentIndicatorsListBinding((CoordinatorLayout) rootView,
          binding_emptyIndicatorsView, hackView, indicatorsGroupRecycler, indicatorsListRoot,
          indicatorsRecycler);
    }
    // id holds the last required ID tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
