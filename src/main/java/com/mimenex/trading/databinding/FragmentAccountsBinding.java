/*
 * Binds fragment_accounts, whose CoordinatorLayout root holds an accounts RecyclerView, and gives
 * callers both as non-null fields. Either inflate overload creates the tree and passes it to bind.
 * bind can also wrap a view that is already inflated, and it fails with the missing id's resource
 * name if accountsRecycler is absent.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mimenex.trading.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAccountsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView accountsRecycler;

  @NonNull
  public final CoordinatorLayout accountsRoot;

  /**
   * rootView and accountsRoot hold the same CoordinatorLayout; bind passes it twice.
   */
  private FragmentAccountsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView accountsRecycler, @NonNull CoordinatorLayout accountsRoot) {
    this.rootView = rootView;
    this.accountsRecycler = accountsRecycler;
    this.accountsRoot = accountsRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it;
    // inflating with false keeps the returned view as the layout root.
    View root = inflater.inflate(R.layout.fragment_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accountsRecycler;
      RecyclerView accountsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (accountsRecycler == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException only once the recycler is found.
      CoordinatorLayout accountsRoot = (CoordinatorLayout) rootView;

      return new FragmentAccountsBinding((CoordinatorLayout) rootView, accountsRecycler,
          accountsRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
