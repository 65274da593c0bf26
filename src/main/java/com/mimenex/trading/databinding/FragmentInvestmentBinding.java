/*
 * Binds the fragment_investment layout: a CoordinatorLayout root with a text input container, its
 * edit text and a RecyclerView. inflate creates the tree and calls bind. bind checks the required
 * children in order, casts the root, and builds an immutable holder whose investmentRoot and
 * rootView point at the same view. If a required child is absent, bind throws a
 * NullPointerException naming that child instead of returning a partial binding.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInvestmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputLayout customInvestmentContainer;

  @NonNull
  public final TextInputEditText customInvestmentEditText;

  /**
   * Same object as rootView, since bind casts the root for both fields.
   */
  @NonNull
  public final CoordinatorLayout investmentRoot;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentInvestmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputLayout customInvestmentContainer,
      @NonNull TextInputEditText customInvestmentEditText,
      @NonNull CoordinatorLayout investmentRoot, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.customInvestmentContainer = customInvestmentContainer;
    this.customInvestmentEditText = customInvestmentEditText;
    this.investmentRoot = investmentRoot;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, so bind receives it. Attachment then
    // happens only if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_investment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvestmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Example: if both text input views exist but recyclerView is missing, id is R.id.recyclerView
    // when the block is left, and the message names it.
    missingId: {
      id = R.id.customInvestmentContainer;
      TextInputLayout customInvestmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (customInvestmentContainer == null) {
        break missingId;
      }

      id = R.id.customInvestmentEditText;
      TextInputEditText customInvestmentEditText = ViewBindings.findChildViewById(rootView, id);
      if (customInvestmentEditText == null) {
        break missingId;
      }

      // Cast sits between lookups, so a root that is not a CoordinatorLayout throws
      // ClassCastException before recyclerView is checked.
      CoordinatorLayout investmentRoot = (CoordinatorLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentInvestmentBinding((CoordinatorLayout) rootView, customInvestmentContainer,
          customInvestmentEditText, investmentRoot, recyclerView);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
