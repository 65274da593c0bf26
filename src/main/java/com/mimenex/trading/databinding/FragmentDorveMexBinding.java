/*
 * Binds the fragment_trading_signals layout to typed fields. inflate builds the view tree and
 * hands it to bind, which looks up the error view and the recycler view by id and stores them with
 * the root. The root serves as both getRoot() and dorveMexRoot. bind throws a NullPointerException
 * naming the first id it cannot find, so a binding it returns has all three fields set.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.mimenex.trading.R;
import com.mimenex.trading.views.components.TryAgainView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDorveMexBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TryAgainView errorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout dorveMexRoot;

  private FragmentDorveMexBinding(@NonNull FrameLayout rootView,
      @NonNull TryAgainView errorView, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout dorveMexRoot) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.dorveMexRoot = dorveMexRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDorveMexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false even when attaching, so the parent still supplies layout
   * params, then adds the root itself. When attachToParent is true, a parent must be passed.
   */
  @NonNull
  public static FragmentDorveMexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trading_signals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDorveMexBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, it names the view that was
      // missing.
      id = R.id.errorView;
      TryAgainView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself serves as dorveMexRoot, so both fields refer to the same view. A
      // root that is not a FrameLayout fails this cast.
      FrameLayout dorveMexRoot = (FrameLayout) rootView;

      return new FragmentDorveMexBinding((FrameLayout) rootView, errorView, recyclerView,
          dorveMexRoot);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
