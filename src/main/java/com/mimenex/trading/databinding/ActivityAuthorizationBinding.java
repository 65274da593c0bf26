/*
 * Holds typed references to the views of the activity_authorization layout. Its root
 * CoordinatorLayout also serves as authorizationRoot, and the layout must contain a
 * fragmentContainer child. Both inflate overloads inflate the layout and pass it to bind, which
 * looks up that child and either builds the instance or throws.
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

public final class ActivityAuthorizationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout authorizationRoot;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and then added by hand, so bind receives
    // the layout root itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityAuthorizationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout authorizationRoot, @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.authorizationRoot = authorizationRoot;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ActivityAuthorizationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a CoordinatorLayout makes this cast throw ClassCastException before any
      // child lookup runs.
      CoordinatorLayout authorizationRoot = (CoordinatorLayout) rootView;

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ActivityAuthorizationBinding((CoordinatorLayout) rootView, authorizationRoot,
          fragmentContainer);
    }
    // id still holds the ID whose lookup failed, so the exception names the missing view, which
    // here can only be fragmentContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
