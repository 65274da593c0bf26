/*
 * Wraps the inflated fragment_popups layout, whose root is an OutsideTouchableRecyclerView with
 * nothing else to bind, so bind only casts. recyclerView and getRoot return that same view.
 */
package com.mimenex.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimenex.trading.R;
import com.mimenex.trading.views.OutsideTouchableRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentPopupsBinding implements ViewBinding {
  @NonNull
  private final OutsideTouchableRecyclerView rootView;

  @NonNull
  public final OutsideTouchableRecyclerView recyclerView;

  private FragmentPopupsBinding(@NonNull OutsideTouchableRecyclerView rootView,
      @NonNull OutsideTouchableRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public OutsideTouchableRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_popups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopupsBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else here would reject a null root. Casting null succeeds in
    // Java, so without this check the binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    OutsideTouchableRecyclerView recyclerView = (OutsideTouchableRecyclerView) rootView;

    return new FragmentPopupsBinding((OutsideTouchableRecyclerView) rootView, recyclerView);
  }
}
