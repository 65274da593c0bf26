/*
 * Wraps the activity_native_cashier layout in typed view references for callers that either
 * inflate it or already hold its root. Inflation always goes through bind, the one place the
 * required child is checked, so a mismatched layout fails when it is bound rather than on first
 * use.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimenex.trading.R;

/**
 * Binds activity_native_cashier. briroNiaRoot and the private root are the same
 * CoordinatorLayout, and fragmentContainer is its one required child.
 */
public final class ActivityBriroNiaBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final CoordinatorLayout briroNiaRoot;

  @NonNull
  public static ActivityBriroNiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBriroNiaBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_native_cashier, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the view is inflated detached and added afterwards so that
      // bind sees the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityBriroNiaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull CoordinatorLayout briroNiaRoot) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.briroNiaRoot = briroNiaRoot;
  }

  @NonNull
  public static ActivityBriroNiaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The child lookup runs before the root cast, so a missing fragmentContainer is reported as
      // a NullPointerException even when the root's type is also wrong.
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout; the same object then
      // fills both rootView and briroNiaRoot.
      CoordinatorLayout briroNiaRoot = (CoordinatorLayout) rootView;

      return new ActivityBriroNiaBinding((CoordinatorLayout) rootView, fragmentContainer,
          briroNiaRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
